/*
 * Sports event screen on the activity_en_sports layout. It applies that layout's text resources to
 * the root view through ViewHintBinder, then builds an EventListCard on the same view and shows
 * it.
 */
package com.beltebex.halo.activities.sports;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.sports.EventListCard;

public class EnCommonSportsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_en_sports;
    }

    @Override
    public void initLogic() {
        ViewHintBinder.applyTextResources(logicView, R.layout.activity_en_sports);
        new EventListCard(this, logicView).show();
    }
}
