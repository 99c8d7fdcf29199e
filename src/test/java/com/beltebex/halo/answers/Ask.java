package com.beltebex.halo.answers;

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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Asks a question the way the search page does (SearchResultActivity with "searchWord") in a language mode. */
class Ask {

    /** Sets the language as the settings menu does (1 Chinese, 2 English) and loads it. */
    static void language(boolean chinese) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
                .putInt("settings.language.vaule", chinese ? 1 : 2).commit();
        LocaleConfig.loadLocale(app);
    }

    static SearchResultActivity ask(String question, boolean chinese) {
        language(chinese);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("searchWord", question);
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        StandIns.settle();
        return controller.get();
    }

    /** The texts shown by the result list's cards, in screen order. */
    static List<String> texts(SearchResultActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_result_items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        List<String> texts = new ArrayList<String>();
        collect(list, texts);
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
}
