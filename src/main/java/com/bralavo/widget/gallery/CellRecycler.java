/*
 * Recycler for the wall's cell views that converts row bounds into cell positions before trimming.
 */
package com.bralavo.widget.gallery;

import com.bralavo.trial.ViewRecycler;

class CellRecycler extends ViewRecycler {

    final GalleryFlowWall wall;

    CellRecycler(GalleryFlowWall wall, int viewTypesCount) {
        super(wall, viewTypesCount);
        this.wall = wall;
    }

    @Override
    public void removeOutOfRange(int position, int count, int firstActive, int lastActive) {
        // Rows are mapped to the range of cell positions they contain.
        final int cellCount = wall.wallHeight;
        // With 3 cells per row, active rows 2 to 4 keep cell positions 6 to 14.
        super.removeOutOfRange(position, count, cellCount * firstActive, (lastActive + 1) * cellCount - 1);
    }
}
