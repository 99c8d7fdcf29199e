package com.beltebex.halo.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.constellation.ConstellationSettingsActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The horoscope: the Chinese answer card (xingbar's GBK page, stand-in) with its settings icon,
 * and the English home item (blockspring, stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chineseCardShowsTheSignsDayAndItsIconOpensTheSettings() {
        SearchResultActivity activity = User.ask("狮子座今天运势怎么样", true);
        assertEquals("狮子座", User.text(activity, R.id.constellation_name));
        assertTrue(User.text(activity, R.id.constellation_health_num).matches("[1-5]分"));
        assertTrue(User.text(activity, R.id.constellation_luck_color).endsWith("色"));
        ViewGroup details = (ViewGroup) activity.findViewById(R.id.detail_info_lay);
        assertEquals(4, details.getChildCount());
        String feeling = ((TextView) details.getChildAt(0).findViewById(R.id.item_detail)).getText().toString();
        assertTrue(feeling, feeling.matches("[1-5]分，.+。"));

        activity.findViewById(R.id.img_settings).performClick();
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConstellationSettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(500, settings.requestCode);
    }

    @Test
    public void englishHomeItemShowsTheSignsReading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View[] shown = new View[1];
        new EnConstellationItemView(activity, "Virgo", new ItemListener() {
            @Override
            public void onItemClick(View itemView, String alias, Object vo) {
                shown[0] = itemView;
            }

            @Override
            public void onCancel() {
            }
        }).show();
        StandIns.settle();
        assertEquals("Virgo", ((TextView) shown[0].findViewById(R.id.constellation_name)).getText().toString());
        String reading = ((TextView) shown[0].findViewById(R.id.constellation_description)).getText().toString();
        assertTrue(reading, reading.matches(".+\\. .+\\. .*\\b\\d+\\b.*"));
    }
}
