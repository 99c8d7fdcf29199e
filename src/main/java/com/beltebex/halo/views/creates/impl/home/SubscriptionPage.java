/*
 * Lists subscriptions with each row's checked and shown flags taken from stored preferences, then
 * returns to its caller with result 1200. loadData picks a shared list from Subscriptions
 * according to englishMode and updates its items in place. start wraps that list in a
 * SubscriptionAdapter, and bindListeners routes row taps to SubscriptionItemClickListener. Both
 * the return view and the back key go through closePage.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.adapter.home.SubscriptionAdapter;
import com.beltebex.halo.config.Subscriptions;
import com.beltebex.halo.data.SubscriptionPrefs;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.subscription.SubscriptionVO;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

public class SubscriptionPage extends BaseCreateView {

	private ListView listView;
	private View returnLayout;

	Handler handler = new Handler();

	Activity activity;
	private View rootView;
	private List<SubscriptionVO> subscriptions;

	public SubscriptionPage(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	/**
	 * subscriptions refers to the static list itself, not a copy. setChecked and setShow therefore
	 * change the SubscriptionVO objects that every other reader of Subscriptions sees, and set(i,
	 * vo) writes back the same object.
	 */
	private void loadSubscriptions() {
		if (AppState.englishMode) {
			subscriptions = Subscriptions.subscriptions;
		} else {
			subscriptions = Subscriptions.allSubscriptions;
		}

		for (int i = 0; i < subscriptions.size(); i++) {
			SubscriptionVO vo = subscriptions.get(i);
			boolean subscribed = SubscriptionPrefs.isSubscribed(activity, vo.getSharePreferceKey());
			vo.setChecked(subscribed);
			// show mirrors checked, so unsubscribed items get show false.
			vo.setShow(subscribed);
			subscriptions.set(i, vo);
		}
	}

	final void closePage() {
		// SettingsCard matches 1200 together with request code 700 and then reopens MainActivity.
		activity.setResult(1200, new Intent());
		activity.finish();
		// Called after finish() so the zoom pair replaces the default exit animation.
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closePage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initViews() {
		listView = (ListView) rootView.findViewById(R.id.listview_subscription);
		returnLayout = rootView.findViewById(R.id.lay_return);
	}

	@Override
	public void loadData() {
		loadSubscriptions();
	}

	@Override
	public void bindListeners() {
		returnLayout.setOnClickListener(new SubscriptionCloseListener(this));
		listView.setOnItemClickListener(new SubscriptionItemClickListener(this));
	}

	@Override
	public void start() {
		SubscriptionAdapter adapter = new SubscriptionAdapter(activity, subscriptions);
		listView.setAdapter(adapter);
	}

}
