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

/** Stock quote (English): symbol, price with two decimals and a signed change. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void englishStockQuote() {
        List<String> texts = User.texts(User.ask("stock price of MSFT", false));
        assertEquals("MSFT", texts.get(0));
        assertTrue(texts.get(1), texts.get(1).matches("\\d+\\.\\d\\d"));
        assertTrue(texts.get(2), texts.get(2).matches("[+-]\\d+\\.\\d+"));
    }
}
