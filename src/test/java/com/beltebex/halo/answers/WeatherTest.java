package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.util.SemanticActionHandler;
import com.beltebex.halo.views.callback.ResultListener;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Weather: the card shows the city, the day asked for on top, and the four-day grid; a city without weather, the tip. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chineseWeatherForTomorrow() {
        List<String> texts = User.texts(User.ask("北京明天天气怎么样", true));
        // 北京, high °, weather, then four days of name, high °, low °
        assertEquals(3 + 4 * 3, texts.size());
        assertEquals("北京", texts.get(0));
        assertEquals(texts.get(7), texts.get(1));
        assertEquals(true, texts.get(3).matches("周[一二三四五六日]"));
    }

    @Test
    public void aCityWithoutWeatherGetsTheTip() {
        assertEquals(Arrays.asList("抱歉，暂时不支持喀什的天气"), User.texts(User.ask("喀什天气", true)));
    }

    @Test
    public void englishWeatherForTomorrow() {
        List<String> texts = User.texts(User.ask("weather in Boston tomorrow", false));
        assertEquals(3 + 4 * 3, texts.size());
        assertEquals("Boston", texts.get(0));
        assertEquals(texts.get(7), texts.get(1));
    }

    /** The first day's row, reused for each next day as the grid recycles rows, shows that day's icon. */
    @Test
    public void recycledDayRowShowsItsOwnIcon() {
        GridView days = (GridView) User.cards(User.ask("成都明天天气怎么样", true)).findViewById(R.id.gv_futher_weather);
        View row = days.getAdapter().getView(0, null, days);
        for (int i = 1; i < 4; i++) {
            row = days.getAdapter().getView(i, row, days);
            assertEquals("day " + i, icon(days.getAdapter().getView(i, null, days)), icon(row));
        }
    }

    /** The semantic answer's location is JSON null: the weather of the default city, San Francisco. */
    @Test
    public void weatherWithANullLocationIsForSanFrancisco() {
        final List<BaseResultVO> results = new ArrayList<BaseResultVO>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(BaseResultVO result) {
                results.add(result);
            }

            @Override
            public void onRawResult(Object result) {
            }
        };
        User.language(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SemanticActionHandler(activity, null, "").handleSemanticAction(listener, "uWeather",
                JsonParser.parseString("{\"location\":null}").getAsJsonObject());
        for (int i = 0; i < 10 && results.isEmpty(); i++) {
            StandIns.settle();
        }
        assertEquals("San Francisco", ((WeatherDataResultVo) results.get(0)).getCity());
    }

    /** The name of the drawable that the row's weather icon shows, e.g. wt_sun. */
    private static String icon(View row) {
        return row.getResources().getResourceEntryName(
                shadowOf(row.findViewById(R.id.img_weather).getBackground()).getCreatedFromResId());
    }
}
