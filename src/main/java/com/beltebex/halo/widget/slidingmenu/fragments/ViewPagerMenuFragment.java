package com.beltebex.halo.widget.slidingmenu.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltebex.halo.location.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * The sliding menu's centre: a pager whose page is the home panel that MainActivity published as
 * AppState.headerView; it starts the panel's HomeCardsController (AppState.homeController). The
 * listener, which may be set before the pager exists, hears the page shown at start and every page
 * selected after.
 */
public class ViewPagerMenuFragment extends Fragment {

    private PageSelectedListener listener;
    private ViewPager viewPager;
    private final List<View> pages = new ArrayList<View>();

    public void setListener(PageSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isFirstPage() {
        return viewPager == null || viewPager.getCurrentItem() == 0;
    }

    public boolean isLastPage() {
        return viewPager == null || viewPager.getCurrentItem() == pages.size() - 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pages.clear();
        pages.add(AppState.headerView);
        viewPager = new ViewPager(getActivity());
        viewPager.setAdapter(new PanelAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        return viewPager;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppState.homeController.create();
        if (listener != null) {
            listener.onItemSelected(viewPager.getCurrentItem());
        }
    }

    /** One page per view in pages. */
    private class PanelAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
