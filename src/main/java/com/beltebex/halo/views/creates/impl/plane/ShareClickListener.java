/*
 * Share-button handler that gets a share image path from HaloUtils for the activity. It passes
 * that path, a title and a fixed text to HaloUtils.shareContent. Any failure is only printed.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class ShareClickListener implements View.OnClickListener {
    final PlaneResultView owner;

    ShareClickListener(PlaneResultView planeResultView) {
        owner = planeResultView;
    }

    @Override
    public void onClick(View v) {

        try {
            String path = HaloUtils.captureShareImage(owner.activity);
            HaloUtils.shareContent(owner.activity, "",  "哈啰分享", "小伙伴们，飞机数据数据来自哈啰应用哦～\n哈啰官方网站：http://www.app-site.example/hello/ ，直接下载体验APK：http://cdn.app-site" +
                    ".example/app/download.apk",path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
