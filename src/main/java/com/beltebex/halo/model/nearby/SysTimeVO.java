package com.beltebex.halo.model.nearby;

public class SysTimeVO {
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;

	public SysTimeVO(int year, int month, int day, int hour, int minute) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
	}

	public int getHour() {
		return hour;
	}
}
