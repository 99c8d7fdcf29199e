package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Movies: the card lists the films whose title matches, with their scores. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void englishMovies() {
        List<String> texts = User.texts(User.ask("star wars movie", false));
        assertTrue(texts.toString(), texts.contains("Star Wars: The Last Jedi"));
        assertTrue(texts.toString(), texts.contains("Score: 8.2"));
        assertEquals(false, texts.contains("Avatar"));
    }
}
