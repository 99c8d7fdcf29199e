package com.beltebex.halo.views.creates.impl.constellation;

/**
 * Holds one detail row of a constellation card, a label and its text, which fillSubItems turns
 * into an inflated row.
 */
public class SubItem {
	final ConstellationCard host;
	private String name;
	private String detail;
	
	public SubItem(ConstellationCard host, String name, String detail){
		this.host = host;
		this.name = name;
		this.detail = detail;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDetail() {
		return detail;
	}
}
