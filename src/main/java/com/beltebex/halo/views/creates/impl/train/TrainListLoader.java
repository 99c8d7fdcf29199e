/*
 * Queries the train list between two stations for one day. buildUrl looks up a code for each
 * station with TrainCities.findCityName and builds the request URL. startLoading then runs
 * TrainListTask on a new thread, whose result posts back through the handler to the callback with
 * index 0.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.os.Handler;

import com.beltebex.halo.config.TrainCities;
import com.beltebex.halo.views.callback.IndexListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class TrainListLoader {
	
	private String fromStation; 
	
	private String toStation;
	
	private String trainDate;
	
	String url;
	
	IndexListener callback;
	
	Handler handler = new Handler();
	
	public TrainListLoader(String fromStation, String toStation, String trainDate, IndexListener callback) {
		this.trainDate = trainDate;
		this.fromStation = fromStation;
		this.toStation = toStation;
		this.callback = callback;
	}

	private void buildUrl() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// An empty date means today, formatted as yyyy-MM-dd.
		if (StringUtils.isEmpty(trainDate)) {
			trainDate = simpleDateFormat.format(new Date());
		}
		String fromCityCode = TrainCities.findCityName(fromStation);
		String toCityCode = TrainCities.findCityName(toStation);
		// 出发站或到达站无法匹配时回调错误码
		if (StringUtils.isEmpty(fromCityCode)) {
			// Codes 1 and 2 are reported synchronously on the calling thread, and url stays null,
			// so startLoading returns without a thread; if both stations fail, only 1 is reported.
			callback.onIndexed(1, null);  
		} else if (StringUtils.isEmpty(toCityCode)) {
			callback.onIndexed(2, null);
		} else {
			this.url = "https://kyfw.12306.cn/otn/leftTicket/query?leftTicketDTO.train_date="
					+ trainDate + "&" + "leftTicketDTO.from_station=" + fromCityCode + "&leftTicketDTO.to_station="
					+ toCityCode + "&purpose_codes=ADULT";
		}
	}
	
	public void load() {
		startLoading();
	}

	public void startLoading() {
		buildUrl();
		if (url == null) {
			return;
		}
		new Thread(new TrainListTask(this)).start();
	}

}
