package com.bralavo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.beltebex.halo.StandIns;
import com.bralavo.LibraryTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import standin.WebServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UrlImageViewTest extends LibraryTest {

    /**
     * The image is downloaded from its host (the stand-in image site, reached by the host's name
     * as the first path segment, since the library's own http client goes round the app's routing)
     * and shown in place of the placeholder; set again, it comes from the cache at once.
     */
    @Test
    public void downloadedImageIsShownThenCached() {
        final String url = "http://localhost:" + WebServer.start() + "/img.baidu.com/cat.png";
        final UrlImageView view = show(new UrlImageView(activity));

        view.setImageUrl(url, new ColorDrawable(0), new ColorDrawable(0xFFFF0000));
        for (int i = 0; i < 20 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            StandIns.settle();
        }

        final Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(160, bitmap.getWidth());
        assertEquals(Color.WHITE, bitmap.getPixel(80, 45));
        view.setImageUrl(url, null, null);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
