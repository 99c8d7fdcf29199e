/*
 * Handles the network outcome of a suggestion submit. Offline shows a network error. Online sends
 * the suggestion on a new thread, shows the thanks panel at once and schedules the form's reset.
 */
package com.beltebex.halo.adapter.home;

import android.os.Handler;

import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.NetworkListener;

class SubmitConfirmCallback implements NetworkListener {
	final SubmitClickListener owner;
	private final SuggestionTag tag;

	@Override
	public void onOffline() {
		HaloUtils.showNetworkError(owner.owner.activity);
	}

	@Override
	public void onOnline() {
		// 发送给邮箱中
		Thread thread = new Thread(new SubmitRunnable(this, tag));
		thread.start();
		// 一段时间后恢复
		new Handler().postDelayed(new ClearRunnable(this, tag), 3000);
		// Setting "submit" and then notifying makes the next bindSuggestion show the thanks panel
		// and reset the state to null.
		tag.state = "submit";
		owner.owner.notifyDataSetChanged();
	}

	SubmitConfirmCallback(SubmitClickListener owner, SuggestionTag tag) {
		super();
		this.owner = owner;
		this.tag = tag;
	}
}
