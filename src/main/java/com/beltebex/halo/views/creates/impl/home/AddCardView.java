/*
 * Builds a standalone card whose add area opens the subscription center. initViews inflates the
 * layout with no parent and binds its text resources. It must run before bindListeners, which
 * needs addCardLayout, and before start. start hands the finished card view to the ItemListener,
 * passing empty strings for the other two arguments. loadData does nothing.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

public class AddCardView extends BaseCreateView {

	Activity activity;
	private View cardView;
	private View addCardLayout;
	private ItemListener callback;

	Handler handler = new Handler();

	public AddCardView(Activity activity, ItemListener callback) {
		this.activity = activity;
		this.callback = callback;
	}

	private void inflateCard() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		cardView = inflater.inflate(R.layout.home_list_item_card_more, null);
		ViewHintBinder.applyTextResources(cardView, R.layout.home_list_item_card_more);
	}

	@Override
	public void initViews() {
		inflateCard();
		addCardLayout = cardView.findViewById(R.id.add_card_lay);
	}

	@Override
	public void loadData() {
	}

	@Override
	public void bindListeners() {
		// The listener reads activity from this card when clicked, so activity must stay set for
		// the card's lifetime.
		addCardLayout.setOnClickListener(new OpenSubscriptionListener(this));
	}

	@Override
	public void start() {
		callback.onItemClick(cardView, "", "");
	}

}
