/*
 * Horizontal bar that accepts only action views as children and keeps the latest progress action
 * and title action it receives. Children pass through addView, which records them before handing
 * them to LinearLayout. setTitle and showProgress then act on the recorded views. After each pass
 * of child drawing, the service obtained at construction is run.
 */
package com.bralavo.trial;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralavo.widget.appbar.AppBarActions;

public class AppBarView extends LinearLayout {
    private static final String invalidChildMessage =
            PackedString.decodeString(new long[]{
                    -1062188109750181406L,
                    -8061856760088337015L,
                    -4271444743403074919L,
                    4037748458613473019L,
                    9007007524935948750L
            });
    protected final LayoutInflater inflater;
    /**
     * Fetched once per instance and run from dispatchDraw after the children have drawn.
     */
    private final Action ticker = BralaVoCore.getService();
    private AppBarActions.ProgressAction progressActions;
    private AppBarActions.TitleAction titleActions;

    public AppBarView(Context context) {
        this(context, null);
    }

    public AppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // XML inflation and the other addView overloads all reach this method, so the type check
        // covers every child; a non-action view throws before anything is attached.
        if (!(child instanceof AppBarActions.ActionView)) {
            throw new IllegalArgumentException(invalidChildMessage);
        }
        // A later progress or title action replaces the one recorded earlier, while the earlier
        // view stays attached.
        if (child instanceof AppBarActions.ProgressAction) {
            progressActions = (AppBarActions.ProgressAction)child;
        } else if (child instanceof AppBarActions.TitleAction) {
            titleActions = (AppBarActions.TitleAction)child;
        }
        super.addView(child, index, params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the children are drawn, on every draw dispatch.
        ticker.run();
    }

    public void setTitle(CharSequence title) {
        final AppBarActions.TitleAction titleActions = this.titleActions;
        // A null title leaves the current text and visibility untouched, and an empty one hides
        // the text without clearing it; both other branches rely on a title action having been
        // added first.
        if (title != null) {
            if (TextUtils.isEmpty(title)) {
                titleActions.showText(false);
            } else {
                titleActions.getTextView().setText(title);
                titleActions.showText(true);
            }
        }
    }

    public void showProgress(boolean show) {
        // Without a progress action child the call does nothing; the bar passes itself as the
        // first argument.
        if (progressActions != null) {
            progressActions.showProgress(this, show);
        }
    }
}
