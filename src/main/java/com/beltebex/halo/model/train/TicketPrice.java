package com.beltebex.halo.model.train;

/**
 * Price and seats left of one seat type.
 */
public class TicketPrice {
	private String code;
	private String name;
	private String price;
	private String num;

	public TicketPrice(String code, String name, String price, String num) {
		this.code = code;
		this.name = name;
		this.price = price;
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getNum() {
		return num;
	}
}
