/*
 * Feeds a list view of apps found by search. Each row shows the app name cut to 18 characters, the
 * app image loaded through Universal Image Loader with HaloUtils' default options, and a download
 * icon whose tap opens the confirmation dialog. Rows are recycled through a holder kept in the
 * row's tag, and the caller's list reference is kept, so count and items follow that list.
 */
package com.beltebex.halo.adapter.apps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.beltebex.halo.R;
import com.beltebex.halo.a.cards.FadeInImageListener;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.ArrayList;
import java.util.List;

public class SearchAppsAdapter extends BaseAdapter {
    /**
     * Package-private because the download listeners reach the activity through adapter.activity.
     */
    Activity activity;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private List<SearchAppsVO> searchApps = new ArrayList<SearchAppsVO>();
    private ImageLoadingListener imageLoadingListener = new FadeInImageListener();

    public SearchAppsAdapter(Activity activity, List<SearchAppsVO> searchApps) {
        this.activity = activity;
        this.searchApps = searchApps;
    }

    public SearchAppsVO getApp(int position) {
        return searchApps.get(position);
    }

    @Override
    public int getCount() {
        return searchApps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View holderView = convertView;
        SearchAppsVO app = getApp(position);
        SearchAppsViewHolder searchAppsViewHolder;
        // A row is inflated and its views are looked up only when no recycled view is given;
        // otherwise the cached holder is read back from the tag.
        if (holderView == null) {
            holderView = LayoutInflater.from(activity).inflate(R.layout.list_item_search_apps_sub_item, null);
            ViewHintBinder.applyTextResources(holderView, R.layout.list_item_search_apps_sub_item);
            searchAppsViewHolder = new SearchAppsViewHolder(SearchAppsAdapter.this);
            searchAppsViewHolder.appIcon = (ImageView) holderView.findViewById(R.id.img_app);
            searchAppsViewHolder.appName = (TextView) holderView.findViewById(R.id.txt_app_name);
            searchAppsViewHolder.downloadIcon = (ImageView) holderView.findViewById(R.id.icon_download);
            holderView.setTag(searchAppsViewHolder);
        } else {
            searchAppsViewHolder = (SearchAppsViewHolder) holderView.getTag();
        }
        String appName = app.getAppName();
        // Example: "Calculator Pro Deluxe" has 21 characters and becomes "Calculator Pro Del".
        // Names of 18 characters or fewer are shown unchanged.
        if (appName.length() > 18) {
            appName = appName.substring(0, 18);
        }
        searchAppsViewHolder.appName.setText(appName);
        imageLoader.displayImage(app.getAppImg(), searchAppsViewHolder.appIcon, HaloUtils.defaultImageOptions());
        // A fresh listener is set on every bind, replacing the one left on a recycled row, so a
        // tap always targets this position's app.
        searchAppsViewHolder.downloadIcon.setOnClickListener(new DownloadClickListener(SearchAppsAdapter.this, app));
        return holderView;
    }
}
