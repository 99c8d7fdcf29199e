/*
 * Pages a fixed list of prebuilt views through a ViewPager. Each view is added to the container
 * when its page is created and removed when the page is destroyed, and the view itself serves as
 * the page key. Any view with a btn_into child gets a GuideButtonListener, which reads the
 * package-visible listener field of this adapter.
 */
package com.beltebex.halo.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.beltebex.halo.R;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private List<View> views;
    private Context context;
    IndexListener listener;

    public GuidePagerAdapter(Context context, List<View> views, IndexListener listener) {
        this.context = context;
        this.views = views;
        this.listener = listener;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        if (views == null) {
            return 0;
        } else {
            return views.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // A null list or an out-of-range position adds nothing and returns null as the page key.
        if (views != null && views.size() > position) {
            view = views.get(position);
            View btnInto = view.findViewById(R.id.btn_into);
            if (btnInto != null) {
                // Each listener reads adapter.listener when the click happens, so a later change
                // to that field takes effect.
                btnInto.setOnClickListener(new GuideButtonListener(this));
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
