package com.beltebex.halo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.util.LocaleConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the tests do as a user would: choose the language, ask a question, read what the screens show. */
public final class User {

    /** Sets the language as the settings menu does (1 Chinese, 2 English) and loads it. */
    public static void language(boolean chinese) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
                .putInt("settings.language.vaule", chinese ? 1 : 2).commit();
        LocaleConfig.loadLocale(app);
    }

    /**
     * The result page for the question in that language, as the search page starts it
     * (SearchResultActivity with "searchWord"), once its first card has come or it has ended
     * (at most ten rounds of StandIns.settle()).
     */
    public static SearchResultActivity ask(String question, boolean chinese) {
        language(chinese);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchWord", question);
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandIns.settle();
        for (int i = 1; i < 10 && ((ListView) page.findViewById(R.id.lv_result_items)).getCount() == 0 && !page.isFinishing(); i++) {
            StandIns.settle();
        }
        return page;
    }

    /**
     * The result page that the question's history row opens through the legacy command path (the
     * row's own search icon on the search page), in that language, settled.
     */
    public static SearchResultActivity askByCommand(String question, boolean chinese) {
        language(chinese);
        SearchHistoryStore.addHistory(RuntimeEnvironment.getApplication(), question);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) search.findViewById(R.id.lv_search);
        history.getAdapter().getView(0, null, history).findViewById(R.id.btn_search).performClick();
        for (int i = 0; i < 10 && shadowOf(search).peekNextStartedActivity() == null; i++) {
            StandIns.settle();
        }
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, started(search)).setup().get();
        StandIns.settle();
        return page;
    }

    /** The result page's answer cards, laid out. */
    public static ListView cards(Activity page) {
        return (ListView) layout(page.findViewById(R.id.lv_result_items));
    }

    /** Lays a view out 1080 px wide on a tall screen, so that a list makes all its rows. */
    public static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The texts that the result page's answer cards show, in screen order. */
    public static List<String> texts(Activity page) {
        return texts(cards(page));
    }

    /** The shown texts under the view, in screen order, once laid out. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(layout(root), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The text of the view with this id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id on the screen, once laid out. */
    public static String text(Activity activity, int id) {
        return text(layout(activity.getWindow().getDecorView()), id);
    }

    /** The activity that the app started last from this one. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
