/*
 * Searches for places matching a keyword near a location. execute builds the request URL on the
 * calling thread, then a SearchTask thread fetches and parses it and posts the list through the
 * handler to the IndexListener. The handler is bound to the thread that constructs the searcher,
 * so the listener runs there.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;

import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class NearbySearcher {

	private String keyword;
	private String location;
	Handler handler = new Handler();
	IndexListener callback;
	String requestUrl;

	public NearbySearcher(String keyword, String location, IndexListener cbk) {
		super();
		this.location = location;
		this.keyword = keyword;
		callback = cbk;
	}

	/**
	 * Example: a keyword Joe's is escaped to Joe\'s and then encoded to Joe%5C's, because
	 * Uri.encode keeps the apostrophe and encodes the backslash.
	 */
	@SuppressLint("SimpleDateFormat")
	private void buildRequestUrl() {
		// The query is written already percent-encoded. Keyword and location are quote-escaped for
		// the query and percent-encoded for the URL. A null keyword or location throws here, on the
		// caller's thread.
		String query = "select%20*%20from%20local.search%280%2C10%29%20where%20query=%27"
				+ Uri.encode(keyword.replace("'", "\\'"))
				+ "%27%20and%20location=%27"
				+ Uri.encode(location.replace("'", "\\'")) + "%27&format=json";
		requestUrl = "https://query.yahooapis.com/v1/public/yql?q=" + query;
	}

	public List<NearByDataEnVo> parseResults(String jsonStr) {
		// An empty list, not null, is returned when the response cannot be parsed down to
		// query.results.Result.
		List<NearByDataEnVo> resultList = new Vector<NearByDataEnVo>();
		JSONArray jsonArray = null;
		try {
			JSONObject jobj = new JSONObject(jsonStr).getJSONObject("query")
					.getJSONObject("results");
			jsonArray = jobj.getJSONArray("Result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each entry is parsed on its own: a missing or mistyped field throws, and only that entry
		// is dropped while the rest are kept.
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					NearByDataEnVo data_en = new NearByDataEnVo();
					JSONObject resultObj = jsonArray.getJSONObject(i);
					data_en.setId(resultObj.getString("id"));
					data_en.setTitle(resultObj.getString("Title"));
					data_en.setAddress(resultObj.getString("Address"));
					data_en.setCity(resultObj.getString("City"));
					data_en.setState(resultObj.getString("State"));
					data_en.setPhone(resultObj.getString("Phone"));
					data_en.setLatitude(resultObj.getDouble("Latitude"));
					data_en.setLongitude(resultObj.getDouble("Longitude"));
					data_en.setRating(resultObj.getString("Rating"));
					data_en.setDistance(resultObj.getDouble("Distance"));
					data_en.setUrl(resultObj.getString("Url"));
					data_en.setClickUrl(resultObj.getString("ClickUrl"));
					data_en.setMapUrl(resultObj.getString("MapUrl"));
					data_en.setBusinessUrl(resultObj.getString("BusinessUrl"));
					data_en.setBusinessClickUrl(resultObj
							.getString("BusinessClickUrl"));
					if (resultObj.has("Rating")) {
						JSONObject ratingObj = resultObj
								.getJSONObject("Rating");
						data_en.setAverageRating(ratingObj
								.getDouble("AverageRating"));
						data_en.setTotalRatings(ratingObj
								.getDouble("TotalRatings"));
						data_en.setTotalReviews(ratingObj
								.getDouble("TotalReviews"));
						data_en.setLastReviewDate(ratingObj
								.getString("LastReviewDate"));
						data_en.setLastReviewIntro(ratingObj
								.getString("LastReviewIntro"));
					}
					resultList.add(data_en);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return resultList;
	}

	/**
	 * start and execute do the same thing; each call builds the URL again and starts another
	 * request whose result also goes to the same listener.
	 */
	public void start() {
		execute();
	}

	public void execute() {
		// Built first so requestUrl is set before the worker reads it; starting the thread makes
		// this write visible to it.
		buildRequestUrl();
		new Thread(new SearchTask(this)).start();
	}
}
