/*
 * Train detail screen on the list_item_train_detail_info layout. It first applies that layout's
 * text resources to the root view, then lets TrainDetailCreator fill the view through create().
 */
package com.beltebex.halo.activities.train;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.train.TrainDetailCreator;

public class SearchTrainDetailInfoActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_train_detail_info;
    }

    @Override
    public void initLogic() {
        // This runs before create(), so if create() writes to the same views, its values are the
        // ones that remain.
        ViewHintBinder.applyTextResources(logicView, R.layout.list_item_train_detail_info);
        new TrainDetailCreator(this, logicView).create();
    }

}
