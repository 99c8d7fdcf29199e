package com.beltebex.halo.apps;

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

/** Asks a question as the search page does (SearchResultActivity with "searchWord") and reads its cards. */
class Pages {

    /** The result page for the question in the language chosen as the settings menu does, once it has answered. */
    static SearchResultActivity ask(String question, boolean chinese) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
                .putInt("settings.language.vaule", chinese ? 1 : 2).commit();
        LocaleConfig.loadLocale(app);
        Intent intent = new Intent(app, SearchResultActivity.class).putExtra("searchWord", question);
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        for (int i = 0; i < 10 && cards(page).getCount() == 0 && !page.isFinishing(); i++) {
            StandIns.settle();
        }
        return page;
    }

    static ListView cards(Activity page) {
        return (ListView) page.findViewById(R.id.lv_result_items);
    }

    /** The texts that the cards show, laid out on a tall screen so that every list makes its rows. */
    static List<String> texts(Activity page) {
        View view = cards(page);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
