package com.beltebex.halo.model.app;

/**
 * apk info vo<br>
 */
public class HaloApkEnVo {

    /**
     * Field names use snake_case, so any binding by field name depends on them exactly. Renaming a
     * field here changes the key it is matched against. This class is not Serializable.
     */
    private String deep_link;

    private String website;

    /**
     * The downloads value is held in two forms: a String in downloads and a numeric range in
     * downloads_min and downloads_max. Nothing here keeps them consistent, and min is not checked
     * to be at most max.
     */
    private long downloads_max;

    private String icon;

    private String content_rating;

    /**
     * The size is stored as a double with no unit recorded here. An unset size reads as 0.0, the
     * same as a real zero.
     */
    private double size;

    /**
     * The accessor is isIap, so the bean property is "iap".
     */
    private boolean iap;

    /**
     * The created and market_update values are kept as raw Strings and never parsed into dates.
     * Their format is whatever the caller stored.
     */
    private String created;

    private String market_update;

    private String price_currency;

    private String cat_key;

    private String icon_72;

    private long downloads_min;

    /**
     * The setter stores the caller's array and the getter returns that same array, so changing an
     * element on either side changes this object. An unset value is null, not an empty array.
     */
    private String[] screenshots;

    private String description_update;

    /**
     * The price is held twice: as display text in price and as a number here. An unset numeric
     * price reads as 0.0, which cannot be told apart from a free item.
     */
    private double price_numeric;

    /**
     * The cat_int and cat_type values are plain ints that default to 0, and cat_key and category
     * are separate Strings. No link between them is enforced.
     */
    private int cat_int;

    private String market_url;

    /**
     * The rating count is a double, not an integer type, so it can hold fractional values.
     */
    private double number_ratings;

    private String package_name;

    /**
     * The version_code is a long and version is free text. Compare the code numerically, not the
     * text.
     */
    private long version_code;

    private String promo_video;

    /**
     * The rating defaults to 0.0 when unset, which is indistinguishable from a real zero rating.
     */
    private double rating;

    private String title;

    private String version;

    private String price;

    private int cat_type;

    private String description;

    private String developer;

    private String category;

    private String downloads;

    /**
     * @return the cat_int
     */
    public int getCat_int() {
        return cat_int;
    }

    /**
     * @return the cat_key
     */
    public String getCat_key() {
        return cat_key;
    }

    /**
     * @return the cat_type
     */
    public int getCat_type() {
        return cat_type;
    }

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @return the content_rating
     */
    public String getContent_rating() {
        return content_rating;
    }

    /**
     * @return the created
     */
    public String getCreated() {
        return created;
    }

