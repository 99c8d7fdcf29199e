/*
 * Loads a weather forecast for a location on an AsyncTask worker thread and passes it to a
 * listener on the UI thread. A cached reply for today is used when present; otherwise, unless
 * location lookup is still pending, the reply is fetched. Parsing keeps at most four forecast
 * days, maps condition text through the icon table and dates each day from the device clock. Any
 * failure yields null, and null results are never delivered.
 */
package com.beltebex.halo.search.task;

import android.os.AsyncTask;

import com.beltebex.halo.airport.YahooApi;
import com.beltebex.halo.data.PrefsCache;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.main.FutherDaysWeatherVo;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.WeatherIcons;
import com.beltebex.halo.views.callback.ResultListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 天气查询
 */
public class WeatherTask extends AsyncTask<String, String, WeatherDataResultVo> {
	private ResultListener callback;
	private String action;

	public WeatherTask(String action, ResultListener callback) {
		this.callback = callback;
		this.action = action;
	}

	public WeatherDataResultVo parseWeatherJson(String text) {
		long today = new Date().getTime();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		WeatherDataResultVo result = null;
		try {
			JSONObject jsonObject = new JSONObject(text);
			JSONObject location = jsonObject.getJSONObject("query").getJSONObject("results").getJSONObject("channel").getJSONObject("location");
			// Only checks that a wind object exists; without it a JSONException ends parsing and
			// null is returned.
			jsonObject.getJSONObject("query").getJSONObject("results").getJSONObject("channel").getJSONObject("wind");
			JSONArray jsonArray = jsonObject.getJSONObject("query").getJSONObject("results").getJSONObject("channel").getJSONObject("item").getJSONArray("forecast");
			List<FutherDaysWeatherVo> fwList = new ArrayList<FutherDaysWeatherVo>();

			String cityName = location.getString("city"), weatherType = "";
			if (jsonArray != null && jsonArray.length() > 0) {
				// j moves with i, so at most four days are kept: ten forecast entries give indices
				// 0 to 3.
				for (int i = 0, j = 0; i < jsonArray.length() && j <= 3; i++, j++) {
					FutherDaysWeatherVo fwVo = new FutherDaysWeatherVo();
					JSONObject dayItem = jsonArray.getJSONObject(i);
					// The raw first-day condition text, used below for the summary.
					weatherType = i == 0 ? dayItem.getString("text") : weatherType;
					fwVo.setDayName(dayItem.getString("day"));
					fwVo.setHighTemper(dayItem.getString("high"));
					fwVo.setLowTemper(dayItem.getString("low"));
					fwVo.setWeatherType(dayItem.getString("text"));
					String type = "";
					// Conditions found in the icon table are replaced by the mapped value; others
					// keep their text.
					if (WeatherIcons.englishIconMap != null && WeatherIcons.englishIconMap.containsKey(fwVo.getWeatherType())) {
						type = WeatherIcons.englishIconMap.get(fwVo.getWeatherType());
						fwVo.setWeatherType(type);
					}
					// Offsets fit in int arithmetic: day 3 is 259,200,000 ms. Dates count from
					// today, not from the forecast's own day names.
					fwVo.setDateStr(sdf.format(new Date(today + i * 24 * 60 * 60 * 1000)));
					fwList.add(fwVo);
				}
			}
			String weatherName = "";
			String highTemper = "";
			if (fwList != null && fwList.size() > 0) {
				FutherDaysWeatherVo levalFrom = fwList.get(0);
				weatherName = WeatherIcons.englishIconMap.get(weatherType);
				highTemper = levalFrom.getHighTemper();
			}
			result = new WeatherDataResultVo(cityName, weatherName, weatherType, highTemper, fwList);
			result.setAction(action);
		} catch (Exception e) {
			e.printStackTrace();
			HaloUtils.reportException(e.getMessage());
		}

		return result;
	}

	protected WeatherDataResultVo loadWeather(String... params) {
		WeatherDataResultVo result = null;
		String locationStr = params.length > 0 ? params[0] : null;
		String dateStr = params.length > 1 ? params[1] : null;
		String today = HaloUtils.formatDate("yyyy-MM-dd");
		// One entry per location per day, e.g. location "Paris" gives sp_en_weather_ plus today's
		// yyyy-MM-dd plus "$Paris"; a null location becomes "$null".
		String cacheKey = "sp_en_weather_" + today + "$" + locationStr;
		String tempStr = PrefsCache.getCachedString(cacheKey);
		if (StringUtils.isEmpty(tempStr)) {
			// With no cached reply and location still pending, nothing is fetched and null is
			// returned.
			if (AppState.isLocationPending()) {
				return result;
			}
			YahooApi yahooApi = new YahooApi(locationStr);
			tempStr = yahooApi.fetchWeather(cacheKey);
		}
		if (!StringUtils.isEmpty(tempStr)) {
			result = parseWeatherJson(tempStr);
		}
		if (result != null) {
			// The optional second parameter, or null, is stored on the result.
			result.setDateStr(dateStr);
		}
		return result;
	}

	protected void deliverWeather(WeatherDataResultVo result) {
		// Null means no data, so the listener is not called at all.
		if (result != null) {
			callback.onResult(result);
		}
	}

	protected void updateProgress(String... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected WeatherDataResultVo doInBackground(String... params) {
		return loadWeather(params);
	}

	@Override
	protected void onPostExecute(WeatherDataResultVo result) {
		deliverWeather(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		updateProgress(values);
	}
}
