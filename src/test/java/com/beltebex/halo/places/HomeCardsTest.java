package com.beltebex.halo.places;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.airport.HomeModuleLoader;
import com.beltebex.halo.data.HomeCardLoader;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.views.callback.ResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The nearby recommendation cards of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private Activity activity;
    private View card;

    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(BaseResultVO result) {
            card = ((BaseViewResultVO) result).getView();
        }

        @Override
        public void onRawResult(Object result) {
        }
    };

    @Before
    public void setUp() {
        StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandIns.settle();
    }

    @Test
    public void chineseNearbyRecommendationsFillAllFourCells() {
        User.language(true);
        new HomeCardLoader(activity).loadHomeCard(listener, "homeNearbyRecommed");
        StandIns.settle();
        assertCellsFilled("附近暂无数据");
    }

    @Test
    public void englishNearbyRecommendationsFillAllFourCells() {
        User.language(false);
        new HomeModuleLoader(activity).loadModule(listener, "homeEnNearbyRecommed");
        StandIns.settle();
        assertCellsFilled("Nothing found nearby yet");
    }

    private void assertCellsFilled(String notAvailable) {
        for (int id : new int[] {R.id.item1, R.id.item2, R.id.item3, R.id.item4}) {
            List<String> texts = User.texts(card.findViewById(id));
            assertTrue(texts.toString(), texts.size() >= 2);
            assertFalse(texts.toString(), texts.contains(notAvailable));
        }
    }
}
