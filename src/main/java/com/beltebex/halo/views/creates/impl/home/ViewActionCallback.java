/*
 * Turns a click on a shown item view into a home card. It builds a view result of type 1 holding
 * the clicked view, answer, tag and the action given at construction, and passes it to
 * HomeCardsController.addCard. Constellation cards added this way are later matched by their tag
 * in syncConstellationCards, and a cancel adds nothing.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.views.callback.ItemListener;

/**
 * 特定返回onItemClick接口实现
 */
class ViewActionCallback implements ItemListener {
    final HomeCardsController owner;
    private final String actionName;

    ViewActionCallback(HomeCardsController owner, String actionName){
        this.owner = owner;
        this.actionName = actionName;
    }

    /**
     * 选择点击事件
     * @param view
     * @param answer
     * @param tag
     */
    @Override
    public void onItemClick(View view, String answer, Object tag) {
        BaseViewResultVO resultVO = new BaseViewResultVO();
        resultVO.setResultType(1);
        resultVO.setView(view);
        resultVO.setAction(actionName);
        resultVO.setAnswer(answer);
        resultVO.setTag(tag);
        owner.addCard(actionName, resultVO);
    }

    /**
     * 取消点击事件
     */
    @Override
    public void onCancel() {

    }
}
