/*
 * Shows one route's steps as a numbered list in which plain String entries act as place labels.
 * The steps list mixes the map SDK's driving, walking and transit steps with Strings, and getView
 * picks the displayed text by checking each element's runtime type. A String at position 0 draws
 * the start marker, a String anywhere else draws the end marker, and every other step shows its
 * list position as its number.
 */
package com.beltebex.halo.adapter.route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.DrivingRouteLine.DrivingStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.WalkingRouteLine.WalkingStep;
import com.beltebex.halo.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("SimpleDateFormat")
public class RouteStepAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Any element that is not one of the three step types is cast to String, so other element
	 * types fail with ClassCastException at bind time.
	 */
	private List<Object> steps; // DrivingStep & WalkingStep & TransitStep & String
	private LayoutInflater inflater;
	private String startLabel;
	private String endLabel;
	
	public RouteStepAdapter(Activity activity, List<Object> steps, String startLabel, String endLabel) {
		this.activity = activity;
		this.steps = steps;
		this.startLabel = startLabel;
		this.endLabel = endLabel;
		this.inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		return this.steps==null ? 0 : this.steps.size();
	}

	@Override
	public Object getItem(int position) {
		return this.steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteStepViewHolder viewHolder = null;
		// Views are looked up once per inflated row; recycled rows reuse the holder from the tag.
		if (convertView == null) {
			viewHolder = new RouteStepViewHolder(this);
			convertView = inflater.inflate(R.layout.activity_routeplan_detail_item1, null);
			viewHolder.startLine = convertView.findViewById(R.id.route_detail_start);
			viewHolder.endLine = convertView.findViewById(R.id.route_detail_end);
			viewHolder.sortView = (TextView) convertView.findViewById(R.id.txt_sort);
			viewHolder.infoView = (TextView) convertView.findViewById(R.id.txt_info);
			viewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RouteStepViewHolder) convertView.getTag();
		}
		
		Object step = this.steps.get(position);
		
		// 区分是最终节点（地点名称）还是中间节点（方向提示）
		String instructions = null;
		boolean isLabel = false;
		// Driving and walking steps prefer the entrance instruction and fall back to the general
		// instruction when it is null or empty.
		if (step instanceof DrivingStep) {
			DrivingStep drivingStep = (DrivingStep) step;
			instructions = drivingStep.getEntraceInstructions();
			if(StringUtils.isEmpty(instructions)) {
				instructions = drivingStep.getInstructions();
			} else {
				isLabel = false;
			}
		} else if (step instanceof WalkingStep) {
			WalkingStep walkingStep = (WalkingStep) step;
			instructions = walkingStep.getEntraceInstructions();
			if(StringUtils.isEmpty(instructions)) {
				instructions = walkingStep.getInstructions();
			} else {
				isLabel = false;
			}
		} else if (step instanceof TransitStep) {
			TransitStep transitStep = (TransitStep) step;
			instructions = transitStep.getInstructions();
			isLabel = false;
			
			if(StringUtils.isEmpty(instructions)) {
				instructions = transitStep.getInstructions();
			} else {
				isLabel = false;
			}
		} else {
			instructions = (String) step;
			isLabel = true;
		}
		
		// Labels carry no number; a label at position 0 keeps the bottom line that connects to the
		// next row, while a label elsewhere hides it and shows the end marker.
		if (isLabel) {
			viewHolder.sortView.setText(null);
			// All three visibilities are set in every branch because a recycled row may still hold
			// another row's marker state.
			if (position == 0) {
				viewHolder.startLine.setVisibility(View.VISIBLE);
				viewHolder.endLine.setVisibility(View.GONE);
				viewHolder.bottomLine.setVisibility(View.VISIBLE);
			} else {
				viewHolder.startLine.setVisibility(View.GONE);
				viewHolder.endLine.setVisibility(View.VISIBLE);
				viewHolder.bottomLine.setVisibility(View.GONE);
			}
			
		} else {
			// The number is the list position, so with a start label at position 0 the first real
			// step reads 1.
			viewHolder.sortView.setText(String.valueOf(position));
			viewHolder.startLine.setVisibility(View.GONE);
			viewHolder.endLine.setVisibility(View.GONE);
			viewHolder.bottomLine.setVisibility(View.VISIBLE);
		}
		
		viewHolder.infoView.setText(instructions);
		
		return convertView;
	}
	
}
