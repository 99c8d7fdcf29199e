/*
 * Turns each gallery item into a vertical Row of wallHeight Cells, so one horizontal gallery
 * scrolls a wall of items. setAdapter wraps the caller's adapter in a CellAdapter, which fills
 * rows with views taken from cellRecycler. detachViewsFromParent hands cell views from departing
 * rows back to that recycler. Touch handling marks the cell hit on down, clears the look on
 * scroll, up or cancel, and reports taps through OnCellClickListener. Image loader callbacks are
 * forwarded to a wrapped UrlImageAdapter.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

import java.util.List;

import com.bralavo.interfaces.GalleryFlowInterfaces.Wall.OnCellClickListener;
import com.bralavo.interfaces.WrapperViewInterface;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ImageCallback;
import com.bralavo.trial.ImageHelper;
import com.bralavo.trial.PackedString;
import com.bralavo.trial.PaddingAttrBinding;
import com.bralavo.trial.ViewRecycler;
import com.bralavo.widget.adapters.UrlImageAdapter;

public class GalleryFlowWall extends GalleryFlowCarousel {

    /**
     * Message Cell.addView throws when a cell gets too many children.
     */
    final static String childOverflowMessage = PackedString.decodeString(
            new long[] {
                    -449359045273914046L,
                    758868790593718795L,
                    -725442862150460430L,
                    -2309820019851926367L,
                    8494152604137012649L,
                    -1376278518461907594L});

    /**
     * Created by the first setAdapter and reused afterwards.
     */
    CellAdapter wallAdapter;
    int cellBackground;
    /**
     * Vertical gap between cells in a row; half of it becomes the gallery spacing between rows.
     */
    int cellSpacing;
    /**
     * Number of cells stacked in each row.
     */
    int wallHeight;

    /**
     * Created lazily by setViewTypeCount and set to null on detach.
     */
    ViewRecycler cellRecycler;
    /**
     * Built during field initialization; the listener reads wallAdapter only when a callback
     * fires, so no adapter is needed yet.
     */
    ImageHelper imageLoader = new ImageHelper(createImageListener());

    /**
     * Reused on every touch instead of allocating per event.
     */
    private final Rect hitRect = new Rect();
    private final int[] touchLocation = new int[2];

    /**
     * Cell under the last ACTION_DOWN, or null; kept after release so a tap can still be reported.
     */
    private Cell pressedCell;
    private OnCellClickListener cellClickListener;
    private boolean detachRemovable = false;

    public GalleryFlowWall(Context context) {
        this(context, null);
    }

    public GalleryFlowWall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryFlowWall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        PaddingAttrBinding mapper = AttributeMapperCache.getMapper(PaddingAttrBinding.class);
        TypedArray a = context.obtainStyledAttributes(attrs, mapper.getIndices(), defStyle, 0);
        // The mapper's alignment, padding size and layout id values supply the wall height, cell
        // spacing and cell background.
        wallHeight = mapper.getAlignment(a);
        setCellSpacing(mapper.getPaddingSize(a));
        cellBackground = mapper.getLayoutId(a);
        a.recycle();
    }

    /**
     * Tests in screen coordinates: each visible cell's hit rectangle is moved to the cell's
     * on-screen position and checked against the raw touch point. Cells are checked from last to
     * first, and -1 means none was hit.
     */
    private int findTouchedCell(final Row row, final MotionEvent e) {
        final Rect r = hitRect;
        final int childCount = row.getChildCount();
        final float x = e.getRawX();
        final float y = e.getRawY();
        for (int i = childCount - 1; i >= 0; --i) {
            View child = row.getChildAt(i);
            int[] l = touchLocation;
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(r);
                child.getLocationOnScreen(l);
                r.offsetTo(l[0], l[1]);
                if (r.contains((int) x, (int) y)) {
                    return row.indexOfChild(child);
                }
            }
        }
        return -1;
    }

    final void setViewTypeCount(final int count) {
        if (cellRecycler == null) {
            cellRecycler = new CellRecycler(this, count);
        } else {
            cellRecycler.setViewTypeCount(count);
        }
        // Set on both paths, so a reused recycler also points to this wall.
        cellRecycler.gallery = this;
    }

    private ImageCallback createImageListener() {
        return new ImageCallback() {
            @Override
            public void onStart(int position, View view, String urlString, int callId) {
                // Each callback forwards only when there is a view and a wrapped UrlImageAdapter,
                // then invalidates so the new image state is drawn.
                if (view != null) {
                    final CellAdapter adapter = wallAdapter;
                    if (adapter != null && adapter.isUrlAdapter()) {
                        final UrlImageAdapter imageAdapter = (UrlImageAdapter) adapter.getWrappedAdapter();
                        if (imageAdapter != null) {
                            imageAdapter.onWaitingForImage(position, view, urlString, callId);
                            invalidate();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(int position, View view, String urlString, int callId, Bitmap bitmap) {
                if (view != null) {
                    final CellAdapter adapter = wallAdapter;
                    if (adapter != null && adapter.isUrlAdapter()) {
                        final UrlImageAdapter imageAdapter = (UrlImageAdapter) adapter.getWrappedAdapter();
                        if (imageAdapter != null) {
                            imageAdapter.onImageReady(position, view, urlString, callId, bitmap);
                            invalidate();
                        }
                    }
                }
            }

            @Override
            public void onError(int position, View view, String urlString, int callId, Exception error) {
                if (view != null) {
                    final CellAdapter adapter = wallAdapter;
                    if (adapter != null && adapter.isUrlAdapter()) {
                        final UrlImageAdapter imageAdapter = (UrlImageAdapter) adapter.getWrappedAdapter();
                        if (imageAdapter != null) {
                            imageAdapter.onImageFail(position, view, urlString, callId, error);
                            invalidate();
                        }
                    }
                }
            }
        };
    }

    /**
     * Clears the pressed look but keeps pressedCell, which onSingleTapUp still reads.
     */
    private void releasePressedCells() {
        final Cell cell = pressedCell;
        if (cell != null) {
            cell.setPressed(false);
            final View v = cell.getCellView();
            if (v != null) {
                v.setPressed(false);
            }
        }
    }

    private void setCellSpacing(final int cellSpacing) {
        this.cellSpacing = cellSpacing;
        // Spacing 20 gives 20 px between cells and 10 px between rows.
        setSpacing(cellSpacing / 2);
    }

    @Override
    public void detachViewsFromParent(final int start, final int count) {
        // Without children or a recycler there are no cell views to keep, so plain detaching is
        // enough.
        if (getChildCount() == 0 || cellRecycler == null) {
            super.detachViewsFromParent(start, count);
            return;
        }

        // The views are copied out before detaching because their indices stop referring to them
        // afterwards; min keeps the copy within the child count.
        final int max = Math.min(getChildCount(), start + count);
        final List<View> list = this.childViews;
        list.clear();
        for (int i = start; i < max; ++i) {
            list.add(getChildAt(i));
        }
        super.detachViewsFromParent(start, count);

        if (cellRecycler != null) {
            final int size = list.size();
            final ViewRecycler recycler= this.cellRecycler;
            for (int i = 0; i < size; ++i) {
                final View v = list.get(i);
                if (v instanceof Row) {
                    final Row row = (Row) v;
                    final int cellCount = row.cellCount;
                    // Each cell's view is taken out of its cell and scrapped, so
                    // CellAdapter.getView can give it to another row.
                    for (int c = 0; c < cellCount; ++c) {
                        Cell cell = row.getCell(c);
                        if (cell != null) {
                            final View cellView = cell.getCellView();
                            cell.removeView(cellView);
                            recycler.scrapView(cellView);
                        }
                    }
                }
            }
        }
    }

    public OnCellClickListener getOnCellClickListener() {
        return cellClickListener;
    }

    public int getWallHeight() {
        return wallHeight;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cellRecycler != null) {
            // getView recreates the recycler through setViewTypeCount the next time it is needed.
            cellRecycler.clearAll();
            cellRecycler = null;
        }
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        Row row = null;
        // The touched adapter position becomes a child index by subtracting the first visible
        // position; a child that wraps the Row is unwrapped.
        final int pointPosition = pointToPosition(
                (int) e.getX(),
                (int) e.getY());
        if (pointPosition >= 0) {
            final View v = getChildAt(pointPosition - getFirstVisiblePosition());
            if (v instanceof WrapperViewInterface) {
                row = (Row) ((WrapperViewInterface) v).getWrappedView();
            } else if (v instanceof Row) {
                row = (Row) v;
            }
        }

        Cell cell = null;
        if (row != null) {
            final int index = findTouchedCell(row, e);
            if (index >= 0) {
                cell = row.getCell(index);
                if (cell != null) {
                    // Mark the touched cell and its view as pressed.
                    View cellView = cell.getCellView();
                    if (cellView != null) {
                        cellView.setPressed(true);
                    }
                    cell.setPressed(true);
                }
            }
        }
        // Set even when nothing was hit, so a cell from an earlier touch is not clicked.
        pressedCell = cell;

        return super.onDown(e);
    }

    @Override
    public void onMovedToScrapHeap(final View view) {
        if (wallAdapter != null && wallAdapter.isUrlAdapter()) {
            // Passes the scrapped view back to the image loader only while cells load images from
            // URLs.
            imageLoader.releaseView(view);
        }
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        // Scrolling cancels the pressed look.
        releasePressedCells();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        final Cell pressedCell = this.pressedCell;
        final OnCellClickListener cellClickListener = this.cellClickListener;
        if (pressedCell != null && cellClickListener != null) {
            final int position = pressedCell.getPosition();
            final long itemId = pressedCell.getItemId();
            // Empty cells carry -1 from clearInfo, so taps on them are not reported.
            if (position >= 0) {
                cellClickListener.onCellClick(this, pressedCell, position, itemId);
            }
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel end the press visually; the event still goes on to the superclass.
                releasePressedCells();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        if (detachRemovable) {
            super.removeDetachedView(child, animate);
        }
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
        final CellAdapter innerAdapter;
        if (wallAdapter == null) {
            // The first call wraps the adapter. Later calls swap the inner adapter inside the same
            // wrapper, which also updates the recycler's view type count.
            innerAdapter = new CellAdapter(this, adapter);
            wallAdapter = innerAdapter;
        } else {
            innerAdapter = wallAdapter;
            innerAdapter.setAdapter(adapter);
        }
        super.setAdapter(innerAdapter);
    }

    public void setOnCellClickListener(final OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public void setWallHeight(final int wallHeight) {
        // CellAdapter reads wallHeight on each count and getView call.
        this.wallHeight = wallHeight;
    }
}
