/*
 * Lists transit route options, one row per TransitRouteLine, showing the chain of vehicles taken,
 * the total duration and distance, and the total walking distance. getView walks each line's steps
 * to build the vehicle chain and sum the walking, then formats the numbers with HaloUtils. Rows
 * are reused through a TransitRouteViewHolder kept in each row's tag.
 */
package com.beltebex.halo.adapter.route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

import java.util.List;

public class TransitRouteAdapter extends BaseAdapter {
	private Activity activity;
	private List<TransitRouteLine> lines;
	private LayoutInflater inflater;
	
	public TransitRouteAdapter(Activity activity, final List<TransitRouteLine> lines) {
		this.activity = activity;
		this.lines = lines;
		this.inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		return (this.lines==null ? 0 : this.lines.size());
	}

	@Override
	public Object getItem(int position) {
		return this.lines.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransitRouteViewHolder viewHolder = null;
		// Views are looked up once per inflated row; recycled rows reuse the cached holder.
		if (convertView == null) {
			viewHolder = new TransitRouteViewHolder(this);
			convertView = inflater.inflate(R.layout.activity_routeplan_bus_sub_item, null);
			viewHolder.busNoView = (TextView) convertView.findViewById(R.id.txt_bus_no);
			viewHolder.costTimeView = (TextView) convertView.findViewById(R.id.txt_cost_time);
			viewHolder.distanceView = (TextView) convertView.findViewById(R.id.txt_distance);
			viewHolder.walkView = (TextView) convertView.findViewById(R.id.txt_walk);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TransitRouteViewHolder) convertView.getTag();
		}
		
		TransitRouteLine line = this.lines.get(position);
		viewHolder.line = line;
		
		// 计算乘客的步行的长度，以及公车线号
		String busNo = "";
		// Summed only from steps of type WAKLING, unlike the total distance, which comes from the
		// line itself.
		int walkDistance = 0;
		// Counts every bus or subway step, including those past the display limit.
		int count = 0;
		List<TransitRouteLine.TransitStep> allSteps = line.getAllStep();
		for (TransitRouteLine.TransitStep step : allSteps) {
			TransitRouteStepType stepType = step.getStepType();
			if (stepType == TransitRouteStepType.WAKLING) {
				walkDistance += step.getDistance();
			} else if (TransitRouteStepType.BUSLINE.equals(stepType) || TransitRouteStepType.SUBWAY.equals(stepType)) {
				String title = step.getVehicleInfo().getTitle();
				// Only the first four titles are joined with arrows; titles A, B, C, D, E give
				// "A→B→C→D" and E is dropped.
				if (count < 4) { // 最多显示前4条公车
					if (count == 0) {
						busNo += title;
					} else {
						busNo += "→" + title;
					}
				}
				count++;
			}
		}

		// Stays empty when the line has no bus or subway step.
		viewHolder.busNoView.setText(busNo);
		viewHolder.costTimeView.setText(HaloUtils.formatDuration(line.getDuration()));
		viewHolder.distanceView.setText(HaloUtils.formatDistance(line.getDistance()));
		viewHolder.walkView.setText(HaloUtils.formatDistance(walkDistance));

		return convertView;
	}
	
}
