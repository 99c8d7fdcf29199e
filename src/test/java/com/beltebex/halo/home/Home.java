package com.beltebex.halo.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.adapter.home.HomeAdapter;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.util.LocaleConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Opens the main screen in a language mode and reads its home cards. */
final class Home {

    /** The main screen after its cards came, in the language the settings menu saves (1 Chinese, 2 English). */
    static MainActivity open(boolean chinese) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
                .putInt("settings.language.vaule", chinese ? 1 : 2).commit();
        LocaleConfig.loadLocale(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.settle();
        return main;
    }

    static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.lv_main_items);
    }

    static List<BaseResultVO> cards(MainActivity main) {
        return ((HomeAdapter) list(main).getAdapter()).getItems();
    }

    static List<String> actions(MainActivity main) {
        List<String> actions = new ArrayList<String>();
        for (BaseResultVO card : cards(main)) {
            actions.add(card.getAction());
        }
        return actions;
    }

    /** The view the feed shows for the first card of the action. */
    static View card(MainActivity main, String action) {
        ListView list = list(main);
        return list.getAdapter().getView(actions(main).indexOf(action), null, list);
    }

    /** The shown texts under the view, in screen order, once laid out 1080 px wide. */
    static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
