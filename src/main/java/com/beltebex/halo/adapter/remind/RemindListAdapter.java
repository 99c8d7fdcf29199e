/*
 * Shows reminders as list rows, one per RemindVO, reusing inflated rows through a RemindViewHolder
 * kept in each row's tag. Each bind attaches a fresh RemindDeleteListener that reads this
 * adapter's package-private activity and reminds fields, so it can remove the reminder from
 * storage and from the list, cancel its alarm and refresh the rows.
 */
package com.beltebex.halo.adapter.remind;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

public class RemindListAdapter extends BaseAdapter {
	/**
	 * Package-private so RemindDeleteListener can use it as the context for the store and alarm
	 * calls.
	 */
	Activity activity;
	/**
	 * Shared with the caller and changed in place by RemindDeleteListener; getCount reads its size
	 * on every call, so a removal shows once notifyDataSetChanged runs.
	 */
	List<RemindVO> reminds;
	
	public RemindListAdapter(Activity activity, List<RemindVO> reminds) {
		this.activity = activity;
		this.reminds = reminds;
	}

	@Override
	public int getCount() {
		return reminds.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemindViewHolder viewHolder = null;
		RemindVO vo = reminds.get(position);
		
		// Only a freshly inflated row has its views looked up; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			viewHolder = new RemindViewHolder(this);
			
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			convertView = inflater.inflate(R.layout.activity_remind_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.activity_remind_sub_item);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.btn_delete);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.txt_remind_content);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_remind_time);
			viewHolder.expiredView = (TextView) convertView.findViewById(R.id.txt_expired);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RemindViewHolder) convertView.getTag();
		}
		viewHolder.remind = vo;
		// A new listener on every bind means a recycled row's delete button always targets the
		// reminder it now shows.
		viewHolder.deleteButton.setOnClickListener(new RemindDeleteListener(this, vo, position));
		viewHolder.contentView.setText(vo.getRemindContent());
		viewHolder.timeView.setText(vo.getDate() + " " + vo.getTime());
	
		// Visibility is set both ways because a recycled row may still show the expired label from
		// an earlier reminder.
		if (vo.isExpired()) {
			HaloUtils.setVisibleIf(true, viewHolder.expiredView);
		} else {
			HaloUtils.setVisibleIf(false, viewHolder.expiredView);
		}
		
		return convertView;
	}

}
