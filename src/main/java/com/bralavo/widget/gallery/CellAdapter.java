/*
 * Regroups a flat item adapter into rows of wallHeight items, so the gallery scrolls Rows while
 * each Row stacks the wrapped adapter's views in its Cells. getView builds or reuses a Row and
 * fills each cell from the wall's cellRecycler, through the wall's image loader when the wrapped
 * adapter loads URL images. Each filled cell gets its position and id. Change events are passed
 * on, and invalidation also empties the recycler.
 */
package com.bralavo.widget.gallery;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import com.bralavo.trial.DelegatingAdapter;
import com.bralavo.trial.ViewRecycler;
import com.bralavo.widget.adapters.UrlImageAdapter;

class CellAdapter extends DelegatingAdapter {

    final GalleryFlowWall wall;

    public CellAdapter(final GalleryFlowWall wall, final SpinnerAdapter adapter) {
        super(adapter);
        this.wall = wall;
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
        // Keeps the wall's cell recycler sized for the new wrapped adapter's view types.
        super.setAdapter(adapter);
        final int count = getWrappedAdapter().getViewTypeCount();
        wall.setViewTypeCount(count);
    }

    @Override
    protected DataSetObserver createObserver() {
        return new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
                // Scrapped cell views belong to the old data, so they are dropped.
                if (wall.cellRecycler != null) {
                    wall.cellRecycler.clearAll();
                }
            }
        };
    }

    boolean isUrlAdapter() {
        return getWrappedAdapter() instanceof UrlImageAdapter;
    }

    @Override
    public int getCount() {
        final int innerCount = getWrappedAdapter().getCount();
        final int count = wall.wallHeight;
        // Rounds up so a partial last row still counts: 10 items at wallHeight 3 give ceil(3.33) =
        // 4 rows. A wallHeight of 0 or less yields one row per item.
        final int size = count > 0 ?
                (int)Math.ceil((float) innerCount / count) : innerCount;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is a Row, so a single type lets getView cast any convertView the gallery
        // hands back to Row.
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final SpinnerAdapter adapter = getWrappedAdapter();
        // The recycler is created lazily here, for example after onDetachedFromWindow has set it
        // to null.
        if (wall.cellRecycler == null) {
            wall.setViewTypeCount(adapter.getViewTypeCount());
        }

        final ViewRecycler recycler = wall.cellRecycler;
        final int cellCount = wall.wallHeight;

        Row row;
        if (convertView == null) {
            row = new Row(
                    wall.getContext(),
                    wall.wallHeight,
                    wall.cellSpacing,
                    wall.cellBackground);
        } else {
            row = (Row) convertView;
        }

        final int innerCount = adapter.getCount();
        // Row p covers cell positions p*h to p*h+h-1; with h = 3, row 3 covers 9, 10 and 11.
        final int basePosition = position * cellCount;

        for (int i = 0; i < cellCount; ++i) {
            final Cell cell = row.getCell(i);
            final int cellPosition = basePosition + i;
            // Slots past the end of the data, such as 10 and 11 when there are 10 items, are
            // emptied and marked invalid.
            if (cellPosition >= innerCount) {
                cell.setCellView(null);
                cell.clearInfo();
                continue;
            }

            final int cellType = adapter.getItemViewType(cellPosition);
            // A scrapped view for this type and position is offered as the convertView.
            final View cachedView = recycler.getScrapView(cellType, cellPosition);
            final View cellView;
            if (isUrlAdapter()) {
                cellView = wall.imageLoader.getView((UrlImageAdapter) getWrappedAdapter(),
                        cellPosition, cachedView, null);
            } else {
                cellView = adapter.getView(cellPosition, cachedView, null);
            }
            cell.setCellView(cellView);

            final long itemId = adapter.getItemId(cellPosition);
            cell.setItemInfo(cellPosition, itemId);
            recycler.addActiveView(cellType, cellPosition, cellView);
        }
        return row;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

}
