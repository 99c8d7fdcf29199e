package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

/**
 * What the settings tests do as a user would: open the main screen, go to the screen the app
 * started, press back and hand the result to the activity that asked for it.
 */
final class Screens {

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.settle();
        return main;
    }

    /** The screen the app started last, checked for its class and request code (-1: none). */
    static <T extends Activity> T opened(Activity from, Class<T> type, int requestCode) {
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        T screen = Robolectric.buildActivity(type, next.intent).setup().get();
        StandIns.settle();
        return screen;
    }

    /** Back on the screen, which ends with resultCode; its data goes to the caller. */
    static Intent back(Activity screen, Activity caller, int requestCode, int resultCode) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        assertEquals(resultCode, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        shadowOf(caller).callOnActivityResult(requestCode, resultCode, data);
        StandIns.settle();
        return data;
    }

    /** The row at position of a list, as its adapter makes it. */
    static View row(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** A tap on the row at position of a list. */
    static void tapRow(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        list.performItemClick(row(screen, listId, position), position, position);
        StandIns.settle();
    }

    /** The views with this id on the home cards, in card order. */
    static List<View> onCards(MainActivity main, int viewId) {
        ListView cards = (ListView) main.findViewById(R.id.lv_main_items);
        List<View> found = new ArrayList<View>();
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            View view = cards.getAdapter().getView(i, null, cards).findViewById(viewId);
            if (view != null) {
                found.add(view);
            }
        }
        return found;
    }
}
