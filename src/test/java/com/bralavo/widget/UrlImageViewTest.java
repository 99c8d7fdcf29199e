package com.bralavo.widget;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.bralavo.LibraryTest;

import org.junit.Test;

public class UrlImageViewTest extends LibraryTest {

    /** An image the cache already holds is shown without going to the network. */
    @Test
    public void cachedImageIsShown() {
        final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        final UrlImageView view = show(new UrlImageView(activity));
        view.getImageCache().put("http://images.example/cat.png", bitmap);

        view.setImageUrl("http://images.example/cat.png", new ColorDrawable(0), new ColorDrawable(0xFFFF0000));
        settle();

        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
