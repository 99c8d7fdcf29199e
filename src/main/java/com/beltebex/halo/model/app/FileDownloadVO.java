package com.beltebex.halo.model.app;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Unlike the other value objects, this class is not Serializable, so it can hold the notification
 * and its manager directly.
 */
public class FileDownloadVO {
    // file download id
    private int id;
    // file url
    private String url;
    private String filename;
    private Notification notification;
    private NotificationManager manager;
    /**
     * The accessors are isSendNotification and setSendNotification, so the bean property name is
     * "sendNotification".
     */
    private boolean isSendNotification;
    /**
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the manager
     */
    public NotificationManager getManager() {
        return manager;
    }

    /**
     * @return the notification
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the isSendNotification
     */
    public boolean isSendNotification() {
        return isSendNotification;
    }

    /**
     * @param filename the filename to set
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param manager the manager to set
     */
    public void setManager(NotificationManager manager) {
        this.manager = manager;
    }

    /**
     * @param notification the notification to set
     */
    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * @param isSendNotification the isSendNotification to set
     */
    public void setSendNotification(boolean isSendNotification) {
        this.isSendNotification = isSendNotification;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
