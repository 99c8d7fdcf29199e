/*
 * Shows or hides the owner's input layout while the list scrolls. The decision rests on whether a
 * visible row tagged with a HomeTopImageResultVO still reaches down to the bottom edge of that
 * layout on screen. Only the first such tagged row is checked. If no tagged row is on screen, the
 * layout is hidden.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;
import android.widget.AbsListView;

import com.beltebex.halo.model.result.HomeTopImageResultVO;
import com.beltebex.halo.util.HaloUtils;

class HomeImageScrollListener implements AbsListView.OnScrollListener{
    final HomeCardsController owner;
    HomeImageScrollListener(HomeCardsController homeCardsController) {
        this.owner = homeCardsController;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getChildAt counts from the first visible row, so these indexes cover only the rows now
        // on screen.
        for(int i=0;i<visibleItemCount;i++){
            View childAt = view.getChildAt(i);
            if(childAt!=null){
                Object tag = childAt.getTag();
                if(tag !=null && tag instanceof HomeTopImageResultVO){
                    int[] location = new int[2];
                    if(childAt!=null){
                        childAt.getLocationOnScreen(location);
                        int imageTop = location[1];
                        int imageBottom = imageTop + childAt.getHeight();
                        owner.inputLayout.getLocationOnScreen(location);
                        // cardCount is overwritten with the input layout's bottom screen
                        // coordinate. For example, a top of 100 and a height of 48 give 148, and
                        // the layout stays visible while the image bottom is at 148 or lower on
                        // screen.
                        owner.cardCount = location[1] + owner.inputLayout.getHeight();
                        if(owner.cardCount <=imageBottom){
                            HaloUtils.setVisibleIf(true,owner.inputLayout);
                        }else{
                            HaloUtils.setVisibleIf(false,owner.inputLayout);
                        }
                        return;
                    }
                }
            }
        }

        // Reached when none of the visible rows carries the image tag.
        owner.inputLayout.setVisibility(View.GONE);
    }
}
