/*
 * Shows one row per flight with its name, departure and arrival times and airports, and the trip
 * length. getView recycles rows through a FlightViewHolder kept in the view tag, parses both time
 * strings with a millisecond date-time pattern after turning "T" into a space, and prints each as
 * hours and minutes. When both times parse, their difference goes through formatDuration; a time
 * that fails to parse shows as empty and leaves the duration empty. setFlights swaps the whole
 * list.
 */
package com.beltebex.halo.plane.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.plane.en.HaloNewFlightEnVo;
import com.beltebex.halo.util.ViewHintBinder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class FlightAdapter extends BaseAdapter {
	
	
	/**
	 * Needs date, a space, then time with seconds and milliseconds, e.g. a time part of
	 * "08:30:00.000"; text missing the ".SSS" part makes parse throw ParseException.
	 */
	private DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	private DateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	private Activity activity;
	private LayoutInflater inflater;
	private List<HaloNewFlightEnVo> flights;
	private String fromCity;
	private String toCity;

	public FlightAdapter(Activity activity,	List<HaloNewFlightEnVo> flights,
			String fromCity, String toCity) {
		this.activity = activity;
		this.flights = flights;
		this.fromCity = fromCity;
		this.toCity = toCity;

		inflater = LayoutInflater.from(activity);
	}

	// xxh xxmin
	private String formatDuration(long diffMillis) {
		// Whole hours come from integer division and minutes from the remainder: 9,000,000 ms
		// gives 2 h and 1,800,000 ms left, so "2h 30min"; 2,700,000 ms has zero hours and gives
		// just "45min". A negative difference skips the hours part and yields negative minutes,
		// e.g. -1,800,000 gives "-30min".
		String duration = "";

		int hours = (int) (diffMillis / DateUtils.HOUR_IN_MILLIS);
		if (hours > 0) {
			duration += hours + "h ";
		}

		int minutes = (int) (diffMillis % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS);
		duration += minutes + "min";
		return duration;
	}

	/** Replaces the flight list. */
	public void setFlights(List<HaloNewFlightEnVo> flights) {
		// Only swaps the reference; the caller must call notifyDataSetChanged for the list to
		// redraw.
		this.flights = flights;
	}

	@Override
	public int getCount() {
		// A null list means zero rows, so getItem and getView, which read the list directly, are
		// not reached.
		return flights == null ? 0 : flights.size();
	}

	@Override
	public Object getItem(int position) {
		return flights.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HaloNewFlightEnVo vo = flights.get(position);

		FlightViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new FlightViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_en_plane_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_en_plane_sub_item);
			viewHolder.logoView = (ImageView) convertView.findViewById(R.id.plane_logo);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.plane_name);
			viewHolder.startTimeView = (TextView) convertView.findViewById(R.id.start_time);
			viewHolder.startStationView = (TextView) convertView.findViewById(R.id.start_station);
			viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.end_time);
			viewHolder.endStationView = (TextView) convertView.findViewById(R.id.end_station);
			viewHolder.useTimeView = (TextView) convertView.findViewById(R.id.use_time);
			viewHolder.discountView = (TextView) convertView.findViewById(R.id.discount);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_img);
			viewHolder.cabinLayout = (LinearLayout) convertView.findViewById(R.id.cabin_linear);
			// Stored so the else branch can reuse the looked-up views on recycle.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FlightViewHolder) convertView.getTag();
		}
		viewHolder.flight = vo;
		
		// Carrier code and flight number are joined with no space, e.g. "CA" and "1234" give
		// "CA1234"; a non-null company name is put in front with a space.
		String name = vo.getCarrierFsCode() + vo.getFlightNumber();
		if(vo.getAirPortCompany()!=null){
			name = vo.getAirPortCompany()+" "+name;
		}
		viewHolder.nameView.setText(name);;
		
		Date departureTime = null;
		Date arrivalTime = null;
		try {
			// replaceAll swaps every "T", so a value with a "T" separator matches the
			// space-separated pattern.
			departureTime = dateTimeFormat.parse(vo.getDepartureTime().replaceAll("T", " "));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Left null on a parse failure, which shows as an empty time.
		viewHolder.startTimeView.setText(departureTime == null ? "" : timeFormat.format(departureTime));;
		
		String startStation = vo.getDepartureAirportFsCode();
		viewHolder.startStationView.setText(startStation);
		
		
		try {
			arrivalTime = dateTimeFormat.parse(vo.getArrivalTime().replaceAll("T", " "));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		viewHolder.endTimeView.setText(arrivalTime == null ? "" : timeFormat.format(arrivalTime));;
		
		
		String endStation = vo.getArrivalAirportFsCode();
		viewHolder.endStationView.setText(endStation);
		
		String useTime = "";
		// Both times are needed; if either failed to parse the duration stays empty.
		if (departureTime != null && arrivalTime != null) {
			long diff = arrivalTime.getTime() - departureTime.getTime();
			useTime = formatDuration(diff);
		}
		// Set even when empty so a recycled row does not keep the previous flight's duration.
		viewHolder.useTimeView.setText(useTime);

		return convertView;
	}	
}
