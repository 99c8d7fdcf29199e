package com.bralavo.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.WheelInterfaces.Adapters.BaseWheelAdapter;

@SuppressWarnings("deprecation")
class NumberAdapter extends BaseWheelAdapter
{
	final TimePicker picker;
	private final boolean cyclical;
	private final Context context;
	private final int minValue, maxValue;
	
	NumberAdapter(TimePicker picker, Context context, int minValue, int maxValue, 
		boolean cyclical)
	{
		super();
		this.picker = picker;
		this.context = context;
		this.cyclical = cyclical;
		// Bounds given in reverse are swapped, so getCount is at least 1. Equal bounds give a
		// single item.
		this.minValue = minValue < maxValue ? minValue : maxValue;
		this.maxValue =  maxValue > minValue ? maxValue : minValue; 
	}
	
	/**
	 * Hook for subclasses. The minute wheel overrides it to pad single digits.
	 */
	String format(int value)
	{
		return Integer.toString(value);
	}
	
	/**
	 * Hook for subclasses. The hour wheel overrides it to align right.
	 */
	void styleView(TextView view)
	{
		view.setTextAppearance(context, picker.textAppearance);
		view.setGravity(Gravity.CENTER);
	}
	
	@Override
	public int getCount() {
		// Inclusive range. Minutes 0..59 give 60 items, and 12-hour mode 0..11 gives 12.
		return maxValue - minValue + 1;
	}

	@Override
	public Object getItem(int position) 
	{
		// Cyclical wheels map any position back into range, e.g. minute position 61 gives 1.
		int index = isCyclical() ? position % getCount() : position;
		return minValue + index;
	}
	
	@Override
	public long getItemId(int position) 
	{
		int index = isCyclical() ? position % getCount() : position;
		return minValue + index;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView view;
		if (convertView == null)
		{
			view = (TextView) picker.inflater.inflate(TimePicker.itemLayoutRes, parent, false);
		}
		else
		{
			view = (TextView) convertView;
		}
		styleView(view);
		view.setText(format((Integer) getItem(position)));
		return view; 
	}
	
	@Override
	public boolean isCyclical() {
		return cyclical;
	}
}
