/*
 * Passes swipe events from the card list to HomeCardsController. Only a left swipe acts,
 * refreshing or removing the card at the swiped position, and every other direction is ignored.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.widget.CardRemoveCallback;
import com.beltebex.halo.widget.SwipeDirection;

/**
 * 卡片刷新监听
 */
class CardRemoveListener implements CardRemoveCallback {
    final HomeCardsController owner;

    CardRemoveListener(HomeCardsController owner){
        this.owner = owner;
    }

    @Override
    public void onCardSwiped(SwipeDirection direction, int currentItem) {
        switch (direction) {
            case LEFT:
                owner.refreshCardAt(currentItem);
                break;
            default:
                break;
        }
    }
}
