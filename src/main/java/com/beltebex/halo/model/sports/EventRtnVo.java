/*
 * Mirrors one event record as flat string fields with underscore names, plus three nested objects:
 * Categories, Image and Performers. Every value is kept as given, so counts, coordinates, times
 * and flag-like fields stay strings, and any numeric, date or boolean use needs parsing by the
 * caller. Getters and setters only read and write their matching field. If a field-name-based JSON
 * binding fills this class, renaming a field changes the key it expects as well as the label
 * toString prints.
 */
package com.beltebex.halo.model.sports;

public class EventRtnVo {
	/**
	 * Returns the raw text with no conversion to boolean; null means it was never set.
	 */
	public String getAll_day() {
		return all_day;
	}

	/**
	 * A count kept as text; Integer.parseInt on it throws NumberFormatException for null or
	 * non-digit values, so guard before converting.
	 */
	public String getCalendar_count() {
		return calendar_count;
	}

	public String getCalendars() {
		return calendars;
	}

	/**
	 * Returns the same Categories object that was set, not a copy, so changes made through it show
	 * up in this event.
	 */
	public Categories getCategories() {
		return categories;
	}

	public String getCity_name() {
		return city_name;
	}

	/**
	 * Also a count held as text, with the same parsing caveat as calendar_count.
	 */
	public String getComment_count() {
		return comment_count;
	}

	public String getCountry_abbr() {
		return country_abbr;
	}

	/**
	 * A separate field from country_abbr; the two are set independently and nothing here keeps
	 * them consistent.
	 */
	public String getCountry_abbr2() {
		return country_abbr2;
	}

	public String getCountry_name() {
		return country_name;
	}

