package com.beltebex.halo.places;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.util.LocaleConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Asks questions as the search page does and reads what the screens show. */
class Places {

    /** Sets the language as the settings menu does (1 Chinese, 2 English) and loads it. */
    static void language(boolean chinese) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
                .putInt("settings.language.vaule", chinese ? 1 : 2).commit();
        LocaleConfig.loadLocale(app);
    }

    /** SearchResultActivity asked the question (extra "searchWord"), after the answer came. */
    static SearchResultActivity ask(String question, boolean chinese) {
        language(chinese);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("searchWord", question);
        return open(SearchResultActivity.class, intent);
    }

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

    /** The shown texts under the view, in screen order, after laying it out at 1080 px wide. */
    static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
