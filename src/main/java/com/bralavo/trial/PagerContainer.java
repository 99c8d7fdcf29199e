/*
 * Vertical layout holding a scrolling pager and, optionally, a page indicator above or below it.
 * The constructor reads attributes before building the children, because the build step depends on
 * the indicator mode, position and height. Children added from outside go into the pager, not into
 * this layout, and the indicator's count and visibility follow the pager's child count. A listener
 * on the pager moves the indicator's highlight as the pager scrolls and selects its index when a
 * page aligns.
 */
package com.bralavo.trial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class PagerContainer extends LinearLayout {
    /**
     * Null when the show mode disables the indicator.
     */
    PageIndicator indicator;
    WorkspaceLayout pager;
    private int showMode;
    private int indicatorHeight;
    private int indicatorPosition;
    private boolean indicatorEnabled;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Order matters: buildChildren reads the fields that readAttributes sets.
        initOrientation();
        readAttributes(context, attrs);
        buildChildren(context, attrs);
    }

    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final LayoutAttributes attrMapper =
                AttributeMapperCache.getMapper(LayoutAttributes.class);
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, attrMapper.getIndices());

        // A show mode of 0 leaves out the indicator entirely, and 2 also turns on its fade
        // animation.
        setShowMode(attrMapper.getColumns(attributes));
        indicatorPosition = attrMapper.getRows(attributes);
        indicatorHeight = attrMapper.getItemWidth(attributes);
        attributes.recycle();
    }

    private void buildChildren(Context context, AttributeSet attrs) {
        // Scrollable pager
        final WorkspaceLayout pager = new WorkspaceLayout(context, attrs);
        pager.setId(DisplayUtils.getQuinaryConfigInt(ResourceIds.pager));
        this.pager = pager;

        // Screens indicator
        PageIndicator indicator = null;
        if (indicatorEnabled) {
            indicator = new PageIndicator(context, attrs);
            indicator.setAnimationEnabled(showMode == 2);
            indicator.setId(DisplayUtils.getQuinaryConfigInt(ResourceIds.pageIndicator));
            this.indicator = indicator;

            final PageIndicator indicatorConst = indicator;
            pager.addScreenListener(new WorkspaceListener() {
                @Override
                public void onScreenSettled(int screen) {
                }

                @Override
                public void onScrollChanged(int newOffset) {
                    final WorkspaceLayout pagerConst = PagerContainer.this.pager;
                    final PageIndicator indicator = indicatorConst;
                    // Total scrollable width of all pages, in pager pixels.
                    float count = pagerConst.getPageWidth() * pagerConst.getChildCount();
                    float width = indicator.getWidth();
                    // Scales the pager offset to the indicator width: 3 pages 400 wide, an
                    // indicator 300 wide and offset 400 give 400 / (1200 / 300) = 100, the start
                    // of the second slot.
                    float ratio = (newOffset) / (count / width);
                    indicator.setOffset((int)ratio);

                }

                @Override
                public void onPageAligned(int screen) {
                    // Keeps the indicator's selected index in step with the page the pager aligns
                    // to.
                    indicatorConst.setSelectedIndex(screen);
                }

            });
        }
        // Only positions 0 and 1 attach the pager and indicator to this layout.
        switch (indicatorPosition) {
            case 0: {
                // Weight 0 with a fixed height keeps the indicator at indicatorHeight, while the
                // pager takes the rest through weight 1.
                if (indicator != null) {
                    // Indicator before pager
                    super.addView(indicator, -1, new LayoutParams(
                            LayoutParams.MATCH_PARENT, indicatorHeight, 0.0F));
                }
                // Scrollable pager
                super.addView(pager, -1, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0F));
                break;
            }
            case 1: {
                // Scrollable pager
                super.addView(pager, -1, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0F));
                if (indicator != null) {
                    // Indicator after pager
                    super.addView(indicator, -1, new LayoutParams(
                            LayoutParams.MATCH_PARENT, indicatorHeight, 0.0F));
                }
                break;
            }
        }
    }

    private void setShowMode(int showMode) {
        // Every mode except 0 enables the indicator.
        indicatorEnabled = true;
        switch (showMode) {
            case 0: {
                indicatorEnabled = false;
                break;
            }
        }
        this.showMode = showMode;
    }

    View getPageView(int page) {
        WorkspaceLayout screensLayout = this.pager;
        // Pages are the pager's children; an index out of range gets null from getChildAt.
        return screensLayout.getChildAt(page);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // buildChildren calls LinearLayout's addView directly, so only outside callers reach this
        // redirect into the pager.
        WorkspaceLayout screensLayout = this.pager;
        screensLayout.addView(child, index, params);
        if (indicator != null) {
            final int newCount = screensLayout.getChildCount();
            final PageIndicator indicator = this.indicator;
            indicator.setCount(newCount);
            // A single page needs no indicator; it shows from the second page on.
            int visibility = this.indicatorEnabled && newCount > 1 ? VISIBLE : GONE;
            indicator.setVisibility(visibility);
        }
    }

    int getPageCount() {
        return pager.getChildCount();
    }
}