	public String getCreated() {
		return created;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Kept as text like the other flag-like fields; nothing links its value to price.
	 */
	public String getFree() {
		return free;
	}

	public String getGeocode_type() {
		return geocode_type;
	}

	public String getGoing() {
		return going;
	}

	public String getGoing_count() {
		return going_count;
	}

	public String getGroups() {
		return groups;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the stored Image reference; its small, medium and thumb variants are reached through
	 * that object and may each be null.
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * A coordinate as text; convert it with Double.parseDouble when a number is needed, guarding
	 * against null.
	 */
	public String getLatitude() {
		return latitude;
	}

	public String getLink_count() {
		return link_count;
	}

	/**
	 * Text like latitude; the pair is set separately, so one can be present while the other is
	 * null.
	 */
	public String getLongitude() {
		return longitude;
	}

	public String getModified() {
		return modified;
	}

	/**
	 * olson_path and tz_olson_path are distinct fields with their own accessors, and setting one
	 * leaves the other untouched.
	 */
	public String getOlson_path() {
		return olson_path;
	}

	public String getOwner() {
		return owner;
	}

	/**
	 * Returns the wrapper object; the entries sit in its performer array, which may itself be
	 * null.
	 */
	public Performers getPerformers() {
		return performers;
	}

	public String getPostal_code() {
		return postal_code;
	}

	public String getPrice() {
		return price;
	}

	public String getPrivacy() {
		return privacy;
	}

	public String getRecur_string() {
		return recur_string;
	}

	public String getRegion_abbr() {
		return region_abbr;
	}

	public String getRegion_name() {
		return region_name;
	}

	/**
	 * Time values are stored verbatim, with no parsing, time zone handling or ordering check
	 * against stop_time.
	 */
	public String getStart_time() {
		return start_time;
	}

	public String getStop_time() {
		return stop_time;
	}

	public String getTitle() {
		return title;
	}

	public String getTz_city() {
		return tz_city;
	}

	public String getTz_country() {
		return tz_country;
	}

	public String getTz_id() {
		return tz_id;
	}

	public String getTz_olson_path() {
		return tz_olson_path;
	}

	public String getUrl() {
		return url;
	}

	public String getVenue_address() {
		return venue_address;
	}

	public String getVenue_display() {
		return venue_display;
	}

	public String getVenue_id() {
		return venue_id;
	}

	public String getVenue_name() {
		return venue_name;
	}

	public String getVenue_url() {
		return venue_url;
	}

	public String getWatching_count() {
		return watching_count;
	}

	/**
	 * Setters only assign: they accept null and any text, with no trimming or validation.
	 */
	public void setAll_day(String all_day) {
		this.all_day = all_day;
	}

	public void setCalendar_count(String calendar_count) {
		this.calendar_count = calendar_count;
	}

	public void setCalendars(String calendars) {
		this.calendars = calendars;
	}

	/**
	 * Stores the reference as given; passing null clears it, and toString then prints null for
	 * categories.
	 */
	public void setCategories(Categories categories) {
		this.categories = categories;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setCountry_abbr(String country_abbr) {
		this.country_abbr = country_abbr;
	}

	public void setCountry_abbr2(String country_abbr2) {
		this.country_abbr2 = country_abbr2;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public void setGeocode_type(String geocode_type) {
		this.geocode_type = geocode_type;
	}

	public void setGoing(String going) {
		this.going = going;
	}

	public void setGoing_count(String going_count) {
		this.going_count = going_count;
	}

	public void setGroups(String groups) {
		this.groups = groups;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Stores the Image as given without inspecting its nested variants.
	 */
	public void setImage(Image image) {
		this.image = image;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLink_count(String link_count) {
		this.link_count = link_count;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public void setOlson_path(String olson_path) {
		this.olson_path = olson_path;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setPerformers(Performers performers) {
		this.performers = performers;
	}

	public void setPostal_code(String postal_code) {
		this.postal_code = postal_code;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrivacy(String privacy) {
		this.privacy = privacy;
	}

	public void setRecur_string(String recur_string) {
		this.recur_string = recur_string;
	}

	public void setRegion_abbr(String region_abbr) {
		this.region_abbr = region_abbr;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStop_time(String stop_time) {
		this.stop_time = stop_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTz_city(String tz_city) {
		this.tz_city = tz_city;
	}

	public void setTz_country(String tz_country) {
		this.tz_country = tz_country;
	}

	public void setTz_id(String tz_id) {
		this.tz_id = tz_id;
	}

	public void setTz_olson_path(String tz_olson_path) {
		this.tz_olson_path = tz_olson_path;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVenue_address(String venue_address) {
		this.venue_address = venue_address;
	}

	public void setVenue_display(String venue_display) {
		this.venue_display = venue_display;
	}

	public void setVenue_id(String venue_id) {
		this.venue_id = venue_id;
	}

	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}

	public void setVenue_url(String venue_url) {
		this.venue_url = venue_url;
	}

	public void setWatching_count(String watching_count) {
		this.watching_count = watching_count;
	}

	/**
	 * Joins every field in a fixed order that differs from the declaration order, and null fields
	 * print as the text null. Nested objects use their own toString; Image and Performers do not
	 * override it, so they appear as class name and hash rather than their contents.
	 */
	@Override
	public String toString() {
		return "EventRtnVo [watching_count=" + watching_count + ", olson_path="
				+ olson_path + ", calendar_count=" + calendar_count
				+ ", comment_count=" + comment_count + ", region_abbr="
				+ region_abbr + ", postal_code=" + postal_code
				+ ", going_count=" + going_count + ", all_day=" + all_day
				+ ", latitude=" + latitude + ", groups=" + groups + ", url="
				+ url + ", id=" + id + ", privacy=" + privacy + ", city_name="
				+ city_name + ", link_count=" + link_count + ", longitude="
				+ longitude + ", country_name=" + country_name
				+ ", country_abbr=" + country_abbr + ", region_name="
				+ region_name + ", start_time=" + start_time + ", tz_id="
				+ tz_id + ", description=" + description + ", modified="
				+ modified + ", venue_display=" + venue_display
				+ ", tz_country=" + tz_country + ", performers=" + performers
				+ ", price=" + price + ", title=" + title + ", venue_address="
				+ venue_address + ", geocode_type=" + geocode_type
				+ ", tz_olson_path=" + tz_olson_path + ", free=" + free
				+ ", recur_string=" + recur_string + ", calendars=" + calendars
				+ ", owner=" + owner + ", going=" + going + ", country_abbr2="
				+ country_abbr2 + ", categories=" + categories + ", image="
				+ image + ", created=" + created + ", venue_id=" + venue_id
				+ ", tz_city=" + tz_city + ", stop_time=" + stop_time
				+ ", venue_name=" + venue_name + ", venue_url=" + venue_url
				+ "]";
	}

	/**
	 * Every field starts null and changes only through its setter; the class has just the implicit
	 * no-arg constructor.
	 */
	private String all_day;
	private String calendar_count;
	private String calendars;
	private Categories categories;

	private String city_name;
	private String comment_count;
	private String country_abbr;
	private String country_abbr2;
	private String country_name;
	private String created;
	private String description;
	private String free;
	private String geocode_type;
	private String going;
	private String going_count;
	private String groups;
	/**
	 * The id is kept as a string, not a number, so leading zeros or non-digit ids come through
	 * unchanged.
	 */
	private String id;
	private Image image;
	private String latitude;

	private String link_count;
	private String longitude;
	private String modified;

	private String olson_path;

	private String owner;

	private Performers performers;
	private String postal_code;
	private String price;
	private String privacy;
	private String recur_string;
	private String region_abbr;
	private String region_name;

	private String start_time;
	private String stop_time;
	private String title;
	private String tz_city;
	private String tz_country;
	private String tz_id;
	private String tz_olson_path;
	private String url;
	private String venue_address;
	private String venue_display;
	private String venue_id;
	private String venue_name;
	private String venue_url;

	/**
	 * The last of the count fields, also text and parsed by the caller when needed.
	 */
	private String watching_count;

}
