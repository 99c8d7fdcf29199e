/*
 * Runs an hour after scheduleTopImageRefresh posts it: finds the first homeTopImage card, gives it
 * the current month and an image for the time of day, and redraws the list. With no such card it
 * still notifies the adapter, which must already exist.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.model.result.HomeTopImageResultVO;
import com.beltebex.halo.util.HaloUtils;

class RefreshTopImageRunnable implements Runnable {
    final HomeCardsController owner;

    RefreshTopImageRunnable(HomeCardsController owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        for (int i = 0; i < owner.cards.size(); i++) {
            if ("homeTopImage".equals(owner.cards.get(i).getAction())) {
                HomeTopImageResultVO vo = (HomeTopImageResultVO) owner.cards.get(i);
                vo.setMonth(HaloUtils.currentMonth());
                vo.setBgImg(owner.pickTopImageByTime());
                // 更新顶部卡片
                owner.cards.set(i, vo);
                break;
            }
        }

        owner.cardAdapter.notifyDataSetChanged();
    }
}
