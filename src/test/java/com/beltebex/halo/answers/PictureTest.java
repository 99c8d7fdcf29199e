package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.pic.ImagePagerActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.task.PicSearchTask;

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
        SearchResultActivity page = User.ask("熊猫的图片", true);
        assertTrue(User.texts(page).contains("功夫熊猫"));
        ViewPager pager = gallery(page, 4);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void englishPicturesOpenTheGalleryToo() {
        ViewPager pager = gallery(User.ask("pictures of cats", false), 2);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    /** When the grid's pictures load together, each one's loading bar goes once it has come. */
    @Test
    public void everyPictureHidesItsOwnLoadingBar() {
        // The grid as the page laid it out and loaded it (a new layout would set the rows up again).
        GridView grid = (GridView) User.ask("汽车的图片", true).findViewById(R.id.gv_pic);
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals("picture " + i, View.GONE, grid.getChildAt(i).findViewById(R.id.loading_bar).getVisibility());
        }
    }

    /** The command path's search (Duitang) hands its pictures to the result page. */
    @Test
    public void commandPathPicturesGoToTheResultPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PicSearchTask(activity, null, "熊猫的图片", "uPic").execute("熊猫");
        StandIns.settle();
        Intent intent = User.started(activity);
        assertEquals("熊猫的图片", intent.getStringExtra("searchWord"));
        String saved = activity.getSharedPreferences("searchResult", Context.MODE_PRIVATE).getString("_search_result_list_data", "");
        assertTrue(saved, saved.contains("http://img.duitang.com/uploads/panda/9.thumb.700_0.png"));
    }

    private static ViewPager gallery(SearchResultActivity page, int picture) {
        GridView grid = (GridView) User.cards(page).findViewById(R.id.gv_pic);
        assertEquals(9, grid.getCount());
        grid.performItemClick(grid.getChildAt(picture), picture, picture);
        Intent intent = User.started(page);
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        return (ViewPager) Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get().findViewById(R.id.pager);
    }
}
