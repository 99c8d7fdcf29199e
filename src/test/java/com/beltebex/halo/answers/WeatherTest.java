package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;

import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
