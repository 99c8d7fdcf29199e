package com.beltebex.halo.home;

import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.adapter.home.HomeAdapter;
import com.beltebex.halo.model.common.BaseResultVO;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Opens the main screen in a language mode and reads its home cards. */
final class Home {

    /** The main screen after its cards came, in the language the settings menu saves (1 Chinese, 2 English). */
    static MainActivity open(boolean chinese) {
        User.language(chinese);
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
}
