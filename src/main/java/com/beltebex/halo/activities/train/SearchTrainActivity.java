/*
 * Train results screen on the list_item_train layout; it builds a TrainResultPage on the root view
 * and shows it, with no ViewHintBinder call of its own.
 */
package com.beltebex.halo.activities.train;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.views.creates.impl.train.TrainResultPage;

public class SearchTrainActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_train;
    }

    @Override
    public void initLogic() {
        new TrainResultPage(this, logicView).show();
    }
}
