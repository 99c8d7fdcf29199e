package com.beltebex.halo;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.os.SystemClock;

import org.robolectric.shadows.ShadowLooper;

import com.beltebex.halo.db.ChinaCityManager;

import java.io.File;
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
 * Robolectric makes the app (MainApplication, whose start already calls web services) before
 * &#64;Before runs; a test class annotated &#64;LazyApplication(LazyApplication.LazyLoad.ON) gets it
 * at its first use instead, so that StandIns.start() can come first (the first test of a JVM
 * needs this; later ones find the stand-ins running).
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
        // The app's data directory, empty as Android makes it at install: ChinaCityManager copies
        // its city database to this fixed path.
        new File(ChinaCityManager.dbDir).mkdirs();
        new File(ChinaCityManager.dbDir, "china_city_name.db").delete();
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
     * Runs the main looper's tasks and waits for background threads until nothing has been pending
     * for 0.4 s (at most 20 s). The app's clock moves on to delayed tasks up to 10 s ahead: at once
     * for those due within 0.1 s (animation frames), for later ones only once background work has
     * been quiet for 0.15 s.
     */
    public static void settle() {
        ShadowLooper main = shadowMainLooper();
        long aheadLimit = SystemClock.uptimeMillis() + 10000;
        long end = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 400 && System.currentTimeMillis() < end) {
            boolean busy = !main.isIdle();
            main.idle();
            long next = main.getNextScheduledTaskTime().toMillis();
            long ahead = next - SystemClock.uptimeMillis();
            if (next > 0 && next <= aheadLimit && (ahead <= 100 || System.currentTimeMillis() - quietSince >= 150)) {
                main.idleFor(Duration.ofMillis(Math.max(0, ahead)));
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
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
