package com.beltebex.halo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The suggestion card: the written suggestion is mailed (SMTP); an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SuggestionTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aWrittenSuggestionIsMailed() {
        View card = Home.card(Home.open(true), "homeSugguestion");
        card.findViewById(R.id.txt_suggestion_content).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.txt_content)).setText("希望能查公交线路");
        input.findViewById(R.id.btn_sure).performClick();
        card.findViewById(R.id.txt_submit_suggestion).performClick();
        StandIns.settle();

        Map<String, String> mail = StandIns.mails().get(0);
        assertEquals("suggestion", mail.get("subject"));
        assertTrue(mail.get("body"), mail.get("body").startsWith("建议内容：希望能查公交线路"));
    }

    @Test
    public void anEmptySuggestionIsRefused() {
        MainActivity main = Home.open(true);
        Home.card(main, "homeSugguestion").findViewById(R.id.txt_submit_suggestion).performClick();
        StandIns.settle();

        assertEquals(main.getString(R.string.txt_input_content), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIns.mails().isEmpty());
    }
}
