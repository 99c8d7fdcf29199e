package com.bralavo.widget.wheel;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.WheelInterfaces.Adapters.BaseWheelAdapter;

import java.util.Calendar;

/**
 * Two entries. Position 0 is AM and position 1 is PM, matching Calendar.AM and Calendar.PM, which
 * TimePicker.getHour compares against.
 */
class AmPmAdapter extends BaseWheelAdapter
{
	private final String[] amPmLabels = {
		DateUtils.getAMPMString(Calendar.AM).toUpperCase(), 
		DateUtils.getAMPMString(Calendar.PM).toUpperCase()};
	
	final TimePicker picker;
	
	private final Context context;
	
	AmPmAdapter(TimePicker picker, Context context)
	{
		super();
		this.picker = picker;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return amPmLabels.length;
	}

	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView view;
		if (convertView == null)
		{
			view = (TextView) picker.inflater.inflate(TimePicker.itemLayoutRes, parent, false);
			// Text appearance is applied only on fresh inflation. Recycled views keep what they
			// had.
			view.setTextAppearance(context, picker.textAppearance);
		}
		else
		{
			view = (TextView) convertView;
		}
		view.setText(amPmLabels[position]);
		return view; 
	}
}
