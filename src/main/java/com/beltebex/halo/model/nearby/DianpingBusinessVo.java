package com.beltebex.halo.model.nearby;

import java.util.List;

/**
 * One Dianping business (businesses[]), read by Gson.
 */
public class DianpingBusinessVo {
	private String name;
	private String address;
	private String telephone;
	private String business_url;
	private String s_photo_url;
	private int avg_price;
	private int has_deal;
	private int has_coupon;
	private double avg_rating;
	private double distance;
	private double latitude;
	private double longitude;
	private List<String> categories;
	private List<String> regions;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getBusiness_url() {
		return business_url;
	}

	public String getS_photo_url() {
		return s_photo_url;
	}

	public int getAvg_price() {
		return avg_price;
	}

	public int getHas_deal() {
		return has_deal;
	}

	public int getHas_coupon() {
		return has_coupon;
	}

	public double getAvg_rating() {
		return avg_rating;
	}

	public double getDistance() {
		return distance;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public List<String> getCategories() {
		return categories;
	}

	public List<String> getRegions() {
		return regions;
	}
}
