// Stand-in for the network: routes the app's http and https URLs to the stand-in WebServer.
package standin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/**
 * Installs, once per JVM, a URLStreamHandlerFactory whose http and https handlers open
 * {@code http://host[:port]/path?query} as {@code http://127.0.0.1:<port>/host[:port]/path?query}
 * on the stand-in {@link WebServer}; the URLs in the app's code stay as written. The port is read
 * from the system property {@value WebServer#PORT_PROPERTY} on every request, so the factory
 * (which lives in the JVM, shared by all Robolectric sandboxes) reaches the server of whichever
 * sandbox started it last. Requests to 127.0.0.1 and localhost go out unchanged.
 */
public class Routing {

    /** Made before the factory is set: URLs made from it keep the JDK's own http handler. */
    private static final URL DIRECT;

    static {
        try {
            DIRECT = new URL("http://127.0.0.1/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void install() {
        try {
            URL.setURLStreamHandlerFactory(protocol ->
                    "http".equals(protocol) || "https".equals(protocol) ? new Handler(protocol) : null);
        } catch (Error alreadySet) {
            // set by an earlier install, in this or another sandbox: java.net.URL is shared by the JVM
        }
    }

    /** The stand-in server's URL for an app URL. */
    static URL route(URL url) throws IOException {
        String host = url.getHost();
        if ("http".equals(url.getProtocol()) && ("127.0.0.1".equals(host) || "localhost".equals(host))) {
            return new URL(DIRECT, url.toExternalForm());
        }
        String port = System.getProperty(WebServer.PORT_PROPERTY);
        if (port == null) {
            throw new IOException("stand-in web server not started, no route for " + url);
        }
        String authority = url.getPort() < 0 ? host : host + ":" + url.getPort();
        return new URL(DIRECT, "http://127.0.0.1:" + port + "/" + authority + encode(url.getFile()));
    }

    /**
     * Percent-encodes (UTF-8) what may not stand in a request line, as Android's http stack does
     * with the unencoded Chinese words some of the app's URLs carry.
     */
    private static String encode(String file) {
        StringBuilder out = new StringBuilder(file.startsWith("/") ? "" : "/");
        for (byte b : file.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                out.append('%').append(String.format("%02X", c));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    static class Handler extends URLStreamHandler {
        private final String protocol;

        Handler(String protocol) {
            this.protocol = protocol;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return route(url).openConnection(Proxy.NO_PROXY);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            return openConnection(url);
        }

        @Override
        protected int getDefaultPort() {
            return "https".equals(protocol) ? 443 : 80;
        }
    }
}
