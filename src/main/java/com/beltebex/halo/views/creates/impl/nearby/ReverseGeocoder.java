/*
 * Turns a latitude and longitude into an address. execute builds the request URL, a GeocodeTask
 * thread fetches it and calls parseAddress, and answers reach the IndexListener through the
 * handler owned by the thread that constructed the geocoder. A good parse is posted with code 0,
 * and a failed parse posts code -1 with no address.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.beltebex.halo.model.nearby.EnAddressInfo;
import com.beltebex.halo.views.callback.IndexListener;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ReverseGeocoder {

	private double latitude;
	private double longitude;
	Handler handler = new Handler();
	IndexListener callback;
	String requestUrl;

	public ReverseGeocoder(double lat, double lng, IndexListener cbk) {
		super();
		latitude = lat;
		longitude = lng;
		callback = cbk;
	}

	/**
	 * The coordinates pass through Java's double-to-string conversion, so 37.5 and -122.1 become
	 * "37.5,-122.1" inside the quoted q value.
	 */
	@SuppressLint("SimpleDateFormat")
	private void buildRequestUrl() {
		// YQL reverse lookup of the coordinate pair
		String query = "select * from yahoo.maps.findLocation where q=\""
				+ latitude + "," + longitude + "\" and gflags=\"R\"";
		// The whole query is percent-encoded before it is appended.
		String encodedQuery = URLEncoder.encode(query);
		requestUrl = "https://query.yahooapis.com/v1/public/yql?q="
				+ encodedQuery
				+ "&diagnostics=true&format=json&env=store%3A%2F%2Fdatatables.org%2Falltableswithkeys";
	}

	public EnAddressInfo parseAddress(String jsonStr) {
		EnAddressInfo addressInfo = null;
		try {
			JSONObject jobj = new JSONObject(jsonStr)
			.getJSONObject("query").getJSONObject("results")
			.getJSONObject("json").getJSONObject("ResultSet").getJSONObject("Results");
			Gson myJson = new Gson();
			// Gson maps the Results object onto EnAddressInfo; on any failure along the path null
			// is returned and the failure notifier is posted from the worker thread to the
			// handler.
			addressInfo = myJson.fromJson(jobj.toString(), EnAddressInfo.class);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("enAddressInfo", "根据经纬度获取地址信息实体转换失败");
			handler.post(new GeocodeFailureNotifier(this));
		}
		return addressInfo;
	}

	public void start() {
		execute();
	}

	public void execute() {
		buildRequestUrl();
		new Thread(new GeocodeTask(this)).start();
	}
}
