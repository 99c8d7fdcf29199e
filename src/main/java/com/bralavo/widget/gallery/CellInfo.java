/*
 * Mutable position and row id of the item one Cell shows.
 */
package com.bralavo.widget.gallery;

class CellInfo {

    final Cell owner;
    int position;
    long itemId;

    CellInfo(Cell owner) {
        this.owner = owner;
    }
}
