package com.beltebex.halo.model.stack;

/**
 * One stock quote row.
 */
public class StockDataEnVo {
	private String symbol;
	private String date;
	private String time;
	private double price;
	private double change;
	private double col1;
	private double col2;
	private double high;
	private double low;

	public String getSymbol() {
		return symbol;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public double getPrice() {
		return price;
	}

	public double getChange() {
		return change;
	}

	public double getCol1() {
		return col1;
	}

	public double getCol2() {
		return col2;
	}

	public double getHigh() {
		return high;
	}

	public double getLow() {
		return low;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setChange(double change) {
		this.change = change;
	}

	public void setCol1(double col1) {
		this.col1 = col1;
	}

	public void setCol2(double col2) {
		this.col2 = col2;
	}

	public void setHigh(double high) {
		this.high = high;
	}

	public void setLow(double low) {
		this.low = low;
	}
}
