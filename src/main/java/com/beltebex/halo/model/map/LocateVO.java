/*
 * Serializable value object for one located place: city and province names and IDs, a feature
 * name, a full name and a chosen city. Two setters also write through to static fields of
 * UWMLAreaInfo, so filling in a LocateVO updates the process-wide area info as a side effect.
 */
package com.beltebex.halo.model.map;

import java.io.Serializable;

/**
 * 定位信息VO
 */
public class LocateVO implements Serializable {

	/**
	 * Fixed serial version, so serialized copies still load after compatible changes such as added
	 * fields.
	 */
	private static final long serialVersionUID = -2L;
	private String city;
	private String cityCode;
	private String cityID;
	private String featureName;
	private String haobaiCity;
	private String haobaiProvince;
	private String province;
	private String selectCity;
	private String selectCityID;
	private String totalName;

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCityID() {
		return cityID;
	}

	public String getFeatureName() {
		return featureName;
	}

	public String getHaobaiCity() {
		return haobaiCity;
	}

	public String getHaobaiProvince() {
		return haobaiProvince;
	}

	public String getProvince() {
		return province;
	}

	public String getSelectCity() {
		return selectCity;
	}

	public String getSelectCityID() {
		return selectCityID;
	}

	public String getTotalName() {
		return totalName;
	}

	/**
	 * Besides the field, overwrites the static UWMLAreaInfo.city, so the last LocateVO to set a
	 * city wins for every reader; Java deserialization fills fields without calling setters, so a
	 * deserialized LocateVO leaves that static untouched.
	 */
	public void setCity(String city) {
		this.city = city;
		UWMLAreaInfo.city = city;
	}

	/**
	 * The city code also becomes UWMLAreaInfo.areaCode; passing null clears that shared value.
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
		UWMLAreaInfo.areaCode = cityCode;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public void setHaobaiCity(String haobaiCity) {
		this.haobaiCity = haobaiCity;
	}

	public void setHaobaiProvince(String haobaiProvince) {
		this.haobaiProvince = haobaiProvince;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSelectCity(String selectCity) {
		this.selectCity = selectCity;
	}

	public void setSelectCityID(String selectCityID) {
		this.selectCityID = selectCityID;
	}

	public void setTotalName(String totalName) {
		this.totalName = totalName;
	}
}
