/*
 * Holds one train's details as flat fields, each with a plain getter and setter and no other
 * logic. Every field except lishiValue is a String, so times, dates, station numbers and the *_num
 * values are stored as given, unparsed and unchecked. Any arithmetic or ordering on them is left
 * to callers. The accessor names keep the underscores, so by JavaBeans rules getTrain_no maps to
 * the property train_no, matching the field name.
 */
package com.beltebex.halo.model.train;

import java.io.Serializable;

/**
 * A new instance has every String null and lishiValue 0; nothing here fills in defaults.
 */
public class TrainInfo implements Serializable{

	/**
	 * Pinned, so stream compatibility rests on this number rather than on a value the JVM would
	 * compute from the class shape; adding a field alone then does not make older serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = -8781463673361621344L;

	/**
	 * train_no and station_train_code are separate strings; neither setter derives or checks the
	 * other.
	 */
	private String train_no;
	
	private String station_train_code ;
	
	/**
	 * Four station pairs (start, end, from, to) each hold a telecode and a name that are set
	 * separately, so a name and its code can disagree if only one of them is updated.
	 */
	private String start_station_telecode;
	
	private String start_station_name;
	
	private String end_station_telecode;
	
	private String end_station_name;
	
	private String from_station_telecode;
	
	private String from_station_name;
	
	private String to_station_telecode;
	
	private String to_station_name;
	
	/**
	 * Times are raw strings; String.compareTo orders them by characters, which matches time order
	 * only if every value has the same zero-padded width.
	 */
	private String start_time;
	
	private String arrive_time;
	
	/**
	 * Stored as text; a caller adding it to a date must parse it first, and null here means it was
	 * never set.
	 */
	private String day_difference;
	
	private String train_class_name;
	
	/**
	 * lishi and lishiValue are independent: setting one never updates the other, so they can
	 * describe different values.
	 */
	private String lishi;
	
	private int lishiValue;
	
	/**
	 * A String, not a boolean; tests on it must compare text, and an unset value is null rather
	 * than false.
	 */
	private String canWebBuy;
	
	private String yp_info;
	
	private String control_train_day;
	
	/**
	 * start_train_date and control_train_day are also strings; no date type or format is enforced.
	 */
	private String start_train_date;
	
	private String seat_feature;
	
	private String yp_ex;
	
	private String train_seat_feature;
	
	private String seat_types;
	
	private String location_code;
	
	/**
	 * Station numbers held as text compare by characters: "9".compareTo("10") is positive, so
	 * ordering by them needs Integer.parseInt or equal-width padding.
	 */
	private String from_station_no;
	
	private String to_station_no;
	
	private String is_support_card;
	
	/**
	 * Each *_num field is a plain String; nothing checks that it holds digits, so parsing one can
	 * throw NumberFormatException.
	 */
	private String gg_num;
	
	private String gr_num;
	
	private String qt_num;
	
	private String rw_num;
	
	private String rz_num;
	
	private String tz_num;
	 
	private String wz_num;
	
	private String yb_num;
	
	private String yw_num;
	
	private String yz_num;
	
	private String ze_num;
	
	private String zy_num;
	
	private String swz_num;
	
	private String control_day;
	
	/**
	 * sale_time is text like the other time fields, so the same equal-width rule applies when
	 * ordering it.
	 */
	private String sale_time;
	
	private String note;
	
	

	/**
	 * Getters return the stored value directly, or null if the matching setter never ran.
	 */
	public String getArrive_time() {
		return arrive_time;
	}

	public String getCanWebBuy() {
		return canWebBuy;
	}

	public String getControl_day() {
		return control_day;
	}

	public String getControl_train_day() {
		return control_train_day;
	}
	
	public String getDay_difference() {
		return day_difference;
	}

	public String getEnd_station_name() {
		return end_station_name;
	}

	public String getEnd_station_telecode() {
		return end_station_telecode;
	}

	public String getFrom_station_name() {
		return from_station_name;
	}

	public String getFrom_station_no() {
		return from_station_no;
	}

	public String getFrom_station_telecode() {
		return from_station_telecode;
	}

	public String getGg_num() {
		return gg_num;
	}

	public String getGr_num() {
		return gr_num;
	}

	public String getIs_support_card() {
		return is_support_card;
	}

	public String getLishi() {
		return lishi;
	}

	/**
	 * Returns 0 both when set to 0 and when never set, so 0 cannot mark a missing value.
	 */
	public int getLishiValue() {
		return lishiValue;
	}
	
	public String getLocation_code() {
		return location_code;
	}

	public String getNote() {
		return note;
	}

	public String getQt_num() {
		return qt_num;
	}

	public String getRw_num() {
		return rw_num;
	}

	public String getRz_num() {
		return rz_num;
	}

	public String getSale_time() {
		return sale_time;
	}

	public String getSeat_feature() {
		return seat_feature;
	}

	public String getSeat_types() {
		return seat_types;
	}

	public String getStart_station_name() {
		return start_station_name;
	}

	public String getStart_station_telecode() {
		return start_station_telecode;
	}
	
	public String getStart_time() {
		return start_time;
	}

	public String getStart_train_date() {
		return start_train_date;
	}

