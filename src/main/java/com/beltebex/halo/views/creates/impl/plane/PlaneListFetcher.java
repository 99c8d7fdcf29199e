/*
 * Builds a domestic flight-list query from city names and a date and runs it on a background
 * thread. The parsed result arrives through the IndexListener on the handler's thread.
 * buildRequest normalises the date, fills a missing origin from AppState, resolves both cities
 * through PlaneCities and wraps them in one QueryItem. execute must run it before starting
 * PlaneListFetchTask, because that task reads requestBody and url.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.beltebex.halo.config.PlaneCities;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.plane.Head;
import com.beltebex.halo.model.plane.PlaneListResponseMode;
import com.beltebex.halo.model.plane.PlaneTextJsonVo;
import com.beltebex.halo.model.plane.QueryItem;
import com.beltebex.halo.views.callback.IndexListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlaneListFetcher {
	private String fromCode;

	private String toCode;
	private String date;


	IndexListener callback;

	public PlaneListFetcher(String fromCode,String toCode,String date,IndexListener callback){
		this.fromCode =fromCode;
		this.toCode =toCode;
		this.date =date;
		this.callback =callback;
	}



	PlaneListResponseMode  requestBody;
	String           url;
	/**
	 * Bound to the looper of the thread that constructs the fetcher.
	 */
	Handler handler = new Handler();

	@SuppressLint("SimpleDateFormat")
	private void buildRequest() {
		@SuppressLint("SimpleDateFormat") SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		@SuppressLint("SimpleDateFormat") SimpleDateFormat f2 = new SimpleDateFormat("yyyy/MM/dd");
		// An empty date becomes today's date in yyyy-MM-dd, so the conversion below has a value to
		// parse.
		if (StringUtils.isEmpty(date)) {
            date = f.format(new Date());
        }
		try {
			// Turns yyyy-MM-dd into yyyy/MM/dd for the query; if parsing fails, the date stays as
			// given.
			date = f2.format(f.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The literal text "null" is treated the same as an empty origin.
		if (StringUtils.isEmpty(fromCode)||"null".equals(fromCode)) {
            fromCode = AppState.city;
        }
        QueryItem item;
        PlaneTextJsonVo cityVoFrom = PlaneCities.findCity(fromCode);
        PlaneTextJsonVo cityVoTo = PlaneCities.findCity(toCode);
        // If either city is unknown, the callback gets page 0 with null data and no request body
        // is built.
        if(cityVoFrom==null ||cityVoTo==null){
            callback.onIndexed(0,null);
            return;
        }
       // The QueryItem takes the destination fields first, then the origin fields, then the date.
       item = new QueryItem(cityVoTo.getCode(),cityVoTo.getId(),cityVoTo.getName(),cityVoTo.getKey(),cityVoFrom.getCode(),cityVoFrom.getId(),cityVoFrom.getName(),cityVoFrom.getKey(),date,"","");
        List<QueryItem> items = new ArrayList<QueryItem>();
        items.add(item);
        requestBody = new PlaneListResponseMode();
        requestBody.setHead(new Head());
        requestBody.setItems(items);
        // The same one-item list is stored under both the items and _items properties.
        requestBody.set_items(items);
		url = "http://m.ctrip.com/restapi/Flight/Domestic/FlightList/Query";
	}


	public void start() {
        execute();
	}

	public void execute() {
        buildRequest();
        new Thread(new PlaneListFetchTask(this)).start();
	}

}
