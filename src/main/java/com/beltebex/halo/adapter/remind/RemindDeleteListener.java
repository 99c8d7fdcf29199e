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

		// position is the index captured when the row was bound, and it indexes adapter.reminds
		// directly.
		adapter.reminds.remove(position);
		AlarmHelper.cancelAlarm(adapter.activity, remind.getId());
		// Redraw only after the removal, so getCount reflects the shorter list.
		adapter.notifyDataSetChanged();
	}
	
}
