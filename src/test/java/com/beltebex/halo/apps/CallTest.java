package com.beltebex.halo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.data.SearchHistoryStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Calls and messages to the contacts of the phone book. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void setUp() {
        StandIns.start();
        Device.phoneBook(RuntimeEnvironment.getApplication(), "张三:13800000000,张伟:13900000001,Jane Doe:4155550102");
    }

    /** The contacts the name fits are listed; the call button dials the chosen one's number. */
    @Test
    public void callListsTheContactsAndDials() {
        Activity page = User.ask("给张打电话", true);
        List<String> texts = User.texts(page);
        assertTrue(texts.toString(), texts.contains("找到2位联系人") && texts.contains("张伟") && texts.contains("13900000001"));
        User.cards(page).findViewById(R.id.lay_call).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    /** One contact of just that name: the composer opens with the number and the body. */
    @Test
    public void messageOpensTheComposerWithTheBody() {
        Activity page = User.ask("text Jane Doe saying see you at six", false);
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:4155550102", sms.getDataString());
        assertEquals("see you at six", sms.getStringExtra("sms_body"));
        assertTrue(User.texts(page).contains("Opening messages to Jane Doe"));
    }

    /** Through the legacy command path a call without a name opens only the dialer. */
    @Test
    public void commandCallWithoutNameOpensOnlyTheDialer() {
        User.language(true);
        SearchHistoryStore.addHistory(RuntimeEnvironment.getApplication(), "打电话");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) search.findViewById(R.id.lv_search);
        history.getAdapter().getView(0, null, history).findViewById(R.id.btn_search).performClick();
        for (int i = 0; i < 10 && shadowOf(search).peekNextStartedActivity() == null; i++) {
            StandIns.settle();
        }
        StandIns.settle();
        assertEquals(Intent.ACTION_DIAL, User.started(search).getAction());
        assertNull(User.started(search));
    }

    @Test
    public void unknownNameIsAnswered() {
        assertTrue(User.texts(User.ask("给王五发短信", true)).contains("通讯录中没有找到王五。"));
    }
}