    /**
     * @return the deep_link
     */
    public String getDeep_link() {
        return deep_link;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the description_update
     */
    public String getDescription_update() {
        return description_update;
    }

    /**
     * @return the developer
     */
    public String getDeveloper() {
        return developer;
    }

    /**
     * @return the downloads
     */
    public String getDownloads() {
        return downloads;
    }

    /**
     * @return the downloads_max
     */
    public long getDownloads_max() {
        return downloads_max;
    }

    /**
     * @return the downloads_min
     */
    public long getDownloads_min() {
        return downloads_min;
    }

    /**
     * @return the icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * @return the icon_72
     */
    public String getIcon_72() {
        return icon_72;
    }

    /**
     * @return the market_update
     */
    public String getMarket_update() {
        return market_update;
    }

    /**
     * @return the market_url
     */
    public String getMarket_url() {
        return market_url;
    }

    /**
     * @return the number_ratings
     */
    public double getNumber_ratings() {
        return number_ratings;
    }

    /**
     * @return the package_name
     */
    public String getPackage_name() {
        return package_name;
    }

    /**
     * @return the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @return the price_currency
     */
    public String getPrice_currency() {
        return price_currency;
    }

    /**
     * @return the price_numeric
     */
    public double getPrice_numeric() {
        return price_numeric;
    }

    /**
     * @return the promo_video
     */
    public String getPromo_video() {
        return promo_video;
    }

    /**
     * @return the rating
     */
    public double getRating() {
        return rating;
    }

    /**
     * @return the screenshots
     */
    public String[] getScreenshots() {
        return screenshots;
    }

    /**
     * @return the size
     */
    public double getSize() {
        return size;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @return the version_code
     */
    public long getVersion_code() {
        return version_code;
    }

    /**
     * @return the website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * @return the iap
     */
    public boolean isIap() {
        return iap;
    }

    /**
     * @param cat_int
     *            the cat_int to set
     */
    public void setCat_int(int cat_int) {
        this.cat_int = cat_int;
    }

    /**
     * @param cat_key
     *            the cat_key to set
     */
    public void setCat_key(String cat_key) {
        this.cat_key = cat_key;
    }

    /**
     * @param cat_type
     *            the cat_type to set
     */
    public void setCat_type(int cat_type) {
        this.cat_type = cat_type;
    }

    /**
     * @param category
     *            the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @param content_rating
     *            the content_rating to set
     */
    public void setContent_rating(String content_rating) {
        this.content_rating = content_rating;
    }

    /**
     * @param created
     *            the created to set
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * @param deep_link
     *            the deep_link to set
     */
    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param description_update
     *            the description_update to set
     */
    public void setDescription_update(String description_update) {
        this.description_update = description_update;
    }

    /**
     * @param developer
     *            the developer to set
     */
    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    /**
     * @param downloads
     *            the downloads to set
     */
    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    /**
     * @param downloads_max
     *            the downloads_max to set
     */
    public void setDownloads_max(long downloads_max) {
        this.downloads_max = downloads_max;
    }

    /**
     * @param downloads_min
     *            the downloads_min to set
     */
    public void setDownloads_min(long downloads_min) {
        this.downloads_min = downloads_min;
    }

    /**
     * @param iap
     *            the iap to set
     */
    public void setIap(boolean iap) {
        this.iap = iap;
    }

    /**
     * @param icon
     *            the icon to set
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * @param icon_72
     *            the icon_72 to set
     */
    public void setIcon_72(String icon_72) {
        this.icon_72 = icon_72;
    }

    /**
     * @param market_update
     *            the market_update to set
     */
    public void setMarket_update(String market_update) {
        this.market_update = market_update;
    }

    /**
     * @param market_url
     *            the market_url to set
     */
    public void setMarket_url(String market_url) {
        this.market_url = market_url;
    }

    /**
     * @param number_ratings
     *            the number_ratings to set
     */
    public void setNumber_ratings(double number_ratings) {
        this.number_ratings = number_ratings;
    }

    /**
     * @param package_name
     *            the package_name to set
     */
    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * @param price
     *            the price to set
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @param price_currency
     *            the price_currency to set
     */
    public void setPrice_currency(String price_currency) {
        this.price_currency = price_currency;
    }

    /**
     * @param price_numeric
     *            the price_numeric to set
     */
    public void setPrice_numeric(double price_numeric) {
        this.price_numeric = price_numeric;
    }

    /**
     * @param promo_video
     *            the promo_video to set
     */
    public void setPromo_video(String promo_video) {
        this.promo_video = promo_video;
    }

    /**
     * @param rating
     *            the rating to set
     */
    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * @param screenshots
     *            the screenshots to set
     */
    public void setScreenshots(String[] screenshots) {
        this.screenshots = screenshots;
    }

    /**
     * @param size
     *            the size to set
     */
    public void setSize(double size) {
        this.size = size;
    }

    /**
     * @param title
     *            the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @param version_code
     *            the version_code to set
     */
    public void setVersion_code(long version_code) {
        this.version_code = version_code;
    }

    /**
     * @param website
     *            the website to set
     */
    public void setWebsite(String website) {
        this.website = website;
    }

}
