/*
 * Serializable holder for one alarm entry: a Calendar, two text fields, a counter, an alarm-mode
 * flag and a view reference, each with a plain getter and setter and no validation.
 */
package com.beltebex.halo.model.app;

import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 闹钟<br>
 */
public class AlarmClockVO implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setCal is called; the setter stores the passed Calendar itself, so later changes
	 * to that object show here.
	 */
	private Calendar cal;

	private String context;

	private String eventcontext;

	private int cout;

	/**
	 * Starts false; only setAlarmMode changes it.
	 */
	private boolean isAlarmMode = false;

	/**
	 * Transient because an Android view is not serializable; after deserialization this is null
	 * until setSelectLayout is called again.
	 */
	private transient LinearLayout selectLayout = null;

	public Calendar getCal()
	{
		return cal;
	}

	public String getContext()
	{
		return context;
	}

	public int getCout()
	{
		return cout;
	}

	public String getEventcontext()
	{
		return eventcontext;
	}

	public LinearLayout getSelectLayout()
	{
		return selectLayout;
	}

	public boolean isAlarmMode()
	{
		return isAlarmMode;
	}

	public void setAlarmMode(boolean isAlarmMode)
	{
		this.isAlarmMode = isAlarmMode;
	}

	public void setCal(Calendar cal)
	{
		this.cal = cal;
	}

	public void setContext(String context)
	{
		this.context = context;
	}

	public void setCout(int cout)
	{
		this.cout = cout;
	}

	public void setEventcontext(String eventcontext)
	{
		this.eventcontext = eventcontext;
	}

	public void setSelectLayout(LinearLayout selectLayout)
	{
		this.selectLayout = selectLayout;
	}
}
