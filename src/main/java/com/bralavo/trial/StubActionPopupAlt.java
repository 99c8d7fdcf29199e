package com.bralavo.trial;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class StubActionPopupAlt extends ActionPopup {

	public StubActionPopupAlt(final Context context) {
		super(context);
	}

	/**
	 * Create the popup's base.
	 * <p>
	 * This inflates the base layout and inflates the layout returned by
	 * {@link #getStubLayoutId()} into its content stub.
	 * </p>
	 */
	@Override
	protected ViewGroup createContentView() {
		// This runs from the ActionPopup constructor before this subclass's fields are set, so
		// getStubLayoutId must not depend on them. The alternate base layout must contain a
		// ViewStub with the content id.
		final int baseContentId = DisplayUtils
				.getQuaternaryConfigInt(ResourceNames.Layouts.stubPopupAlt);

		final ViewGroup rootView = (ViewGroup) layoutInflater.inflate(
				baseContentId, null);
		final ViewStub stub = (ViewStub) (rootView.findViewById(contentId));
		final int resId = getStubLayoutId();
		stub.setLayoutResource(resId);
		stub.inflate();
		return rootView;
	}

	/**
	 * Return the layout to inflate into the stub.
	 * 
	 * @return The resource ID to use when inflating the stub.
	 */
	protected abstract int getStubLayoutId();

}
