/*
 * Serializable description of one music download task: source URL, target folder and file name,
 * resulting absolute path, connect and read timeouts, a task ID and a notification ID, plus a
 * Notification and a NotificationManager. The two Android objects are transient, so a serialized
 * copy carries only the plain values.
 */
package com.beltebex.halo.model.music;

import android.app.Notification;
import android.app.NotificationManager;

import java.io.Serializable;

public class MusicDownHandlerVO implements Serializable {
	private static final long serialVersionUID = -1L;
	private String downloadurl; // 音乐地址
	private String savefold ;// 下载音乐后存储的文件夹路径，例如："/mnt/sdcard/temp"
	private String filename ;// 下载为指定的文件名，参数filename="name.txt"，下载后系统会命名为"name.txt"
	private String fileAbsolutePath ; // 下载到本地后文件的绝对路径
	/**
	 * Transient, so serialization skips both; after deserialization getNotification and
	 * getNotificationManager return null until set again.
	 */
	transient Notification notification ;		
	transient NotificationManager notificationManager;
	private int notify_id; // 任务完成后在通知栏上显示的ID
	/**
	 * Both timeouts are ints that read as 0 when never set; values are stored as given.
	 */
	private int	connect_time_out ;//仅在正式下载时，连接超时时间
	private int	so_time_out;//仅在正式下载时，读取超时时间
	/**
	 * Kept beside notify_id as a separate field; nothing here links the two.
	 */
	private int startId;//任务ID
	public int getConnect_time_out() {
		return connect_time_out;
	}
	public String getDownloadurl() {
		return downloadurl;
	}
	public String getFileAbsolutePath() {
		return fileAbsolutePath;
	}

	public String getFilename() {
		return filename;
	}
	
	public Notification getNotification() {
		return notification;
	}
	public NotificationManager getNotificationManager() {
		return notificationManager;
	}
	public int getNotify_id() {
		return notify_id;
	}
	public String getSavefold() {
		return savefold;
	}
	public int getSo_time_out() {
		return so_time_out;
	}

	public int getStartId() {
		return startId;
	}

	public void setConnect_time_out(int connect_time_out) {
		this.connect_time_out = connect_time_out;
	}
	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}
	
	/**
	 * Stored separately from savefold and filename; nothing here keeps the three consistent.
	 */
	public void setFileAbsolutePath(String fileAbsolutePath) {
		this.fileAbsolutePath = fileAbsolutePath;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public void setNotification(Notification notification) {
		this.notification = notification;
	}
	public void setNotificationManager(NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}
	public void setNotify_id(int notify_id) {
		this.notify_id = notify_id;
	}
	public void setSavefold(String savefold) {
		this.savefold = savefold;
	}
	public void setSo_time_out(int so_time_out) {
		this.so_time_out = so_time_out;
	}
	public void setStartId(int startId) {
		this.startId = startId;
	}
	
	
}
