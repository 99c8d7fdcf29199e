/*
 * Reached from requestData only when no stored result was found. Only the English-mode branch can
 * take the uninstall shortcut, via handleQuery; the other branch always goes to the remote loader.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.NetworkListener;

// 搜索结果页网络状态回调。
//
//   离线 → 隐藏 Loading 并展示网络错误提示
//   在线 → 英文模式走 handleQuery()，否则走 searchRemote()

class ResultErrorCallback implements NetworkListener {

    final SemanticResultView outer;

    ResultErrorCallback(SemanticResultView outer) {
        this.outer = outer;
    }

    @Override
    public void onOffline() {
        // 离线时隐藏Loading动画并提示网络错误
        this.outer.hideLoading();
        HaloUtils.showNetworkError(this.outer.activity);
    }

    @Override
    public void onOnline() {
        // AppState.englishMode is read when connectivity is reported, not when the check was
        // started.
        if (AppState.englishMode) {
            this.outer.handleQuery();
        } else {
            // 将问句 URL 编码后交给 PrimarySemanticLoader
            this.outer.searchRemote();
        }
    }
}
