package com.beltebex.halo.adapter.remind;

import android.view.View;

import com.beltebex.halo.data.RemindStore;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.util.AlarmHelper;

/**
 * Deletes one reminder from storage, from the adapter's list and from its alarm, then redraws the
 * list.
 */
class RemindDeleteListener implements View.OnClickListener {
	final RemindListAdapter adapter;
	
	private final RemindVO remind;
	private final int position;
	
	RemindDeleteListener(RemindListAdapter adapter, RemindVO remind, int position) {
		this.adapter = adapter;
		this.remind = remind;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		RemindStore.removeReminder(adapter.activity, remind);

		// Remove by the reminder itself, since the index captured when the row was bound may be
		// stale.
		adapter.reminds.remove(remind);
		AlarmHelper.cancelAlarm(adapter.activity, remind.getId());
		// Redraw only after the removal, so getCount reflects the shorter list.
		adapter.notifyDataSetChanged();
	}
	
}
