/*
 * Grid dashboard built on the paged container: each child goes into a DashboardPage grid of rows
 * by columns, and those pages are added to the container's pager. The row and column counts come
 * from two sizes read from layout attributes and swap with orientation. In single-page mode, the
 * default here, the first page must hold every item and overflow throws. In multi-page mode a new
 * page is opened whenever the last one is full.
 */
package com.bralavo.trial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Dashboard extends PagerContainer {
    protected static final int defaultSizeResId =
            DisplayUtils.getQuinaryConfigInt(ResourceIds.defaultSize);
    private static final ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Set in a field initializer, so it is fixed once the superclass constructor returns; a
     * subclass overriding getMultiPageMode chooses the mode.
     */
    private final boolean multiPage = getMultiPageMode();
    /**
     * Used for columns in portrait and rows in landscape; secondSize is used the other way round.
     */
    private final int firstSize;
    private final int secondSize;
    protected final int cellSpacing;
    protected final ColorStateList tintColors;
    protected final float cellRatio;
    protected final int itemGap;

    public Dashboard(Context context) {
        this(context, null);
    }

    public Dashboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutAttrBinding attrMapper =
                AttributeMapperCache.getMapper(LayoutAttrBinding.class);
        // The values are taken from this array in the mapper's index order, and it is recycled
        // once all are read.
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, attrMapper.getIndices());

        firstSize = attrMapper.getColumns(attributes);
        secondSize = attrMapper.getRows(attributes);
        cellSpacing = ((AttributeMapper)attrMapper).getMode(attributes);

        tintColors = attrMapper.getTintColors(attributes);
        cellRatio = attrMapper.getCellRatio(attributes);

        itemGap = attrMapper.getLayoutId(attributes);
        attributes.recycle();
    }

    private void addPage() {
        final DashboardPage gridView = new DashboardPage(
                getContext(), getRows(), getColumns());
        // super.addView goes to the container's addView, which puts the page into the pager and
        // updates the page indicator's count and visibility.
        super.addView(gridView, -1, matchParams);
    }

    private void addToLastPage(View child, int index, ViewGroup.LayoutParams params) {
        int rows = getRows();
        int columns = getColumns();
        final int pageCapacity =  rows * columns;

        // With no pages yet, index -1 makes getChildAt return null, which opens the first page
        // below.
        DashboardPage currentPage = (DashboardPage)getPageView(getPageCount() - 1);
        // Example: 3 rows by 4 columns gives capacity 12, so the thirteenth item opens a second
        // page.
        if (currentPage == null || currentPage.getChildCount() >= pageCapacity) {
            addPage();
            currentPage = (DashboardPage)getPageView(getPageCount() - 1);
        }
        currentPage.addView(child, params);
    }

    private void addToFirstPage(View child, int index, ViewGroup.LayoutParams params) {
        int rows = getRows();
        int columns = getColumns();
        final int pageCapacity = rows * columns;
        if (getPageCount() == 0) {
            addPage();
        }
        DashboardPage tabGroup = (DashboardPage)getPageView(0);
        // rows times columns is the same product in either orientation: with sizes 3 and 4 the
        // limit is 12, and the thirteenth item throws.
        if (tabGroup.getChildCount() >= pageCapacity) {
            throw new IllegalStateException(String.format(
                    "Can't add more than %s (columns x rows) items to this Dashboard.",
                    pageCapacity));
        }
        tabGroup.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child, including ones inflated from XML, is routed into a grid page rather than
        // straight into the pager.
        if (multiPage) {
            addToLastPage(child, index, params);
        } else {
            addToFirstPage(child, index, params);
        }
    }

    int getColumns() {
        // Portrait uses firstSize for columns; landscape swaps the two so the grid turns with the
        // screen.
        return DisplayUtils.isPortrait() ? firstSize : secondSize;
    }

    boolean getMultiPageMode() {
        // Returning false selects the single-page path in addView.
        return false;
    }

    int getRows() {
        return DisplayUtils.isPortrait() ? secondSize : firstSize;
    }
}
