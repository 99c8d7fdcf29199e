/*
 * Vertical column of cellCount Cells that CellAdapter uses as one gallery item. Horizontal padding
 * is zeroed and vertical padding kept, and each cell after the first is pushed down by the
 * spacing.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.widget.LinearLayout;

class Row extends LinearLayout {

    /**
     * Template copied for each cell: wrap-content with no weight.
     */
    private final static LayoutParams rowLayoutParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            0); // Zero weight

    private int rowSpacing;
    private int cellBackground;
    int cellCount;

    public Row(final Context context, final int cellCount, final int spacing, final int background) {
        super(context);

        final LinearLayout self = this;
        self.setOrientation(LinearLayout.VERTICAL);
        setPadding(
                0,
                getPaddingTop(),
                0,
                getPaddingBottom());
        this.cellCount = cellCount;
        this.rowSpacing = spacing;
        this.cellBackground = background;

        addCells();
    }

    private void addCells() {
        final int spacing = rowSpacing;
        final int cellCount = this.cellCount;
        for (int i = 0; i < cellCount; ++i) {
            final Cell cell = createCell();
            // Each cell gets its own params so that its top margin is not shared.
            final LayoutParams lp = new LayoutParams(rowLayoutParams);
            // With spacing 8 and three cells, the top margins are 0, 8 and 8.
            lp.topMargin = i > 0 ? spacing : 0;
            addView(cell, lp);
        }
    }

    private Cell createCell() {
        return new Cell(getContext(), cellBackground);
    }

    public Cell getCell(final int index) {
        // The index must be below cellCount; the cast holds because only Cells are added.
        return (Cell) getChildAt(index);
    }

}
