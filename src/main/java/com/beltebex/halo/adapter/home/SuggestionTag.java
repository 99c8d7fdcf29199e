/*
 * Per-item state stored as a result's tag so that rebinds keep the typed text and the open, close,
 * submit or clear state.
 */
package com.beltebex.halo.adapter.home;

public class SuggestionTag {
	public String text;
	public Object holder;
	protected String state;
}
