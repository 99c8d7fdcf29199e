// Stand-in for the web services the app calls: one in-process HTTP server on 127.0.0.1 (see Routing).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in web server. A request for {@code http(s)://host[:port]/path?query} arrives, through
 * {@link Routing}, as {@code http://127.0.0.1:<port>/host[:port]/path?query}; the first path
 * segment picks the {@link Site} registered for that host name in {@link #SITES}. Sites compute
 * their answers from the request and the small data files in stubs/data/ ({@link #table}).
 * Unknown hosts get 404; the hosts listed (comma-separated) in the setting standin.down get 503.
 * The port is published as the system property {@value #PORT_PROPERTY}.
 */
public class WebServer {

    public static final String PORT_PROPERTY = "standin.http.port";

    /** One stand-in site: computes the answer to a request for its host. */
    public interface Site {
        Answer answer(Request request) throws Exception;
    }

    /** The hosts answered here, one line each: host name (without port), site. */
    private static final Object[][] SITES = {
            {"semantic.example", new SemanticSite(false)},
            {"semantic-backup.example", new SemanticSite(false)},
            {"mobile-api.example", new SemanticSite(true)},
            {"cloud-api.example", new SemanticSite(true)},
            {"cache.appvendor.example", new VersionSite()},
            {"api.map.baidu.com", new WeatherSite()},
            {"query.yahooapis.com", new YqlSite()},
            {"m.baidu.com", new PictureSite()},
            {"images.search.yahoo.com", new PictureSite()},
            {"www.duitang.com", new PictureSite()},
            {"img.baidu.com", new ImageSite()},
            {"t.baidu.com", new ImageSite()},
            {"s.yimg.com", new ImageSite()},
            {"img.duitang.com", new ImageSite()},
            {"upload.wikimedia.org", new ImageSite()},
            {"imgsrc.baidu.com", new ImageSite()},
            {"image.tmdb.org", new ImageSite()},
            {"img.cache.netease.com", new ImageSite()},
            {"t0.gstatic.com", new ImageSite()},
            {"img.jiecao.com", new ImageSite()},
            {"www.jiecao.com", new JokeSite()},
            {"api.icndb.com", new JokeSite()},
            {"en.m.wikipedia.org", new WikiSite()},
            {"wapbaike.baidu.com", new WikiSite()},
            {"api.themoviedb.org", new MovieSite()},
            {"3g.163.com", new NewsSite()},
            {"c.m.163.com", new NewsSite()},
            {"api.dianping.com", new DianpingSite()},
            {"i1.dpfile.com", new DianpingSite()},
            {"apis.map.qq.com", new StaticMapSite()},
            {"m.ctrip.com", new FlightSite()},
            {"api.flightstats.com", new FlightSite()},
            {"kyfw.12306.cn", new TrainSite()},
            {"mp3.baidu.com", new MusicSite()},
            {"ting.baidu.com", new MusicSite()},
            {"music.baidu.com", new MusicSite()},
            {"yinyueshiting.baidu.com", new MusicSite()},
            {"musicdata.baidu.com", new MusicSite()},
            {"cn.xingbar.com", new HoroscopeSite()},
            {"sender.blockspring.com", new HoroscopeSite()},
            {"api.eventful.example", new EventSite()},
            {"img.eventful.example", new ImageSite()},
            {"shanghai.douban.com", new DoubanSite()},
            {"img3.douban.com", new ImageSite()},
            {"apk.gfan.com", new AppStoreSite()},
            {"42matters.com", new AppStoreSite()},
            {"play.google.com", new AppStoreSite()},
            {"img.apk.gfan.com", new ImageSite()},
            {"lh3.ggpht.com", new ImageSite()},
            {"speech.example", new SpeechSite()},
    };

    private static HttpServer server;

    /** Starts the server once (per class loader) and returns its port; the port property is set on every call. */
    public static synchronized int start() {
        if (server == null) {
            try {
                final HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                created.createContext("/", WebServer::handle);
                created.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "standin-http");
                    t.setDaemon(true);
                    return t;
                }));
                // started from a daemon thread, so the dispatcher thread is a daemon as well
                Thread starter = new Thread(created::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = created;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in web server did not start", e);
            }
        }
        int port = server.getAddress().getPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        return port;
    }

    static Site site(String host) {
        for (Object[] entry : SITES) {
            if (entry[0].equals(host)) {
                return (Site) entry[1];
            }
        }
        return null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        int slash = rawPath.indexOf('/', 1);
        String authority = slash < 0 ? rawPath.substring(1) : rawPath.substring(1, slash);
        Request request = new Request(exchange, authority, slash < 0 ? "/" : rawPath.substring(slash));
        Answer answer;
        Site site = site(request.host);
        if (("," + System.getProperty("standin.down", "") + ",").contains("," + request.host + ",")) {
            answer = Answer.of(503, "text/plain", request.host + " is down (standin.down)");
        } else if (site == null) {
            answer = Answer.of(404, "text/plain", "no stand-in for host " + request.host);
        } else {
            try {
                answer = site.answer(request);
            } catch (Exception e) {
                e.printStackTrace();
                answer = Answer.of(500, "text/plain", String.valueOf(e));
            }
        }
        String asked = authority + request.path + (request.rawQuery == null ? "" : "?" + request.decodedQuery());
        System.out.println("[standin] " + request.method + " " + (asked.length() > 160 ? asked.substring(0, 160) + "..." : asked)
                + " -> " + answer.status);
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    /** The rows of a tab-separated file in stubs/data/, without blank lines and lines starting with #. */
    public static List<String[]> table(String name) {
        List<String[]> rows = new ArrayList<String[]>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs", "data", name), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file missing: stubs/data/" + name, e);
        }
        return rows;
    }

    /** A request as the original URL gave it: host, port, path and query of the app's URL. */
    public static class Request {
        public final String method;
        public final String host;
        /** The original port, -1 when the URL gave none. */
        public final int port;
        /** The decoded path of the original URL, starting with "/". */
        public final String path;
        public final String rawQuery;
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String authority, String rawPath) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            int colon = authority.indexOf(':');
            this.host = colon < 0 ? authority : authority.substring(0, colon);
            this.port = colon < 0 ? -1 : Integer.parseInt(authority.substring(colon + 1));
            this.path = decode(rawPath.replace("+", "%2B"));
            this.rawQuery = exchange.getRequestURI().getRawQuery();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            this.body = bytes.toByteArray();
        }

        /** A query parameter, or for a form post a body parameter, decoded as UTF-8; null when absent. */
        public String param(String name) {
            String value = params(rawQuery).get(name);
            if (value == null && body.length > 0 && String.valueOf(header("Content-Type")).contains("form")) {
                value = params(bodyText()).get(name);
            }
            return value;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String decodedQuery() {
            return decode(rawQuery);
        }

        private static Map<String, String> params(String text) {
            Map<String, String> params = new LinkedHashMap<String, String>();
            if (text != null) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    if (!params.containsKey(key)) {
                        params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                }
            }
            return params;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An answer: status, content type and body. */
    public static class Answer {
        public final int status;
        public final String type;
        public final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Answer of(int status, String type, byte[] body) {
            return new Answer(status, type, body);
        }

        /** A text answer in UTF-8. */
        public static Answer of(int status, String type, String text) {
            return of(status, type, text, StandardCharsets.UTF_8);
        }

        public static Answer of(int status, String type, String text, Charset charset) {
            return new Answer(status, type + "; charset=" + charset.name(), text.getBytes(charset));
        }

        public static Answer json(String json) {
            return of(200, "application/json", json);
        }

        public static Answer html(String html) {
            return of(200, "text/html", html);
        }

        public static Answer text(String text) {
            return of(200, "text/plain", text);
        }

        public static Answer xml(String xml) {
            return of(200, "text/xml", xml);
        }
    }
}
