/*
 * Holds three independent strings, company, symbol and unknow, behind plain accessors; each starts
 * null, and no setter checks or trims its value.
 */
package com.beltebex.halo.model.stack;

public class StockSemanticParams {
	private String company;
	private String symbol;
	private String unknow;
	
	public String getCompany() {
		return company;
	}
	public String getSymbol() {
		return symbol;
	}
	public String getUnknow() {
		return unknow;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public void setUnknow(String unknow) {
		this.unknow = unknow;
	}
}
