/*
 * Holds one city's weather as strings (weatherType, its description, temper and a date string),
 * plus a list of FutherDaysWeatherVo entries, on top of the BaseResultVO fields. Callers either
 * pass everything to a constructor or create an empty instance and fill it through the setters.
 * The getters return exactly what was stored, with no parsing, defaults or checks.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.main.FutherDaysWeatherVo;

import java.util.List;

/**
 * 
 * Function:manage the weather datas for this city.
 */
public class WeatherDataResultVo extends BaseResultVO {

	/**
	 * Serialization version id; changing it makes data serialized with the old value fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 8615274756778295305L;

	private String city;
	
	private String weatherType;
	
	private String weatherTypeDesc;
	
	private String temper;
	
	private String dateStr;
	
	private List<FutherDaysWeatherVo> futherDaysWeatherList;
	
	public WeatherDataResultVo() {
		super();
	}

	public WeatherDataResultVo(String city,String weatherType,String weatherTypeDesc,String temper,String dateStr,
			List<FutherDaysWeatherVo> futherDaysWeatherList) {
		super();
		this.city = city;
		this.weatherType = weatherType;
		this.weatherTypeDesc = weatherTypeDesc;
		this.temper = temper;
		this.dateStr = dateStr;
		// The list is stored by reference, so later changes to the caller's list show through
		// getFutherDaysWeatherList.
		this.futherDaysWeatherList = futherDaysWeatherList;
	}
	
	// same as above, without a date string
	public WeatherDataResultVo(String city,String weatherType,String weatherTypeDesc,String temper,
			List<FutherDaysWeatherVo> futherDaysWeatherList) {
		super();
		this.city = city;
		this.weatherType = weatherType;
		this.weatherTypeDesc = weatherTypeDesc;
		this.temper = temper;
		// dateStr is never assigned here, so it stays null until setDateStr is called.
		this.futherDaysWeatherList = futherDaysWeatherList;
	}

	public String getCity() {
		return city;
	}

	public String getDateStr() {
		return dateStr;
	}

	public List<FutherDaysWeatherVo> getFutherDaysWeatherList() {
		return futherDaysWeatherList;
	}

	public String getTemper() {
		return temper;
	}

	public String getWeatherType() {
		return weatherType;
	}

	public String getWeatherTypeDesc() {
		return weatherTypeDesc;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setFutherDaysWeatherList(
			List<FutherDaysWeatherVo> futherDaysWeatherList) {
		this.futherDaysWeatherList = futherDaysWeatherList;
	}

	public void setTemper(String temper) {
		this.temper = temper;
	}

	public void setWeatherType(String weatherType) {
		this.weatherType = weatherType;
	}

	public void setWeatherTypeDesc(String weatherTypeDesc) {
		this.weatherTypeDesc = weatherTypeDesc;
	}

	

	
}
