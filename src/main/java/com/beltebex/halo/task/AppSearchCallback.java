/*
 * Turns the online app-store results fetched for an AppSearchTask2 into a single app-search
 * result. It builds a count message, then either hands the result to the task's listener or, when
 * the task has none, opens the search screen directly.
 */
package com.beltebex.halo.task;

import com.beltebex.halo.R;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.model.result.SearchAppResultVO;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.List;

class AppSearchCallback implements ValueListener {
    final AppSearchTask2 task;

    AppSearchCallback(AppSearchTask2 task) {
        this.task = task;
    }

    @Override
    public void onValue(Object obj) {
        List<SearchAppsVO> appsVOs = (List<SearchAppsVO>) obj;
        String msg = HaloUtils.getStringResource(this.task.activity, R.string.txt_find_result_from_web_title);

        // With 3 apps the message is the title string, then "3", then the count suffix.
        msg = msg + appsVOs.size() + HaloUtils.getStringResource(this.task.activity, R.string.txt_find_result_app_num);

        SearchAppResultVO resultVO = new SearchAppResultVO(msg, "SEARCHAPP", appsVOs);

        if (this.task.callback != null) {
            this.task.callback.onResult(resultVO);
        } else {
            SearchNavigator.launchSearchActivity(this.task.activity, this.task.host, true, resultVO, "SEARCHAPP", msg, this.task.keyword);
        }
    }
}
