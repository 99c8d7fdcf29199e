/*
 * Receives the online song list from MusicSearchTask and forwards it on behalf of the
 * MusicNameTask that started the search, reading that task's action, source, activity, view and
 * callback fields.
 */
package com.beltebex.halo.task;

import com.beltebex.halo.R;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.model.music.MusicNewVO;
import com.beltebex.halo.model.result.MusicResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.List;

/**
 * callback from {@link MusicSearchTask}
 * 
 */
class MusicSearchCallback implements ValueListener {

    final MusicNameTask task;

    MusicSearchCallback(MusicNameTask task) {
        this.task = task;
    }

    @Override
    public void onValue(Object value) {

        // A null list with a listener becomes a "no music found" answer; with no listener a null
        // list ends here without navigating.
        if (value != null) {
            List<MusicNewVO> list = (List<MusicNewVO>) value;
            MusicResultVO resultVO = new MusicResultVO("", task.action, list);

            if (task.callback == null) {
                // navigate to search activity
                SearchNavigator.launchSearchActivity(task.activity, task.view, false, resultVO, task.action,
                        "", task.source);
            } else {
                task.callback.onResult(resultVO);
            }

        } else if (task.callback != null) {
            task.callback.onResult(HaloUtils.createNormalResult(task.activity, R.string.no_music_was_found));
        }
    }
}
