package com.beltebex.halo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.semantic.SemanticTestActivity;
import com.beltebex.halo.activities.train.SearchTrainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer screen, started by its intent: the question's train answer opens the train list. */
@RunWith(RobolectricTestRunner.class)
public class SemanticTestScreenTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void questionOpensItsAnswer() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.beltebex.halo.activities.semantic.SemanticTestActivity");
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        Activity screen = Robolectric.buildActivity(SemanticTestActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.txt_input)).setText("从北京到上海的火车");
        screen.findViewById(R.id.btn_search).performClick();
        StandIns.settle();
        Intent answer = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchTrainActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("北京", answer.getStringExtra("train_from_sation_key"));
    }
}
