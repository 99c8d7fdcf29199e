/*
 * Runs as the delayed step of a suggestion submit. It marks the item's tag "clear" and asks the
 * HomeAdapter, reached through the callback and its listener, to rebind.
 */
package com.beltebex.halo.adapter.home;

class ClearRunnable implements Runnable {
	final SubmitConfirmCallback owner;
	private final SuggestionTag tag;

	@Override
	public void run() {
		tag.state = "clear";
		owner.owner.owner.notifyDataSetChanged();
	}

	ClearRunnable(SubmitConfirmCallback owner, SuggestionTag tag) {
		super();
		this.owner = owner;
		this.tag = tag;
	}
}
