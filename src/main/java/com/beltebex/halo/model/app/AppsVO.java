/*
 * Serializable entry describing one app: title, class name, link, icon and three flags, exposed by
 * plain getters and setters.
 */
package com.beltebex.halo.model.app;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppsVO implements Serializable
{

	private static final long serialVersionUID = 1L;

	private String title;

	private String classname;

	private String link;

	/**
	 * Transient because Drawable is not serializable; it reads back null after deserialization
	 * until setIcon is called.
	 */
	private transient Drawable icon;

	private boolean isAppContains;

	private boolean isSystemApp;

	/**
	 * Set to false explicitly, which is also the default the other two flags get; only setContent
	 * changes it.
	 */
	private boolean isContent = false;

	public String getClassname()
	{
		return classname;
	}

	public Drawable getIcon()
	{
		return icon;
	}

	public String getLink()
	{
		return link;
	}

	public String getTitle()
	{
		return title;
	}

	public boolean isAppContains()
	{
		return isAppContains;
	}

	public boolean isContent()
	{
		return isContent;
	}

	public boolean isSystemApp()
	{
		return isSystemApp;
	}

	public void setAppContains(boolean isAppContains)
	{
		this.isAppContains = isAppContains;
	}

	public void setClassname(String classname)
	{
		this.classname = classname;
	}

	public void setContent(boolean isContent)
	{
		this.isContent = isContent;
	}

	public void setIcon(Drawable icon)
	{
		this.icon = icon;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public void setSystemApp(boolean isSystemApp)
	{
		this.isSystemApp = isSystemApp;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

}
