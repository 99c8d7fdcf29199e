package com.beltebex.halo.model.douban;

/**
 * One local event of the Douban list.
 */
public class DoubanActiveVO {
	private String picUrl;
	private String activityName;
	private String time;
	private String region;
	private String linkUrl;

	public DoubanActiveVO(String picUrl, String activityName, String time, String region, String linkUrl) {
		this.picUrl = picUrl;
		this.activityName = activityName;
		this.time = time;
		this.region = region;
		this.linkUrl = linkUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getTime() {
		return time;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
}
