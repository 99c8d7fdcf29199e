/*
 * Collects the parameters of an event query as strings: category, keywords, location, date, where,
 * within, units, image_sizes, app_key, sort order and direction, include, page size and number,
 * and two yhpath values. Each accessor reads or writes one field with no defaults or checks. A
 * caller must set whatever the request needs and treat unset fields as null.
 */
package com.beltebex.halo.model.sports;

public class QueryEventVo {
	public String getApp_key() {
		return app_key;
	}

	public String getCategory() {
		return category;
	}

	public String getDate() {
		return date;
	}

	public String getImage_sizes() {
		return image_sizes;
	}

	public String getInclude() {
		return include;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * Page number and size are text; callers convert them with Integer.parseInt before doing
	 * arithmetic, which throws on null or non-numeric values.
	 */
	public String getPage_number() {
		return page_number;
	}

	public String getPage_size() {
		return page_size;
	}

	public String getSort_direction() {
		return sort_direction;
	}

	public String getSort_order() {
		return sort_order;
	}

	public String getUnits() {
		return units;
	}

	public String getWhere() {
		return where;
	}

	/**
	 * within and units are set independently, and nothing here checks that they agree.
	 */
	public String getWithin() {
		return within;
	}

	public String getYhpath_format() {
		return yhpath_format;
	}

	public String getYhpath_headUrl() {
		return yhpath_headUrl;
	}
	/**
	 * Fields are declared between the accessors; where they are declared has no effect on
	 * behaviour.
	 */
	private String category;
	private String keywords;

	public void setCategory(String category) {
		this.category = category;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	private String location;
	private String date;
	private String where;
	private String within;
	private String units;
	private String image_sizes;
	private String app_key;
	private String sort_order;
	private String include;
	private String sort_direction;
	private String page_size;
	private String page_number;
	private String yhpath_format;
	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setImage_sizes(String image_sizes) {
		this.image_sizes = image_sizes;
	}
	public void setInclude(String include) {
		this.include = include;
	}
	public void setPage_number(String page_number) {
		this.page_number = page_number;
	}
	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}
	public void setSort_direction(String sort_direction) {
		this.sort_direction = sort_direction;
	}
	public void setSort_order(String sort_order) {
		this.sort_order = sort_order;
	}
	public void setUnits(String units) {
		this.units = units;
	}
	public void setWhere(String where) {
		this.where = where;
	}
	public void setWithin(String within) {
		this.within = within;
	}
	public void setYhpath_format(String yhpath_format) {
		this.yhpath_format = yhpath_format;
	}
	public void setYhpath_headUrl(String yhpath_headUrl) {
		this.yhpath_headUrl = yhpath_headUrl;
	}
	/**
	 * Declared last but paired with its accessors above; like every other field it starts null.
	 */
	private String yhpath_headUrl;

}
