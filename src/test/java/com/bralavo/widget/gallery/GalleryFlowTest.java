package com.bralavo.widget.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.widget.layouts.ReflectionLayout;

import org.junit.Test;

public class GalleryFlowTest extends LibraryTest {

    /** Items are shown inside reflection wrappers, while listeners get the adapter's own views. */
    @Test
    public void itemsAreReflectedAndClicksGetTheItemView() {
        final GalleryFlowCover gallery = new GalleryFlowCover(activity);
        gallery.setLayoutParams(new Gallery.LayoutParams(360, 300));
        gallery.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[] {"one", "two", "three"}));
        final View[] clicked = new View[1];
        gallery.setOnItemClickListener((parent, view, position, id) -> clicked[0] = view);
        show(gallery);

        final View first = gallery.getChildAt(0);
        assertTrue(first instanceof ReflectionLayout);
        gallery.performItemClick(first, 0, 0);

        assertEquals("one", ((TextView) clicked[0]).getText().toString());
    }

    /** A gallery moved to another place still shows items added later, and can move again. */
    @Test
    public void galleryMovedTwiceStillShowsNewItems() {
        final GalleryFlowCover gallery = new GalleryFlowCover(activity);
        gallery.setLayoutParams(new Gallery.LayoutParams(360, 300));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1);
        adapter.add("one");
        gallery.setAdapter(adapter);
        show(gallery);
        root.removeView(gallery);
        show(gallery);

        adapter.add("two");
        settle();

        assertEquals(2, gallery.getCount());
        root.removeView(gallery);
    }
}
