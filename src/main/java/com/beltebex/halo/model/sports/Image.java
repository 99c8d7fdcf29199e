/*
 * Describes one image by caption, width, height and url strings. It can also point to three
 * further Image objects named small, medium and thumb, so one instance can hold a tree of
 * variants.
 */
package com.beltebex.halo.model.sports;

public class Image {

	public Image getSmall() {
		return small;
	}

	public void setSmall(Image small) {
		this.small = small;
	}

	/**
	 * Code that walks small, medium and thumb recursively must stop at null; nothing here prevents
	 * an Image from referencing itself.
	 */
	private Image small;
	private String caption;
	private String width;

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public Image getMedium() {
		return medium;
	}

	public void setMedium(Image medium) {
		this.medium = medium;
	}

	public Image getThumb() {
		return thumb;
	}

	public void setThumb(Image thumb) {
		this.thumb = thumb;
	}

	private String height;
	private String url;
	private Image medium;
	private Image thumb;
}
