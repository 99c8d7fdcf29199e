/*
 * Handles a tap in the short help list the same way as the expanded list: the HelpVO at that
 * position gives the example text that HaloUtils.openSearch searches for.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.adapter.help.HelpAdapter;
import com.beltebex.halo.model.help.HelpVO;
import com.beltebex.halo.util.HaloUtils;

class HelpShortClickListener implements AdapterView.OnItemClickListener {
	final HomeAdapter owner;
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		HelpAdapter adapter = (HelpAdapter) parent.getAdapter();
		HelpVO item = adapter.getHelp(position);
		String example = item.getExample();
		HaloUtils.openSearch(owner.activity, example);
	}
	HelpShortClickListener(HomeAdapter owner) {
		super();
		this.owner = owner;
	}
}
