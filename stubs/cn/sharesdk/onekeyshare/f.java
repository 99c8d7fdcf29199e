// Stand-in for ShareSDK's (obfuscated) one-key share sheet f: keeps and logs what it is given and shows it in a toast; no network.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The setters are obfuscated; the values are kept under the setter's letter, in the order the
 * caller gives them (HaloUtils.shareViaSdk: a title, b image path, c image URL, d text, e image
 * path, f comment, g site name, h site URL).
 */
public class f {
    /** What the last shown sheet was given, for tests and the start driver. */
    public static volatile Map<String, String> lastShared;

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /** Turns off single sign-on through the social apps' own clients, which the stand-in has none of. */
    public void a() {
    }

    /** The notification icon and text shown while sharing. */
    public void a(int icon, String text) {
        values.put("notification", text);
    }

    public void a(String value) {
        values.put("a", value);
    }

    public void b(String value) {
        values.put("b", value);
    }

    public void c(String value) {
        values.put("c", value);
    }

    public void d(String value) {
        values.put("d", value);
    }

    public void e(String value) {
        values.put("e", value);
    }

    public void f(String value) {
        values.put("f", value);
    }

    public void g(String value) {
        values.put("g", value);
    }

    public void h(String value) {
        values.put("h", value);
    }

    /** Shows the share sheet: here a log line and a toast with the title and text. */
    public void a(final Context context) {
        lastShared = new LinkedHashMap<String, String>(values);
        Log.i("OnekeyShare", "share: " + values);
        final String text = values.get("a") + "\n" + values.get("d");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
