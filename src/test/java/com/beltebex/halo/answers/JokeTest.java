package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.a.cards.ResultAdapter;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.joke.JokeVO;
import com.beltebex.halo.model.result.JokeResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WebServer;

/** Jokes: the joke card shows one of the site's jokes. */
@RunWith(RobolectricTestRunner.class)
public class JokeTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The cold-joke answer (uWeiboJokeCold) shows the joke card too. */
    @Test
    public void chineseColdJoke() {
        assertTrue(jokes("cn").contains(joke(User.ask("讲个冷笑话", true))));
    }

    @Test
    public void englishJoke() {
        assertTrue(jokes("en").contains(joke(User.ask("tell me a joke", false))));
    }

    /** A joke row that showed a joke without a picture, bound again to one with a picture, shows it. */
    @Test
    public void recycledJokeRowShowsThePicture() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseResultVO> results = new ArrayList<BaseResultVO>(Arrays.asList(
                new JokeResultVO("", "uJoke", new JokeVO("first", null)),
                new JokeResultVO("", "uJoke", new JokeVO("second", "http://img.example/joke.png"))));
        ResultAdapter adapter = new ResultAdapter(page, "uJoke", results);
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_joke_img).getVisibility());
    }

    private static String joke(SearchResultActivity page) {
        return ((TextView) User.cards(page).findViewById(R.id.txt_joke_content)).getText().toString();
    }

    private static List<String> jokes(String language) {
        List<String> jokes = new ArrayList<String>();
        for (String[] row : WebServer.table("jokes.tsv")) {
            if (row[0].equals(language)) {
                jokes.add(row[1]);
            }
        }
        return jokes;
    }
}
