/*
 * Feeds a list view of apps to uninstall. Each row shows the app title and an uninstall button
 * that opens the system delete screen, passing the value from getClassname as the package name.
 * Rows are recycled through a holder kept in the row's tag, and the caller's list reference is
 * kept as given.
 */
package com.beltebex.halo.adapter.apps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.ArrayList;
import java.util.List;

public class UninstallAdapter extends BaseAdapter {
    Activity activity;
    private List<AppsVO> apps = new ArrayList<AppsVO>();

    public UninstallAdapter(Activity activity, List<AppsVO> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    public AppsVO getApp(int position) {
        return apps.get(position);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View holderView = convertView;
        AppsVO app = getApp(position);
        UninstallViewHolder applicationViewHolder;
        // A row is inflated and its views are looked up only when no recycled view is given.
        if (holderView == null) {
            holderView = LayoutInflater.from(activity).inflate(R.layout.list_item_unistall_sub_item, null);
            ViewHintBinder.applyTextResources(holderView, R.layout.list_item_unistall_sub_item);
            applicationViewHolder = new UninstallViewHolder(UninstallAdapter.this);
            applicationViewHolder.iconView = (ImageView) holderView.findViewById(R.id.img_app_icon);
            applicationViewHolder.titleView = (TextView) holderView.findViewById(R.id.txt_app_name);
            applicationViewHolder.uninstallButton = (TextView) holderView.findViewById(R.id.btn_unistall);
            holderView.setTag(applicationViewHolder);
        } else {
            applicationViewHolder = (UninstallViewHolder) holderView.getTag();
        }
        String title = app.getTitle();
        String classname = app.getClassname();
        applicationViewHolder.titleView.setText(title);
        // The listener is replaced on each bind so that a recycled row's button acts on this row's
        // package, not the one the row showed before.
        applicationViewHolder.uninstallButton.setOnClickListener(new UninstallClickListener(UninstallAdapter.this, classname));
        return holderView;
    }
}
