/*
 * Handles a tap on the semantic test screen's search button. It reads the activity's input box and
 * shows a prompt toast if the box is empty; otherwise it starts a SecondarySemanticLoader whose
 * SemanticResultCallback gets back to the activity through this listener.
 */
package com.beltebex.halo.activities.semantic;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.semantic.SecondarySemanticLoader;
import com.beltebex.halo.util.HaloUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * A click event source that does the semantic search.
 * 监听处理搜索按钮
 */

class SearchButtonListener implements View.OnClickListener {
    final SemanticTestActivity activity;

    SearchButtonListener(SemanticTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String userInput = activity.inputView.getText().toString();

        // StringUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // still goes to the loader.
        if (StringUtils.isEmpty(userInput)) {
            activity.showToast(HaloUtils.getStringResource(activity, R.string.txt_input_your_answer));
            return;
        }

        new SecondarySemanticLoader(userInput, new SemanticResultCallback(this)).start();
    }
}
