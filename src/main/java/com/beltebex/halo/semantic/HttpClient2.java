package com.beltebex.halo.semantic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain java.net HTTP calls. fetch throws on any failure (network error or an HTTP error status),
 * which is what sends the semantic loaders to their fallback URL; get, post, postParams and
 * requestText print the failure and return null, but throw for a missing (null) url, which the
 * callers' catch blocks handle (a flight or train list with no airport or station has none). The
 * body is decoded with the charset the response names (UTF-8 when it names none).
 */
public class HttpClient2 {

    private static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-cn) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";

    private static final int TIMEOUT = 15000;

    /** GET; throws an unchecked exception when the request fails. */
    public static String fetch(String url) {
        try {
            return request(url, null, null, null, TIMEOUT, TIMEOUT);
        } catch (IOException e) {
            throw new IllegalStateException("GET " + url + " failed: " + e.getMessage(), e);
        }
    }

    /** GET; null when the request fails. */
    public static String get(String url) {
        return requestText(url, null);
    }

    /** GET, decoding the body with the given charset; null when the request fails. */
    public static String requestText(String url, String charset) {
        try {
            return request(url, null, null, charset, TIMEOUT, TIMEOUT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** POST of a JSON body; null when the request fails. */
    public static String post(String url, String json) {
        try {
            return request(url, "application/json; charset=UTF-8", json.getBytes("UTF-8"), null, TIMEOUT, TIMEOUT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** POST of form fields (UTF-8); null when the request fails. */
    public static String postParams(String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            return request(url, "application/x-www-form-urlencoded; charset=UTF-8", form.toString().getBytes("UTF-8"), null, TIMEOUT, TIMEOUT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One request: a GET when body is null, else a POST of body with the given content type. A
     * null charset means the one the response names. Throws on network errors and on HTTP status
     * 400 and above, and IllegalArgumentException for a null url.
     */
    public static String request(String url, String contentType, byte[] body, String charset,
            int connectTimeout, int readTimeout) throws IOException {
        if (url == null) {
            throw new IllegalArgumentException("no url");
        }
        URL target = new URL(escape(url));
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("User-Agent", USER_AGENT);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + target);
            }
            InputStream in = connection.getInputStream();
            try {
                return new String(readAll(in), charset != null ? charset : charsetOf(connection.getContentType()));
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The charset parameter of a Content-Type header, UTF-8 when there is none. */
    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    /**
     * Percent-encodes (as UTF-8) what may not stand in a URL as written, such as Chinese query
     * words and spaces, the way Android's own HTTP stack does before sending.
     */
    private static String escape(String url) throws UnsupportedEncodingException {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes("UTF-8")) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                out.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
