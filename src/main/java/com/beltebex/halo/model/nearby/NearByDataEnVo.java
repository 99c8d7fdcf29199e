package com.beltebex.halo.model.nearby;

/**
 * One local search result.
 */
public class NearByDataEnVo {
	private String id;
	private String title;
	private String address;
	private String city;
	private String state;
	private String phone;
	private String rating;
	private String url;
	private String clickUrl;
	private String mapUrl;
	private String businessUrl;
	private String businessClickUrl;
	private String lastReviewDate;
	private String lastReviewIntro;
	private double latitude;
	private double longitude;
	private double distance;
	private double averageRating;
	private double totalRatings;
	private double totalReviews;

	public String getTitle() {
		return title;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public double getDistance() {
		return distance;
	}

	public double getAverageRating() {
		return averageRating;
	}

	public String getMapUrl() {
		return mapUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}

	public void setBusinessUrl(String businessUrl) {
		this.businessUrl = businessUrl;
	}

	public void setBusinessClickUrl(String businessClickUrl) {
		this.businessClickUrl = businessClickUrl;
	}

	public void setLastReviewDate(String lastReviewDate) {
		this.lastReviewDate = lastReviewDate;
	}

	public void setLastReviewIntro(String lastReviewIntro) {
		this.lastReviewIntro = lastReviewIntro;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setAverageRating(double averageRating) {
		this.averageRating = averageRating;
	}

	public void setTotalRatings(double totalRatings) {
		this.totalRatings = totalRatings;
	}

	public void setTotalReviews(double totalReviews) {
		this.totalReviews = totalReviews;
	}
}
