package com.bralavo.trial;

import android.content.Context;
import android.view.View;

public class RadialLayout extends ActionPathLayout {

    public RadialLayout(final Context context, final int startingAngle, final int offsetDistance) {
        super(context);
        angle = startingAngle;
        spacing = offsetDistance;
    }

    @Override
    int remapIndex(int i) {
        int end = clickedIndex < 0
                ? getChildCount() : getChildCount() - 1;

        if (clickedIndex < 0 || i < clickedIndex) {
            i = end - 1 - i;
        } else if (i > clickedIndex) {
            i = end - i;
        }

        return i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (clickedIndex < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int childCount = getChildCount();
        ChildBounds[] bounds = childBounds = new ChildBounds[childCount];
        ChildBounds clickedBounds = bounds[clickedIndex] = new ChildBounds();
        View child = getChildAt(clickedIndex);
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        clickedBounds.offsetX = 0;
        clickedBounds.offsetY = 0;
        clickedBounds.width = child.getMeasuredWidth();
        clickedBounds.height = child.getMeasuredHeight();

        int left = clickedBounds.offsetX - clickedBounds.width / 2;
        int top = clickedBounds.offsetY - clickedBounds.height / 2;
        int right = left + clickedBounds.width;
        int bottom = top + clickedBounds.height;

        int tl = Math.min(0, left);
        int tt = Math.min(0, top);
        int tr = Math.max(0, right);
        int tb = Math.max(0, bottom);
        float distance = 0f;

        for (int i = 0; i < childCount; i++) {
            if (i == clickedIndex) {
                continue;
            }

            int remapped = i > clickedIndex ? i - 1 : i;

            int previousMapped = remapped == 0 ? clickedIndex : remapped - 1;
            ChildBounds previousBounds = bounds[previousMapped];
            ChildBounds cb = bounds[remapped] = new ChildBounds();
            child = getChildAt(remapped);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            cb.width = child.getMeasuredWidth();
            cb.height = child.getMeasuredHeight();

            distance += (previousBounds.width / 2f + spacing + cb.width / 2);
            cb.offsetX = (int) (distance * Math.cos(Math.toRadians(angle)));
            cb.offsetY = (int) (distance * Math.sin(Math.toRadians(angle)));

            // Each side is padded by a quarter of the child's size
            int padWidth = cb.width / 4;
            int padHeight = cb.height / 4;
            left = cb.offsetX - cb.width / 2 - padWidth;
            top = cb.offsetY - cb.height / 2 - padHeight;
            right = left + cb.width + 2 * padWidth;
            bottom = top + cb.height + 2 * padHeight;

            tl = Math.min(tl, left);
            tt = Math.min(tt, top);
            tr = Math.max(tr, right);
            tb = Math.max(tb, bottom);
        }

        measureAndPlace(tl, tt, tr, tb, widthMeasureSpec, heightMeasureSpec);
    }

    private final int angle;
    /**
     * Distance between the items
     */
    private final int spacing;

}
