package com.bralavo;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bralavo.trial.BralaVoCore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the library's tests: the library core set up on a plain application, an activity whose
 * content a test fills, and helpers to lay out and touch views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public abstract class LibraryTest {

    protected Activity activity;
    protected FrameLayout root;

    @Before
    public void setUpLibrary() {
        BralaVoCore.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /** Adds the view to the screen and lets layout and drawing settle. */
    protected <V extends View> V show(V view) {
        root.addView(view);
        settle();
        return view;
    }

    protected static void settle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void touch(View view, int action, float x, float y) {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
