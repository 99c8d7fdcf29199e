package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.speechsynthesizer.SpeechSynthesizer;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Open a web page (its card opens the page in the web view) and chit-chat (a plain card, spoken in Chinese). */
@RunWith(RobolectricTestRunner.class)
public class WebAndChatTest {

    @Before
    public void setUp() {
        StandIns.start();
        SpeechSynthesizer.lastSpoken = null;
    }

    @Test
    public void openWebPage() {
        SearchResultActivity page = User.ask("open www.wikipedia.org", false);
        assertTrue(User.texts(page).get(0).endsWith("\nwww.wikipedia.org"));
        User.cards(page).findViewById(R.id.img_to_website).performClick();
        Intent intent = User.started(page);
        assertEquals("www.wikipedia.org", intent.getStringExtra("_webview_url"));
    }

    @Test
    public void chineseChatIsSpoken() {
        List<String> texts = User.texts(User.ask("你是谁", true));
        assertEquals(1, texts.size());
        assertEquals(texts.get(0), SpeechSynthesizer.lastSpoken);
    }

    @Test
    public void englishChatIsNotSpoken() {
        assertEquals("I'm Halo, your voice assistant.", User.texts(User.ask("what is your name", false)).get(0));
        assertNull(SpeechSynthesizer.lastSpoken);
    }
}
