/*
 * Relays a HomeCardLoader result, used in English mode, to HomeCardsController. A parsed result
 * becomes a card under its own action and the spinner is hidden. A raw result adds nothing and
 * only hides the spinner.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.views.callback.ResultListener;

/**
 * 卡片请求回调
 */
class CardRequestCallback implements ResultListener {
    final HomeCardsController owner;

    CardRequestCallback(HomeCardsController owner){
        this.owner = owner;
    }

    /**
     * 加载卡片数据
     *
     * @param data
     */
    @Override
    public void onResult(BaseResultVO data) {
        owner.addCard(data.getAction(), data);
        owner.hideLoading();
    }

    /**
     * 重置加载数据
     *
     * @param data
     */
    @Override
    public void onRawResult(Object data) {
        owner.resetLoading();
        owner.hideLoading();
    }
}
