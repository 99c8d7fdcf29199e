/*
 * Opens a tapped activity in a web view. It takes the DoubanActiveVO at the clicked position from
 * the list's DoubanActiveAdapter and shows its link URL under the more-actives title, using the
 * activity of the owning HomeAdapter.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.R;
import com.beltebex.halo.adapter.active.DoubanActiveAdapter;
import com.beltebex.halo.model.douban.DoubanActiveVO;
import com.beltebex.halo.util.HaloUtils;

class ActiveItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final HomeAdapter owner;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes the list was given a DoubanActiveAdapter, which bindActives sets
		// whenever the activity list is non-empty.
		DoubanActiveAdapter adapter = (DoubanActiveAdapter) parent
				.getAdapter();
		DoubanActiveVO inActive = adapter.getActive(position);
		String linkUrl = inActive.getLinkUrl();
		HaloUtils.openWebView(
				owner.activity,
				linkUrl,
				HaloUtils.getStringResource(owner.activity,
						R.string.home_more_actives));
	}
	ActiveItemClickListener(HomeAdapter owner) {
		super();
		this.owner = owner;
	}
}