	public String getStation_train_code() {
		return station_train_code;
	}
	
	public String getSwz_num() {
		return swz_num;
	}

	public String getTo_station_name() {
		return to_station_name;
	}

	public String getTo_station_no() {
		return to_station_no;
	}

	public String getTo_station_telecode() {
		return to_station_telecode;
	}

	public String getTrain_class_name() {
		return train_class_name;
	}
	
	public String getTrain_no() {
		return train_no;
	}
	

	public String getTrain_seat_feature() {
		return train_seat_feature;
	}

	public String getTz_num() {
		return tz_num;
	}

	public String getWz_num() {
		return wz_num;
	}

	public String getYb_num() {
		return yb_num;
	}

	public String getYp_ex() {
		return yp_ex;
	}

	public String getYp_info() {
		return yp_info;
	}

	public String getYw_num() {
		return yw_num;
	}

	public String getYz_num() {
		return yz_num;
	}

	public String getZe_num() {
		return ze_num;
	}

	public String getZy_num() {
		return zy_num;
	}

	/**
	 * Setters store the argument as it is, including null or an empty string.
	 */
	public void setArrive_time(String arrive_time) {
		this.arrive_time = arrive_time;
	}

	public void setCanWebBuy(String canWebBuy) {
		this.canWebBuy = canWebBuy;
	}

	public void setControl_day(String control_day) {
		this.control_day = control_day;
	}

	public void setControl_train_day(String control_train_day) {
		this.control_train_day = control_train_day;
	}
	
	public void setDay_difference(String day_difference) {
		this.day_difference = day_difference;
	}
	
	public void setEnd_station_name(String end_station_name) {
		this.end_station_name = end_station_name;
	}
	
	public void setEnd_station_telecode(String end_station_telecode) {
		this.end_station_telecode = end_station_telecode;
	}
	
	public void setFrom_station_name(String from_station_name) {
		this.from_station_name = from_station_name;
	}
	
	public void setFrom_station_no(String from_station_no) {
		this.from_station_no = from_station_no;
	}
	
	public void setFrom_station_telecode(String from_station_telecode) {
		this.from_station_telecode = from_station_telecode;
	}
	
	public void setGg_num(String gg_num) {
		this.gg_num = gg_num;
	}
	
	public void setGr_num(String gr_num) {
		this.gr_num = gr_num;
	}
	
	public void setIs_support_card(String is_support_card) {
		this.is_support_card = is_support_card;
	}
	
	public void setLishi(String lishi) {
		this.lishi = lishi;
	}
	
	public void setLishiValue(int lishiValue) {
		this.lishiValue = lishiValue;
	}
	
	public void setLocation_code(String location_code) {
		this.location_code = location_code;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public void setQt_num(String qt_num) {
		this.qt_num = qt_num;
	}
	
	public void setRw_num(String rw_num) {
		this.rw_num = rw_num;
	}
	
	public void setRz_num(String rz_num) {
		this.rz_num = rz_num;
	}
	
	public void setSale_time(String sale_time) {
		this.sale_time = sale_time;
	}
	
	public void setSeat_feature(String seat_feature) {
		this.seat_feature = seat_feature;
	}
	
	public void setSeat_types(String seat_types) {
		this.seat_types = seat_types;
	}
	
	public void setStart_station_name(String start_station_name) {
		this.start_station_name = start_station_name;
	}
	
	public void setStart_station_telecode(String start_station_telecode) {
		this.start_station_telecode = start_station_telecode;
	}
	
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setStart_train_date(String start_train_date) {
		this.start_train_date = start_train_date;
	}
	
	public void setStation_train_code(String station_train_code) {
		this.station_train_code = station_train_code;
	}
	
	public void setSwz_num(String swz_num) {
		this.swz_num = swz_num;
	}
	
	public void setTo_station_name(String to_station_name) {
		this.to_station_name = to_station_name;
	}
	
	public void setTo_station_no(String to_station_no) {
		this.to_station_no = to_station_no;
	}
	
	public void setTo_station_telecode(String to_station_telecode) {
		this.to_station_telecode = to_station_telecode;
	}
	
	public void setTrain_class_name(String train_class_name) {
		this.train_class_name = train_class_name;
	}
	
	public void setTrain_no(String train_no) {
		this.train_no = train_no;
	}
	
	public void setTrain_seat_feature(String train_seat_feature) {
		this.train_seat_feature = train_seat_feature;
	}
	
	public void setTz_num(String tz_num) {
		this.tz_num = tz_num;
	}
	
	public void setWz_num(String wz_num) {
		this.wz_num = wz_num;
	}
	
	public void setYb_num(String yb_num) {
		this.yb_num = yb_num;
	}
	
	public void setYp_ex(String yp_ex) {
		this.yp_ex = yp_ex;
	}
	
	public void setYp_info(String yp_info) {
		this.yp_info = yp_info;
	}
	
	public void setYw_num(String yw_num) {
		this.yw_num = yw_num;
	}
	
	public void setYz_num(String yz_num) {
		this.yz_num = yz_num;
	}
	
	public void setZe_num(String ze_num) {
		this.ze_num = ze_num;
	}
	
	public void setZy_num(String zy_num) {
		this.zy_num = zy_num;
	}
}
