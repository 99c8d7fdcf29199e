package com.beltebex.halo;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltebex.halo.media.Songs;
import com.beltebex.halo.apps.Device;
import com.beltebex.halo.util.LocaleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts the app as a user would (README "Start"), with the stand-ins running:
 * {@code mvn -q test -Dtest=Start -Dsteps="tap txt_input; type txt_input 明天上海天气; tap btn_search"}.
 * Steps, separated by ";": {@code tap <id> [n]} (the n-th view with that id; for a list, row n),
 * {@code type <id> <text>}, {@code back}, {@code say <words>} (the microphone hears the words: tap
 * btn_speek), {@code swipe <id> [row]} (leftwards), {@code alarm} (the next alarm the app set goes
 * off). After opening the app and after each step it prints the foreground activity and the texts
 * on screen (and the app's new notifications), and writes target/start-&lt;n&gt;.png. Services the app
 * starts run as on a device. {@code -Dqualifiers=zh-rCN} starts it on a Chinese device; {@code -Dstandin.contacts=张三:13800000000,...}
 * fills the phone book, {@code -Dstandin.apps=微信:com.tencent.mm,...} installs apps; {@code -Dnetwork=wifi} puts the device on Wi-Fi; {@code -Dactivity=.activities.semantic.SemanticTestActivity}
 * opens that exported activity instead of the launcher. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** An activity of the app, with the request code it was started with, the activity that started it and the results it is due. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Screen caller;
        final List<Object[]> results = new ArrayList<Object[]>();
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode, Screen caller) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    /** The app's services that were started, by class name; the notifications printed. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
    private final Set<String> notes = new HashSet<String>();
    private int serviceStarts;

    /** The app's activities, the foreground one last. */
    private final List<Screen> stack = new ArrayList<Screen>();
    private Application app;
    private int toasts;

    @Test
    public void start() throws Exception {
        // the stand-ins and the device come first: the app (MainApplication) is made at its first use
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        // the device's phone book and apps: the settings standin.contacts (name:number,...) and standin.apps (label:package,...)
        Device.setUp(app);
        // the device's sound: the music stand-in's songs and the alarm ringtone play, and the songs of
        // stubs/data/device-music.tsv lie in its music folder
        Songs.setUp(app);
        // other sounds (the microphone's start sound, spoken replies) play for two seconds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        if (System.getProperty("qualifiers") != null) {
            RuntimeEnvironment.setQualifiers("+" + System.getProperty("qualifiers"));
            // the app takes its language from the device at its start (MainApplication): again, for this device
            LocaleConfig.loadLocale(app);
        }
        if ("wifi".equals(System.getProperty("network"))) {
            // the device's network is Wi-Fi (the app checks for a new version only there)
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        final String[] current = {"open the app"};
        // the app's crash handler ends the process on an uncaught exception, as on a device
        Thread crashNotice = new Thread(() -> System.out.println("== the app ended the process during: " + current[0]));
        Runtime.getRuntime().addShutdownHook(crashNotice);
        try {
            // -Dactivity=<class> (".x.Y" for com.beltebex.halo.x.Y) starts an exported activity by its intent instead of the launcher
            String first = System.getProperty("activity", MainActivity.class.getName());
            open(new Intent().setClassName(app, first.startsWith(".") ? app.getPackageName() + first : first), -1, null);
            settle();
            show(0, current[0]);
            int n = 0;
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                if (stack.isEmpty()) {
                    System.out.println("== the app has closed; step left: " + step.trim());
                    break;
                }
                n++;
                current[0] = step.trim();
                perform(current[0]);
                settle();
                show(n, current[0]);
            }
        } finally {
            Runtime.getRuntime().removeShutdownHook(crashNotice);
        }
    }

    private void perform(String step) {
        String[] words = step.split("\\s+", 3);
        int n = words.length > 2 && words[2].trim().matches("\\d+") ? Integer.parseInt(words[2].trim()) : -1;
        if (words[0].equals("back")) {
            back();
        } else if (words[0].equals("tap")) {
            tap(find(words[1], n), n);
        } else if (words[0].equals("type")) {
            TextView view = (TextView) find(words[1], -1);
            view.requestFocus();
            view.setText(words.length > 2 ? words[2] : "");
            if (view instanceof EditText) {
                ((EditText) view).setSelection(view.getText().length());
            }
        } else if (words[0].equals("say")) {
            System.setProperty("standin.heard", step.substring(3).trim());
            tap(find("btn_speek", -1), -1);
            heard();
        } else if (words[0].equals("swipe")) {
            swipe(find(words[1], n), n);
        } else if (words[0].equals("alarm")) {
            alarm();
        } else {
            throw new IllegalArgumentException("unknown step: " + step + " (tap, type, back, say, swipe, alarm)");
        }
    }

    /** Fires the next alarm the app has set, as when its time comes: its PendingIntent is sent. */
    private void alarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) {
            System.out.println("-- no alarm is set");
            return;
        }
        alarms.fireAlarm(next);
    }

    /** Runs the app until the microphone's dialog has typed out the words it heard, and prints them. */
    private void heard() {
        int id = app.getResources().getIdentifier("showTips", "id", app.getPackageName());
        String shown = "";
        for (int still = 0, i = 0; still < 8 && i < 500; i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(20));
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView tips = dialog != null && dialog.isShowing() ? (TextView) dialog.findViewById(id) : null;
            String now = tips == null ? "" : tips.getText().toString();
            still = !now.isEmpty() && now.equals(shown) ? still + 1 : 0;
            shown = now;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        System.out.println("-- dialog: " + shown);
    }

    /** Runs the app until it is quiet, following the activities it starts and finishes. */
    private void settle() throws ReflectiveOperationException {
        boolean changed = true;
        for (int round = 0; changed && round < 10; round++) {
            StandIns.settle();
            changed = follow();
        }
        // the WebView's renderer is part of the host: each page asked for on screen has finished loading
        for (View root : stack.isEmpty() ? new ArrayList<View>() : windows()) {
            pagesFinished(root);
        }
    }

    /** Reports to the app's WebViewClient that the page last asked for in each WebView has finished. */
    private static void pagesFinished(View view) {
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastLoadedUrl() != null && web.getWebViewClient() != null) {
                web.getWebViewClient().onPageFinished((WebView) view, web.getLastLoadedUrl());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagesFinished(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private boolean follow() throws ReflectiveOperationException {
        if (stack.isEmpty()) {
            return false;
        }
        boolean changed = false;
        Screen caller = caller();
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            startService(service);
        }
        List<IntentForResult> started = new ArrayList<IntentForResult>();
        for (IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        for (IntentForResult next : started) {
            Intent intent = next.intent;
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                component = info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                System.out.println("-- the app starts (outside the app): " + intent);
                continue;
            }
            intent.setComponent(component);
            int index = indexOf(component.getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && index >= 0) {
                while (stack.size() > index + 1) {
                    close(stack.size() - 1);
                }
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    stack.get(index).controller.newIntent(intent);
                    continue;
                }
                close(index);
            }
            open(intent, next.requestCode, caller);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        if (!stack.isEmpty() && stack.get(stack.size() - 1).stopped) {
            // the activity that comes back gets the results due to it, then the foreground
            Screen back = stack.get(stack.size() - 1);
            back.controller.restart();
            for (Object[] result : back.results) {
                shadowOf(back.controller.get()).callOnActivityResult((Integer) result[0], (Integer) result[1], (Intent) result[2]);
            }
            back.results.clear();
            back.controller.resume();
            back.stopped = false;
        }
        return changed;
    }

    /** Runs a service that the app started, as the device does: made at its first start, then started with the intent. */
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        System.out.println("-- the app starts its service " + name);
        try {
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service class " + name, e);
        }
    }

    /** Prints the app's notifications with a title that are new or changed since the last step. */
    private void notifications() {
        for (Notification note : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            String text = shadowOf(note).getContentTitle() + " " + shadowOf(note).getContentText();
            if (shadowOf(note).getContentTitle() != null && notes.add(text)) {
                System.out.println("-- notification: " + text);
            }
        }
    }

    /** The activity that called startActivityForResult since the last look (its flag Activity.mStartedActivity, which the host clears), or null. */
    private Screen caller() throws ReflectiveOperationException {
        Field started = Activity.class.getDeclaredField("mStartedActivity");
        started.setAccessible(true);
        Screen caller = null;
        for (Screen screen : stack) {
            if (started.getBoolean(screen.controller.get())) {
                caller = screen;
                started.setBoolean(screen.controller.get(), false);
            }
        }
        return caller;
    }

    private void open(Intent intent, int requestCode, Screen caller) {
        if (!stack.isEmpty()) {
            stop(stack.get(stack.size() - 1));
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode, caller));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + intent.getComponent().getClassName(), e);
        }
    }

    private static void stop(Screen screen) {
        if (!screen.stopped) {
            screen.controller.pause().stop();
            screen.stopped = true;
        }
    }

    /** Ends the activity at index; a result it was asked for is due to the activity that asked. */
    private void close(int index) {
        Screen closing = stack.remove(index);
        stop(closing);
        closing.controller.destroy();
        if (closing.requestCode >= 0 && closing.caller != null) {
            Activity activity = closing.controller.get();
            closing.caller.results.add(new Object[] {closing.requestCode,
                    shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()});
        }
    }

    private int indexOf(String className) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().getClass().getName().equals(className)) {
                return i;
            }
        }
        return -1;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** The root of the showing popup window, or null. */
    private View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView().getRootView() : null;
    }

    /** The roots of what is on screen, topmost first: a popup, the showing dialogs, the activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<View>();
        if (popup() != null) {
            roots.add(popup());
        }
        List<Dialog> dialogs = new ArrayList<Dialog>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * The shown view with this id name (the app's ids, then Android's), topmost window first; with
     * n >= 0 the n-th such view, or a list itself (n is then its row).
     */
    private View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no view id named " + idName);
        }
        for (View root : windows()) {
            List<View> found = new ArrayList<View>();
            collect(root, id, found);
            if (!found.isEmpty()) {
                if (n < 0 || found.get(0) instanceof AdapterView) {
                    return found.get(0);
                }
                if (found.size() > n) {
                    return found.get(n);
                }
            }
        }
        throw new IllegalArgumentException("no view " + idName + (n > 0 ? " " + n : "") + " on screen");
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** A click as a user's tap gives it: on the view, else on its nearest ancestor with a click listener, else on its list row, else as a touch. */
    private void tap(View view, int row) {
        if (view instanceof AdapterView && row >= 0) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        } else if (view.isClickable() || view.hasOnClickListeners()) {
            view.performClick();
        } else {
            View child = view;
            for (View parent = parentOf(view); parent != null; child = parent, parent = parentOf(parent)) {
                if (parent.hasOnClickListeners()) {
                    parent.performClick();
                    return;
                }
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(child);
                    list.performItemClick(child, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            long time = SystemClock.uptimeMillis();
            touch(view, MotionEvent.ACTION_DOWN, time, time, view.getWidth() / 2f, view.getHeight() / 2f);
            touch(view, MotionEvent.ACTION_UP, time, time + 50, view.getWidth() / 2f, view.getHeight() / 2f);
        }
    }

    private static View parentOf(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** Drags a finger leftwards across the view (for a list, across row). */
    private void swipe(View view, int row) {
        float y = view.getHeight() / 2f;
        if (view instanceof AdapterView && row >= 0) {
            View child = ((AdapterView<?>) view).getChildAt(row - ((AdapterView<?>) view).getFirstVisiblePosition());
            y = child.getTop() + child.getHeight() / 2f;
        }
        float width = view.getWidth();
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, down, width * 0.9f, y);
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, down, down + 16 * i, width * (0.9f - 0.08f * i), y);
        }
        touch(view, MotionEvent.ACTION_UP, down, down + 176, width * 0.1f, y);
    }

    private static void touch(View view, int action, long down, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Back, to the topmost window: a popup or dialog closes, an activity handles the key. */
    private void back() {
        View root = windows().get(0);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (root == top().getWindow().getDecorView()) {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        } else {
            root.dispatchKeyEvent(down);
            root.dispatchKeyEvent(up);
        }
    }

    /** Prints the foreground activity and the texts on screen, and writes the screenshot. */
    private void show(int n, String step) throws Exception {
        System.out.println("== " + n + ". " + step + " -> " + (stack.isEmpty() ? "(the app has closed)" : top().getClass().getName()));
        if (stack.isEmpty()) {
            return;
        }
        List<View> roots = windows();
        Collections.reverse(roots);
        View screen = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            if (root != screen) {
                System.out.println("-- " + (root == popup() ? "popup" : "dialog") + ":");
                canvas.drawColor(0x66000000);
                canvas.save();
                canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            if (root != screen) {
                canvas.restore();
            }
            StringBuilder clickable = new StringBuilder();
            texts(root, clickable);
            if (clickable.length() > 0) {
                System.out.println("   (to tap:" + clickable + ")");
            }
        }
        notifications();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        File file = new File("target", "start-" + n + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }

    /** Prints the shown texts ("id: text"; an empty field's hint in brackets) and gathers the ids of other tappable views. */
    private void texts(View view, StringBuilder clickable) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                id = "";
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("   " + (id.isEmpty() ? "" : id + ": ") + shown.replace("\n", " / "));
            }
        } else if (!id.isEmpty() && (view.isClickable() || view.hasOnClickListeners())) {
            clickable.append(' ').append(id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), clickable);
            }
        }
    }
}
