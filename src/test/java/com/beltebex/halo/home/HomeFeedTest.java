package com.beltebex.halo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.data.RemindStore;
import com.beltebex.halo.model.remind.RemindVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** The home feed: the cards of each language mode, in MainPageActions' order, with their data. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFeedTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chineseModeShowsTheDomesticCardsWithThisWeeksDoubanEventsAndTheReminders() {
        String tomorrow = LocalDate.now().plusDays(1).toString();
        RemindStore.addReminder(RuntimeEnvironment.getApplication(), new RemindVO(7, "u7", "交电费", tomorrow, "09:30", false));
        MainActivity main = Home.open(true);
        assertEquals(Arrays.asList("homeTopImage", "homeHelp", "homeWeather", "homeNearbyRecommed", "homeDoubanActive",
                "homeRoutePlan", "homeConstellation", "homeRemind", "homeSugguestion", "homeAddMore"), Home.actions(main));
        List<String> douban = User.texts(Home.card(main, "homeDoubanActive"));
        // the first three of the week's events, today's first
        assertTrue(douban.toString(), douban.contains("爵士之夜：外滩老洋房小型音乐会"));
        assertTrue(douban.toString(), douban.contains("城市记忆：上海老照片展"));
        assertTrue(User.texts(Home.card(main, "homeRemind")).contains("交电费"));
    }

    @Test
    public void englishModeShowsTheEventCardsOfTheSubscribedCategories() {
        MainActivity main = Home.open(false);
        assertEquals(Arrays.asList("homeTopImage", "homeHelp", "homeWeather", "homeEnNearbyRecommed", "homeEnConstellation",
                "homeLatestFilm", "homeSports", "homeDiscont", "homeConcert", "homeAddMore"), Home.actions(main));
        // the events of the card's category (near the place the app found, if it had found it yet)
        String sports = User.texts(Home.card(main, "homeSports")).toString();
        assertTrue(sports, sports.startsWith("[Sports, ") && sports.contains("Basketball") && !sports.contains("Concert"));
        String concerts = User.texts(Home.card(main, "homeConcert")).toString();
        assertTrue(concerts, concerts.startsWith("[Concert, ") && concerts.contains("Concert") && !concerts.contains("Basketball"));
    }
}
