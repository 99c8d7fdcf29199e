package com.beltebex.halo.model.plane;

import java.util.List;

/**
 * Body of the flight list request, written by Gson.
 */
public class PlaneListResponseMode {
	private Head head;
	private List<QueryItem> items;
	private List<QueryItem> _items;

	public void setHead(Head head) {
		this.head = head;
	}

	public void setItems(List<QueryItem> items) {
		this.items = items;
	}

	public void set_items(List<QueryItem> _items) {
		this._items = _items;
	}
}
