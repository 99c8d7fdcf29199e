package com.beltebex.halo.places;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltebex.halo.StandIns;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Opens the screens the places tests go through and reads the distances they show. */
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

    /** The distances ("850m", "1.2km") among the texts, in metres. */
    static List<Double> distances(List<String> texts) {
        List<Double> metres = new ArrayList<Double>();
        for (String text : texts) {
            if (text.matches("[\\d.]+k?m")) {
                metres.add(Double.parseDouble(text.replaceAll("k?m", "")) * (text.endsWith("km") ? 1000 : 1));
            }
        }
        return metres;
    }
}
