package com.beltebex.halo.places;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltebex.halo.StandIns;

import org.robolectric.Robolectric;

/** Opens the screens the places tests go through. */
class Places {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIns.settle();
        return activity;
    }

    /** The activity the given one started last, opened and settled. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(type, intent);
    }
}
