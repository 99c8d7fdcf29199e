package com.beltebex.halo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A tap on an example of the help card asks it: the result page answers it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpExampleTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void tappingAnExampleShowsItsAnswer() {
        MainActivity main = Home.open(true);
        ListView examples = (ListView) Home.card(main, "homeHelp").findViewById(R.id.lv_help);
        examples.performItemClick(examples.getAdapter().getView(0, null, examples), 0, 0);

        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals("明天上海天气怎么样", asked.getStringExtra("searchWord"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, asked).setup().get();
        StandIns.settle();
        assertTrue(User.texts(result.getWindow().getDecorView()).contains("上海"));
    }
}
