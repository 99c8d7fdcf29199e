package com.beltebex.halo.model.plane;

/**
 * One searched route of the flight list request, written by Gson:
 * destination city, origin city, date (yyyy/MM/dd), airline and cabin class.
 */
public class QueryItem {
	private String toCode;
	private String toId;
	private String toName;
	private String toKey;
	private String fromCode;
	private String fromId;
	private String fromName;
	private String fromKey;
	private String date;
	private String airline;
	private String cabinClass;

	public QueryItem(String toCode, String toId, String toName, String toKey, String fromCode, String fromId, String fromName, String fromKey, String date, String airline, String cabinClass) {
		this.toCode = toCode;
		this.toId = toId;
		this.toName = toName;
		this.toKey = toKey;
		this.fromCode = fromCode;
		this.fromId = fromId;
		this.fromName = fromName;
		this.fromKey = fromKey;
		this.date = date;
		this.airline = airline;
		this.cabinClass = cabinClass;
	}
}
