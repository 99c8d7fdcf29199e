package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.pic.ImagePagerActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pictures: a grid of nine on the card; a tap opens the gallery at that picture. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chinesePicturesOpenTheGalleryAtTheTappedOne() {
        SearchResultActivity page = Ask.ask("熊猫的图片", true);
        assertTrue(Ask.texts(page).contains("功夫熊猫"));
        ViewPager pager = gallery(page, 4);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void englishPicturesOpenTheGalleryToo() {
        ViewPager pager = gallery(Ask.ask("pictures of cats", false), 2);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    private static ViewPager gallery(SearchResultActivity page, int picture) {
        GridView grid = (GridView) Ask.cards(page).findViewById(R.id.gv_pic);
        assertEquals(9, grid.getCount());
        grid.performItemClick(grid.getChildAt(picture), picture, picture);
        Intent intent = Ask.started(page);
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        return (ViewPager) Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get().findViewById(R.id.pager);
    }
}
