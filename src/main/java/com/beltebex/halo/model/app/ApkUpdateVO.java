/*
 * Serializable record of one APK update: version strings, download URL, save folder and file name,
 * a list of text lines, a start id and notification handles. Every field is read and written
 * through plain getters and setters with no checks.
 */
package com.beltebex.halo.model.app;

import android.app.Notification;
import android.app.NotificationManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * apk版本更新详细信息<br>
 */
public class ApkUpdateVO implements Serializable
{

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1L;

	private String versionCode;

	private String versionName;

	private String apk_url;

	private int startId;

	/**
	 * @explain: 保存文件地址
	 */
	private String savefold;

	/**
	 * @explain: 下载apk文件名
	 */
	private String fileName;

	/**
	 * Starts as an empty ArrayList, so getInfoList is non-null unless setInfoList is given null;
	 * the getter returns the live list, so callers can add to it directly.
	 */
	List<String> infoList = new ArrayList<String>();

	/**
	 * Transient, like notificationManager: neither is written when the object is serialized, so
	 * both read back as null.
	 */
	private transient Notification notification;

	private transient NotificationManager notificationManager;

	/**
	 * Not transient, so the id survives serialization even though the notification objects do not.
	 */
	private int notify_id;

	public String getApk_url()
	{
		return apk_url;
	}

	public String getFileName()
	{
		return fileName;
	}

	public List<String> getInfoList()
	{
		return infoList;
	}

	public Notification getNotification()
	{
		return notification;
	}

	public NotificationManager getNotificationManager()
	{
		return notificationManager;
	}

	public int getNotify_id()
	{
		return notify_id;
	}

	public String getSavefold()
	{
		return savefold;
	}

	public int getStartId()
	{
		return startId;
	}

	public String getVersionCode()
	{
		return versionCode;
	}

	public String getVersionName()
	{
		return versionName;
	}

	public void setApk_url(String apk_url)
	{
		this.apk_url = apk_url;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setInfoList(List<String> infoList)
	{
		// Replaces the list reference outright; the earlier list is no longer held here.
		this.infoList = infoList;
	}

	public void setNotification(Notification notification)
	{
		this.notification = notification;
	}

	public void setNotificationManager(NotificationManager notificationManager)
	{
		this.notificationManager = notificationManager;
	}

	public void setNotify_id(int notify_id)
	{
		this.notify_id = notify_id;
	}

	public void setSavefold(String savefold)
	{
		this.savefold = savefold;
	}

	public void setStartId(int startId)
	{
		this.startId = startId;
	}

	public void setVersionCode(String versionCode)
	{
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName)
	{
		this.versionName = versionName;
	}

}
