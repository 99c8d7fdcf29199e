package com.beltebex.halo;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.os.SystemClock;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Routing;
import standin.SmtpServer;
import standin.WebServer;

/**
 * The stand-ins (stubs/, README "Stand-ins") for tests and the start driver:
 * <pre>
 *   &#64;Before public void setUp() { StandIns.start(); }
 *   System.setProperty("standin.version.code", "2");   // a stand-in setting, for this test only
 *   ... drive the app ...
 *   StandIns.settle();                                 // let the main looper and background work finish
 *   StandIns.mails()                                   // the mails the app sent
 * </pre>
 */
public class StandIns {

    private static Map<String, String> initialSettings;

    /**
     * Starts the stand-in web server and SMTP server and routes the app's http and https requests
     * to the web server (each once), and resets the settings and the received mails.
     */
    public static void start() {
        WebServer.start();
        Routing.install();
        SmtpServer.start();
        reset();
    }

    /**
     * Sets the stand-in settings (system properties standin.*, but for the server's port) back to
     * those the JVM was started with (-D on the command line), and forgets the received mails.
     */
    public static synchronized void reset() {
        if (initialSettings == null) {
            initialSettings = settings();
        }
        for (String name : settings().keySet()) {
            if (!initialSettings.containsKey(name)) {
                System.clearProperty(name);
            }
        }
        for (Map.Entry<String, String> setting : initialSettings.entrySet()) {
            System.setProperty(setting.getKey(), setting.getValue());
        }
        SmtpServer.clear();
    }

    /** The mails the SMTP stand-in received since the last reset: maps with from, to, subject, body. */
    public static List<Map<String, String>> mails() {
        return SmtpServer.received();
    }

    /**
     * Runs the main looper's tasks, including delayed ones up to 10 s of app time ahead, and waits
     * for background threads, until nothing has been pending for 0.4 s (at most 20 s).
     */
    public static void settle() {
        ShadowLooper main = shadowMainLooper();
        long aheadLimit = SystemClock.uptimeMillis() + 10000;
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            boolean busy = !main.isIdle();
            main.idle();
            long next = main.getNextScheduledTaskTime().toMillis();
            if (next > 0 && next <= aheadLimit) {
                main.idleFor(Duration.ofMillis(Math.max(0, next - SystemClock.uptimeMillis())));
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static Map<String, String> settings() {
        Map<String, String> settings = new HashMap<String, String>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("standin.") && !name.equals(WebServer.PORT_PROPERTY)) {
                settings.put(name, System.getProperty(name));
            }
        }
        return settings;
    }
}
