package com.beltebex.halo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.model.result.HomeTopImageResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Calendar;

/** A card swiped leftwards: the top image turns to the next month's picture, another card goes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardSwipeTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void swipingRefreshesTheTopImageAndTakesOtherCardsAway() {
        MainActivity main = Home.open(true);
        swipe(Home.list(main), 0);
        swipe(Home.list(main), 1);

        HomeTopImageResultVO top = (HomeTopImageResultVO) Home.cards(main).get(0);
        // months 1-12, December's next is 1
        assertEquals(String.valueOf((Calendar.getInstance().get(Calendar.MONTH) + 1) % 12 + 1), top.getMonth());
        assertFalse(Home.actions(main).contains("homeHelp"));
    }

    /** A finger dragged leftwards across the row, as on the screen. */
    private static void swipe(ListView list, int row) {
        float y = list.getChildAt(row - list.getFirstVisiblePosition()).getTop() + 10;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 16 * i, action, list.getWidth() * (0.9f - 0.08f * i), y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        StandIns.settle();
    }
}
