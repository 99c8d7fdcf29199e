package com.beltebex.halo.answers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.util.LocaleConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Asks a question as the search page does (SearchResultActivity with "searchWord") and reads the answer cards. */
class Ask {

    /** Sets the language as the settings menu does (1 Chinese, 2 English) and loads it. */
    static void language(boolean chinese) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
                .putInt("settings.language.vaule", chinese ? 1 : 2).commit();
        LocaleConfig.loadLocale(app);
    }

    /** The result page for the question, once its first card has come (at most about 20 s). */
    static SearchResultActivity ask(String question, boolean chinese) {
        language(chinese);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("searchWord", question);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        for (int i = 0; i < 10 && cards(activity).getCount() == 0; i++) {
            StandIns.settle();
        }
        layout(cards(activity));
        return activity;
    }

    static ListView cards(Activity activity) {
        return (ListView) activity.findViewById(R.id.lv_result_items);
    }

    /** Lays a view out on a tall screen, so that a list makes all its rows. */
    static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return view;
    }

    /** The texts that the answer cards show, in screen order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(layout(cards(activity)), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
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

    /** The activity that the app started last from this one. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
