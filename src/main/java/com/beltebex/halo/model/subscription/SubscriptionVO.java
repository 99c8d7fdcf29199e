/*
 * Holds one display entry as plain data: an icon number, a name number, a description number, a
 * storage key, and checked and shown flags. These are filled through the constructors or the
 * setters, with no checks.
 */
package com.beltebex.halo.model.subscription;

public class SubscriptionVO {

	public SubscriptionVO() {}
	
	/**
	 * Leaves isChecked and show false; the key comes before the description in the argument order,
	 * which is not the field order.
	 */
	public SubscriptionVO(int icon, int nameResid, String sharePreferceKey, int descriptionResid) {
		this.icon = icon;
		this.nameResid = nameResid;
		this.descriptionResid = descriptionResid;
		this.sharePreferceKey = sharePreferceKey;
	}

	/**
	 * Same as the four-argument form, but it also sets both flags from the last two arguments.
	 */
	public SubscriptionVO(int icon, int nameResid, String sharePreferceKey,	int descriptionResid, boolean isChecked, boolean isShow) {
		this.icon = icon;
		this.nameResid = nameResid;
		this.descriptionResid = descriptionResid;
		this.sharePreferceKey = sharePreferceKey;
		this.isChecked = isChecked;
		this.show = isShow;
	}

	private int icon; // 图标
	private int nameResid; // 名称
	private int descriptionResid; // 描述
	private String sharePreferceKey; // 本地存储的key
	/**
	 * The accessors are isChecked() and setChecked(), so by JavaBeans rules the property is named
	 * "checked", while the field itself is named isChecked.
	 */
	private boolean isChecked; // 是否选中
	private boolean show;      //是否显示
	
	public int getDescriptionResid() {
		return descriptionResid;
	}
	public int getIcon() {
		return icon;
	}
	public int getNameResid() {
		return nameResid;
	}
	public String getSharePreferceKey() {
		return sharePreferceKey;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public boolean isShow() {
		return show;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setDescriptionResid(int descriptionResid) {
		this.descriptionResid = descriptionResid;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setNameResid(int nameResid) {
		this.nameResid = nameResid;
	}
	public void setSharePreferceKey(String sharePreferceKey) {
		this.sharePreferceKey = sharePreferceKey;
	}
	public void setShow(boolean show) {
		this.show = show;
	}

}
