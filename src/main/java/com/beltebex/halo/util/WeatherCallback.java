/*
 * Receives the weather load started by SemanticDispatcher.queryWeather. It builds a
 * WeatherDataResultVo for the requested date plus a forecast list. onSuccess stamps each day with
 * a date counted from today, builds one FutherDaysWeatherVo per day, then looks up the requested
 * date. A miss goes to onFailure, which shows an error tip naming the city through the same
 * listener.
 */
package com.beltebex.halo.util;

import com.google.gson.Gson;
import com.beltebex.halo.data.HomeCardLoader;
import com.beltebex.halo.model.main.FutherDaysWeatherVo;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.model.weather.BaiduWeatherVO;
import com.beltebex.halo.model.weather.TemperatureVO;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.error.ErrorTipsCreator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the interface by its full name because this class has the same simple name.
 */
class WeatherCallback implements com.beltebex.halo.views.creates.impl.weather.WeatherCallback {
    private final String date;
    private final String cityName;
    final SemanticDispatcher handler;
    private final String action;
    private final ResultListener listener;

    WeatherCallback(SemanticDispatcher handler, String date, String cityName, String action, ResultListener listener) {
        this.handler = handler;
        this.date = date;
        this.cityName = cityName;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, Object object) {
        String tip = "抱歉，暂时不支持<font color=\"red\">" + cityName + "</font>的天气";
        // The tip text embeds the city name inside a red font tag.
        ErrorTipsCreator.showTips(handler.activity, tip, listener);
    }

    @Override
    public void onSuccess(List<BaiduWeatherVO> weatherData) {
        System.out.println("weatherData====>" + new Gson().toJson(weatherData));
        List<FutherDaysWeatherVo> futhers = new ArrayList<FutherDaysWeatherVo>();
        
        Date today = DateUtil.today();

        for (int i = 0; i < weatherData.size(); i++) {
            BaiduWeatherVO oldWea = weatherData.get(i);
            FutherDaysWeatherVo future = new FutherDaysWeatherVo();
            future.setDayName(oldWea.getDate());
            String temperature = oldWea.getTemperature();
            TemperatureVO tVo = HomeCardLoader.parseTemperatureRange(temperature);
            future.setHighTemper(tVo.getHighTemper());
            future.setLowTemper(tVo.getLowTemper());
            future.setWeatherType(oldWea.getWeather());
            // Dates come from list position, not from the data: entry i gets today plus i days.
            // For three entries that is today, tomorrow and the day after.
            String dateStr = DateUtil.format(DateUtil.addDays(today,i), "yyyy-MM-dd");
            future.setDateStr(dateStr);
            futhers.add(future);
            oldWea.setDateStr(dateStr);
            // The stamped date is set on the same object, and the lookup below receives this
            // stamped list.
            weatherData.set(i, oldWea);
        }
        // date is the requested day in yyyy-MM-dd form, or today when none was given.
        BaiduWeatherVO bwvo = WeatherUtils.findWeatherByDate(date, weatherData);
        if (bwvo == null) {
            onFailure(-1, null);
            return;
        }
        String tPicUrl = bwvo.getDayPictureUrl();
        String temper = bwvo.getTemperature();
        String weatherType = bwvo.getWeather();
        String date2Show = bwvo.getDateStr();
        // Only the high end of the parsed range is shown as the headline temperature.
        temper = HomeCardLoader.parseTemperatureRange(temper).getHighTemper();
        WeatherDataResultVo result = new WeatherDataResultVo(cityName, tPicUrl, weatherType, temper, date2Show, futhers);
        result.setAction(action);
        result.setAnswer("");
        listener.onResult(result);
    }
}
