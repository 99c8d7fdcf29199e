/*
 * Unlike the direct and batch callbacks, it does not increase actionCount. A card is appended
 * under the type the result reports, and a raw result produces the failure tip titled for the
 * fixed UNINSTALL type.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.views.callback.ResultListener;

// "卸载"指令的回调：成功时把结果展示为卡片，失败时展示加载失败提示。

class UninstallCallback implements ResultListener {

    final SemanticResultView outer;

    UninstallCallback(SemanticResultView outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(BaseResultVO result) {
        this.outer.addResult(result.getAction(), result);
    }

    @Override
    public void onRawResult(Object raw) {
        this.outer.showLoadFailure("UNINSTALL");
    }
}
