/*
 * Lists subscription options, each with an icon, a localized name, a description shown only in
 * English mode, and either an on/off toggle or an enter arrow. Toggle changes go to
 * SubscriptionToggleListener, which stores the state under the record's shared-preference key.
 * getView detaches the old listener before setting the checked state from the record and attaches
 * a new one after, so binding a recycled row writes no preference.
 */
package com.beltebex.halo.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.subscription.SubscriptionVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

/**
 * 订阅适配器
 */
public class SubscriptionAdapter extends BaseAdapter {

    /**
     * Package-visible so SubscriptionToggleListener can pass it as the context when saving
     * preferences.
     */
    Activity activity;
    private List<SubscriptionVO> subscriptions;

    public SubscriptionAdapter(Activity activity, List<SubscriptionVO> subscriptions) {
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    public SubscriptionVO getSubscription(int position) {
        return subscriptions.get(position);
    }

    @Override
    public int getCount() {
        return subscriptions.size();
    }

    @Override
    public Object getItem(int position) {
        return getSubscription(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get the subscription record.
        SubscriptionVO subscriptionVO = subscriptions.get(position);
        SubscriptionViewHolder h;
        if (convertView == null) {
            h = new SubscriptionViewHolder(this);

            convertView = LayoutInflater.from(activity).inflate(R.layout.home_list_item_subscription_sub_item, null);
            ViewHintBinder.applyTextResources(convertView, R.layout.home_list_item_subscription_sub_item);
            h.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            h.nameView = (TextView) convertView.findViewById(R.id.txt_subscription_name);
            h.descView = (TextView) convertView.findViewById(R.id.txt_subscription_desc);
            h.toggle = (ToggleButton) convertView.findViewById(R.id.toggle_button);
            
            h.enterView = (ImageView) convertView.findViewById(R.id.img_enter);

            // save the info in view holder.
            convertView.setTag(h);
        } else {
            // get the info in view holder, and set the contents of view.
            h = (SubscriptionViewHolder) convertView.getTag();
        }

        h.subscription = subscriptionVO;

        // Set on every bind so a recycled row shows this record's icon resource.
        h.iconView.setBackgroundResource(subscriptionVO.getIcon());
        h.nameView.setText(LocaleConfig.getString(subscriptionVO.getNameResid()));

        // AppState.englishMode is read at bind time, so rows already shown change only when the
        // list is redrawn.
        if (AppState.englishMode) {
            HaloUtils.setVisibleIf(true, h.descView);
            h.descView.setText(LocaleConfig.getString(subscriptionVO.getDescriptionResid()));
        } else {
            HaloUtils.setVisibleIf(false, h.descView);
        }
        
        String key = subscriptionVO.getSharePreferceKey();
        // These two keys show the enter arrow instead of the toggle; both views are set on each
        // bind because either state may be left over from the row's previous use.
        if(key.equals("sp_show_remind") || key.equals("sp_show_common_place")){
            HaloUtils.setVisibleIf(false, h.toggle);
            HaloUtils.setVisibleIf(true, h.enterView);
        }else{
        	HaloUtils.setVisibleIf(true, h.toggle);
            HaloUtils.setVisibleIf(false, h.enterView);
        }
        
        
        // Without removing the listener first, setChecked on a recycled row would fire the
        // previous row's listener and store this record's state under that row's key.
        h.toggle.setOnCheckedChangeListener(null);
        if(subscriptionVO.isChecked()) {
            h.toggle.setChecked(true);
        } else {
            h.toggle.setChecked(false);
        }
        // Attached for every row, including the two whose toggle is hidden.
        h.toggle.setOnCheckedChangeListener(new SubscriptionToggleListener(this, key));

        return convertView;
    }
}
