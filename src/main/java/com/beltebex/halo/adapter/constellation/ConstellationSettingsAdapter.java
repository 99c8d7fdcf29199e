/*
 * Shows one row per constellation setting, with the name resolved from its string resource and a
 * toggle that mirrors the setting's checked flag. Tapping the toggle writes the new state back
 * into that same setting object through ToggleClickListener. Rows are recycled through a holder in
 * the tag, so every bind resets both the text and the toggle.
 */
package com.beltebex.halo.adapter.constellation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltebex.halo.R;
import com.beltebex.halo.model.constellation.ConstellationSettingsVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

public class ConstellationSettingsAdapter extends BaseAdapter {
    private List<ConstellationSettingsVo> settings;
    private Activity activity;

    public ConstellationSettingsAdapter(Activity activity, List<ConstellationSettingsVo> settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the setting object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View holderView = convertView;
        ConstellationViewHolder holder;
        ConstellationSettingsVo constellationSettingsVo = settings.get(position);
        // A new holder and row are made only when no recycled view is given.
        if (null == holderView) {
            holder = new ConstellationViewHolder(ConstellationSettingsAdapter.this);
            holderView = LayoutInflater.from(activity).inflate(R.layout.home_list_item_constellation_settings_sub_item, null);
            ViewHintBinder.applyTextResources(holderView, R.layout.home_list_item_constellation_settings_sub_item);
            holder.nameView = (TextView) holderView.findViewById(R.id.constellation_name);
            holder.toggle = (ToggleButton) holderView.findViewById(R.id.toggle_button);
            holderView.setTag(holder);
        } else {
            holder = (ConstellationViewHolder) holderView.getTag();
        }
        String name = HaloUtils.getStringResource(activity, constellationSettingsVo.getNameResid());
        holder.nameView.setText(name);
        // Both branches set the state because a recycled toggle still holds the previous row's
        // value.
        if (constellationSettingsVo.isChecked()) {
            holder.toggle.setChecked(true);
        } else {
            holder.toggle.setChecked(false);
        }
        // setChecked above does not fire an OnClickListener, so binding never writes back; only a
        // user tap reaches ToggleClickListener.
        holder.toggle.setOnClickListener(new ToggleClickListener(ConstellationSettingsAdapter.this, constellationSettingsVo));
        return holderView;
    }
}
