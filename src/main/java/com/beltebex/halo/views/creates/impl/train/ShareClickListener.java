/*
 * Shares the train list page by capturing a share image and passing its path, with a fixed title
 * and message, to the share helper.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class ShareClickListener implements View.OnClickListener {
    final TrainListPage outer;

    ShareClickListener(TrainListPage outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            String path = HaloUtils.captureShareImage(outer.activity);
            HaloUtils.shareContent(outer.activity, "", "哈啰分享", "小伙伴们，火车数据来自哈啰应用哦～～\n哈啰官方网站：http://appsite.example/intro/ ，直接下载体验APK：http://cdn.appsite.example/download/app.apk", path);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
