/*
 * Caches one row's views so that recycled rows skip findViewById. vo is the item currently bound
 * to the row, and it is rewritten by NearbyListAdapter.getView on every bind.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.nearby.NearByDataEnVo;

public final class NearbyViewHolder {
	public ImageView poiImage;
	public TextView titleView;
	public ImageView groupIcon;
	public ImageView couponIcon;
	public ImageView scoreStar;
	public TextView perCapitaView;
	public ImageView poiNumIcon;
	public TextView addressView;
	public TextView distanceView;
	public TextView typeView;
	
	public ImageView callIcon;
	public ImageView naviIcon;
	public ImageView shareIcon;
	
	public View callLayout;
	public View naviLayout;
	public View shareLayout;
	
	public TextView callText;
	public NearByDataEnVo vo;
	final NearbyListAdapter adapter;
	
	public NearbyViewHolder(NearbyListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
