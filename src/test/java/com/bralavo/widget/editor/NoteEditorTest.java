package com.bralavo.widget.editor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bralavo.LibraryTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteEditorTest extends LibraryTest {

    /** The editor draws its text on ruled paper: rules in the line colour under the lines of text. */
    @Test
    public void drawsRuledPaper() {
        final NoteEditor editor = new NoteEditor(activity);
        editor.setShouldDrawLine(true);
        editor.setLineColor(Color.RED);
        editor.setText("first\nsecond\nthird");
        show(editor);
        final Bitmap bitmap = Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888);
        editor.draw(new Canvas(bitmap));

        int rules = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            final int pixel = bitmap.getPixel(bitmap.getWidth() - 2, y);
            if (Color.red(pixel) > 200 && Color.green(pixel) < 100) {
                rules++;
            }
        }
        assertTrue("rules drawn: " + rules, rules >= 3);
    }
}
