/*
 * Lists place-search results as title and address rows, highlighting the current search keyword
 * inside each title. The caller replaces results with setPois and the keyword with setKeyword;
 * neither refreshes the list, so notifyDataSetChanged has to follow. Rows are reused through a
 * PoiViewHolder stored in each row's tag.
 */
package com.beltebex.halo.adapter.route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.beltebex.halo.R;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("SimpleDateFormat")
public class PoiSearchAdapter extends BaseAdapter {
	Activity activity;
	private List<PoiInfo> pois;
	private String keyword;
	private LayoutInflater inflater;
	
	public PoiSearchAdapter(Activity activity, final List<PoiInfo> pois) {
		this.activity = activity;
		this.pois = pois;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPois(List<PoiInfo> pois) {
		this.pois = pois;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter shows no rows before any results are set.
		return this.pois==null ? 0 : this.pois.size();
	}

	@Override
	public Object getItem(int position) {
		return this.pois.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiViewHolder viewHolder = null;
		PoiInfo poi = this.pois.get(position);
		
		// Views are looked up once per inflated row; recycled rows take the cached holder from the
		// tag.
		if (convertView == null) {
			viewHolder = new PoiViewHolder(this);
			convertView = inflater.inflate(R.layout.home_list_item_route_plan_place_select_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.home_list_item_route_plan_place_select_sub_item);
			
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.poi_title);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.poi_address);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PoiViewHolder) convertView.getTag();
		}

		viewHolder.poi = poi;
		String allName = poi.name;
		
		// Every literal, case-sensitive occurrence of the keyword is wrapped in a blue font tag;
		// with keyword "Park", the name "Park Road" becomes the tagged word "Park" followed by "
		// Road".
		if (!StringUtils.isEmpty(this.keyword)) {
			String colorString = "<font color=\"" + "#0000ff" + "\">" + this.keyword + "</font>";
			allName = allName.replace(this.keyword, colorString);
		}
		
		// Parsed as HTML so the font tag appears as coloured text.
		viewHolder.titleView.setText(Html.fromHtml(allName));
		viewHolder.addressView.setText(poi.address);
		
		return convertView;
	}
	
}
