/*
 * Turns a successful weather lookup into a WeatherDataResultVo for the home weather card. It
 * passes the result to the listener given at construction, along with the city name and action
 * key. The first list entry supplies today's picture, weather text and high temperature, and every
 * entry, today included, becomes one row of the day list. A failure produces no result.
 */
package com.beltebex.halo.data;

import com.beltebex.halo.model.main.FutherDaysWeatherVo;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.model.weather.BaiduWeatherVO;
import com.beltebex.halo.model.weather.TemperatureVO;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.weather.WeatherCallback;

import java.util.ArrayList;
import java.util.List;

class HomeWeatherCallback implements WeatherCallback{
		private final  String cityName;
		private final  String action;
		private final  ResultListener callback;
		HomeWeatherCallback(String cityName,String action,ResultListener callback){
			this.cityName = cityName;
			this.action = action;
			this.callback = callback;
		}
		@Override
		public void onFailure(int statusCode, Object item) {
			
		}
		@Override
		public void onSuccess(List<BaiduWeatherVO> weathervos) {
			// An empty list reports nothing, as a failure does.
			if (weathervos.isEmpty()) {
				return;
			}
			// Index 0 is read as today; the isEmpty check above keeps this from failing.
			BaiduWeatherVO todayWeatherVo = weathervos.get(0);
			String todayPictureUrl = todayWeatherVo.getDayPictureUrl();
			String temperature = todayWeatherVo.getTemperature();
			String typeWeather = todayWeatherVo.getWeather();
			// Only the high end of today's range is shown; for "12℃~20℃" this is "20".
			String highTemp = HomeCardLoader.parseTemperatureRange(temperature).getHighTemper();
			List<FutherDaysWeatherVo> futherVoList = new ArrayList<FutherDaysWeatherVo>();
			// The loop starts at index 0, so today also appears as the first row of the day list.
			for (BaiduWeatherVO voItem : weathervos) {
				FutherDaysWeatherVo futherDaysWeatherVo = new FutherDaysWeatherVo();
				futherDaysWeatherVo.setDayName(voItem.getDate());
				TemperatureVO temperatureVO = HomeCardLoader.parseTemperatureRange(voItem.getTemperature());
				futherDaysWeatherVo.setHighTemper(temperatureVO.getHighTemper());
				futherDaysWeatherVo.setLowTemper(temperatureVO.getLowTemper());
				futherDaysWeatherVo.setWeatherType(voItem.getWeather());
				futherVoList.add(futherDaysWeatherVo);
			}
			WeatherDataResultVo baseResultVo = new WeatherDataResultVo(cityName, todayPictureUrl, typeWeather, highTemp, futherVoList);
			baseResultVo.setAction(action);
			baseResultVo.setAnswer("");
			callback.onResult(baseResultVo);
		}
		
	}
