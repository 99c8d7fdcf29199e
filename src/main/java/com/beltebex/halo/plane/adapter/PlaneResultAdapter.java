/*
 * Shows one row per flight result with name, times, airports, an economy price and discount, and
 * two cabin slots. getView reads the first cabin's pid as JSON into a PlaneCabinInnerInfo for the
 * price and the raw discount string, parses that string, writes the number back onto the first
 * cabin and binds that cabin as the economy slot. The second slot gets the cabin chosen by
 * pickCabin in sub-class order A, K, F, P, and bindCabin leaves it untouched when none matches.
 * Times are reformatted with two-digit hours, and airport labels join the city name, the airport
 * name and "机场".
 */
package com.beltebex.halo.plane.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltebex.halo.R;
import com.beltebex.halo.model.plane.result.PlaneCabin;
import com.beltebex.halo.model.plane.result.PlaneCabinInnerInfo;
import com.beltebex.halo.model.plane.result.PlaneResultItem;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class PlaneResultAdapter extends BaseAdapter {
	

	
	private Activity activity;
	private LayoutInflater inflater;
	private List<PlaneResultItem> items;
	private String departureCity;
	private String arrivalCity;
	

	public PlaneResultAdapter(Activity activity,	List<PlaneResultItem> items,
			String departureCity, String arrivalCity) {
		this.activity = activity;
		this.items = items;
		this.departureCity = departureCity;
		this.arrivalCity = arrivalCity;

		inflater = LayoutInflater.from(activity);
	}
	
	/**
	 * 这里的折扣解析成这样： 10代表全票
	 */
	private float parseDiscount(String json){
		// Takes the text between the last "#" before the final character and the final character:
		// "ab#8.5#" has trimmed "ab#8.5", last "#" at 2, so substring(3, 6) is "8.5". With no "#"
		// the index is -1 and everything but the last character is parsed. Non-numeric text gives
		// 0, while an empty string throws from substring, which sits outside the try.
		String trimmed = json.substring(0, json.length()-1);
		
		int index = trimmed.lastIndexOf("#");
		String tool = json.substring(index + 1, json.length() - 1);
		float result = 0;
		try{
			result = Float.parseFloat(tool);
		}catch(Exception e){
			
		}
		return result;
	}
	
	/**
	 * 返回一个“A K F P”类型中的一个
	 */
	private PlaneCabin pickCabin(List<PlaneCabin> cabins){
		// Each slot keeps the first position of one sub-class (A, K, F, P); -1 means not seen yet,
		// and the else-if chain lets a cabin fill at most one slot.
		PlaneCabin result = null;
		int[] indexs = new int[4];
		for(int i = 0; i<indexs.length; i++){
			indexs[i] = -1;
		}
		
		int index = 0;
		for(PlaneCabin cabin : cabins){
			if(indexs[0] == -1 && "A".equals(cabin.getSubClass())){
				indexs[0] = index;
			}else if(indexs[1] == -1 && "K".equals(cabin.getSubClass())){
				indexs[1] = index;
			}else if(indexs[2] == -1 && "F".equals(cabin.getSubClass())){
				indexs[2] = index;
			}else if(indexs[3] == -1 && "P".equals(cabin.getSubClass())){
				indexs[3] = index;
			}
			index ++;
		}
		
		// Priority is by sub-class, not list order: sub-classes [F, K, A] fill {2, 1, 0, -1} and
		// the A cabin at 2 is returned. No match returns null.
		for(int i : indexs){
			if(i != -1){
				return cabins.get(i);
			}
		}
		
		return result;
	}
	
	private String formatDiscount(float discount){
		// Only exactly 10 reads "全票"; other values use float text, so 8 gives "8.0折" and a failed
		// parse (0) gives "0.0折".
		String result = "全票";
		if(discount == 10){
			
		}else{
			result = discount+"折";
		}
		
		return result;
	}
	
	private void bindCabin(View rootView, PlaneCabin cabin, String classX){
		// A missing slot view or a null cabin (pickCabin found no match) leaves the slot's texts
		// as they were; each text view is also optional within the slot.
		if(rootView == null || cabin == null){
			return;
		}
		
		TextView type_tv = (TextView) rootView.findViewById(R.id.ticket_type);
		TextView price_tv = (TextView) rootView.findViewById(R.id.ticket_price);
		TextView discount_tv = (TextView) rootView.findViewById(R.id.ticket_discount);
		
		if(type_tv != null){
			type_tv.setText(classX);
		}
		
		if(price_tv != null){
			price_tv.setText("￥"+cabin.getPrice());
		}
		
		if(discount_tv != null){
			discount_tv.setText(formatDiscount(cabin.getDiscount()));
		}
	}
	
	/**
	 * 把“2012-12-12 9:20”或“2012-12-12 19:20”改为“09:20”和“19:20”
	 */
	private String formatTime(String original){
		// Only a value with exactly one space yields output; anything else gives "". A one-digit
		// hour is padded, so "9:20" becomes "09:20", and minutes are kept as given. A time part
		// without ":" makes hmArray[1] throw.
		String time = "";
		
		String eles[] = original.split(" ");
		if(eles.length == 2){
			String tmp = eles[1];
			String[] hmArray = tmp.split(":");  //把“9:20”和“19:20”分成时和分
			
			String h = hmArray[0];
			String m = hmArray[1];
			if(h.length() == 1){
				h = "0"+h;
			}
			
			
			time += h;
			time += ":";
			time += m;
		}
		
		return time;
	}

	@Override
	public int getCount() {
		// A null list means zero rows, so the direct reads in getItem and getView are not reached.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaneResultItem item = items.get(position);

		PlaneViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PlaneViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_plane_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_plane_sub_item);
			viewHolder.logoView = (ImageView) convertView.findViewById(R.id.plane_logo);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.plane_name);
			viewHolder.startTimeView = (TextView) convertView.findViewById(R.id.start_time);
			viewHolder.startStationView = (TextView) convertView.findViewById(R.id.start_station);
			viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.end_time);
			viewHolder.endStationView = (TextView) convertView.findViewById(R.id.end_station);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
			viewHolder.discountView = (TextView) convertView.findViewById(R.id.discount);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_img);
			viewHolder.cabinLayout = (LinearLayout) convertView.findViewById(R.id.cabin_linear);
			// Stored so the else branch reuses the looked-up views on recycle.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PlaneViewHolder) convertView.getTag();
		}
		viewHolder.item = item;
		
		
		//////////// 航班名 ////////////
		String name = item.getAname() + item.getFlightNo();
		viewHolder.nameView.setText(name);;
		
		
		//////////// 出发时间 ////////////
		String time = formatTime(item.getdTime());
		viewHolder.startTimeView.setText(time);;
		
		
		//////////// 出发地点 ////////////
		String h = departureCity + item.getDaname() + "机场";
		// City and airport name are joined with no separator before the "机场" suffix.
		viewHolder.startStationView.setText(h);
		
		
		//////////// 到达时间 ////////////
		time = formatTime(item.getaTime());
		viewHolder.endTimeView.setText(time);;
		
		
		//////////// 到达地点 ////////////
		h = arrivalCity + item.getAaname() + "机场";
		viewHolder.endStationView.setText(h);;
		
		
		//////////// 经济舱打印的折扣、价格 ////////////
		PlaneCabin oneCabin = item.getCabins().get(0);
		String tmp = oneCabin.getPid();
		// The pid string is JSON decoded with a new Gson on every bind; price and the raw discount
		// text both come from it.
		PlaneCabinInnerInfo innerInfo = new Gson().fromJson(tmp, PlaneCabinInnerInfo.class);
		
		///// 价格
		tmp = String.valueOf(innerInfo.getPrice());
		viewHolder.priceView.setText("￥"+tmp);;
		
		///// 折扣
		tmp = innerInfo.getRerk();
		float discount = parseDiscount(tmp);
		// The parsed value is stored on the cabin as is, and shown as "全票" for 10 or e.g.
		// "8.5折".
		oneCabin.setDiscount(discount);
		viewHolder.discountView.setText(formatDiscount(discount));
		
		
		//////////// 剩下的舱 ////////////
		List<PlaneCabin> cabins = item.getCabins();
		// May return the same object as oneCabin when that first cabin has sub-class A, K, F or P
		// and comes first by priority.
		PlaneCabin pickedCabin = pickCabin(cabins);
		// Runs after setDiscount so this slot shows the parsed discount; the picked cabin shows
		// whatever discount it already holds unless it is oneCabin.
		bindCabin(viewHolder.cabinLayout.findViewById(R.id.item1), oneCabin, "经济舱");
		bindCabin(viewHolder.cabinLayout.findViewById(R.id.item2), pickedCabin, "头等舱");
			
		return convertView;
	}	
}
