package com.bralavo.trial;

import android.content.Context;

import com.bralavo.interfaces.PullToRefreshInterfaces;

/**
 * Only PULL_DOWN and PULL_UP get a view; any other direction returns null.
 */
class DefaultLoadingViewFactory implements PullToRefreshInterfaces.Factories.LoadingViewFactory {

	@Override
	public PullToRefreshInterfaces.Views.LoadingView createLoadingView(
			final Context context, final PullToRefreshInterfaces.PullDirections pullDirection) {
		final PullToRefreshInterfaces.Views.LoadingView view;
		switch (pullDirection) {
		    case PULL_DOWN:
		    case PULL_UP:
		        view = new DefaultLoadingView(context, pullDirection);
		        break;
		    default:
		        view = null;
		}
		return view;
	}
	
}
