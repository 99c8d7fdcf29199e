/*
 * Loads ticket prices for one train segment. buildUrl joins the train number, station numbers,
 * seat types and date into the query URL. startLoading runs TrainPriceTask on a new thread, whose
 * result posts back through the handler.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.os.Handler;

import com.beltebex.halo.views.callback.IndexListener;

public class TrainPriceLoader {
	
	private String trainNo; 
	
	private String fromStationNo;
	
	private String toStationNo;
	
	private String seatTypes;
	
	private String trainDate;
	
	String url;
	
	IndexListener callback;
	
	/**
	 * Created with the constructing thread's Looper, which is where the callback runs.
	 */
	Handler handler = new Handler();
	
	public TrainPriceLoader(String trainNo, String fromStationNo, String toStationNo,
			String seatTypes, String trainDate, IndexListener callback) {
		this.trainNo = trainNo;
		this.fromStationNo = fromStationNo;
		this.toStationNo = toStationNo;
		this.seatTypes = seatTypes;
		this.trainDate = trainDate;
		this.callback = callback;
	}

	private void buildUrl() {
		this.url = "https://kyfw.12306.cn/otn/leftTicket/queryTicketPrice?" +
				"train_no=" + trainNo + "&" + 
				"from_station_no=" + fromStationNo + "&" +
				"to_station_no=" + toStationNo + "&" +
				"seat_types=" + seatTypes + "&" +
				"train_date=" + trainDate;
	}
	
	public void load() {
		startLoading();
	}

	public void startLoading() {
		buildUrl();
		new Thread(new TrainPriceTask(this)).start();
	}
}
