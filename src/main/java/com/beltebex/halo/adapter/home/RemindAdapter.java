/*
 * Lists saved reminders, each row showing a fixed title from string resources plus the reminder's
 * content, date and time. Views are found once per inflated row and kept in a RemindViewHolder
 * tagged on the view, and every bind rewrites all four texts so a recycled row shows only its
 * current reminder.
 */
package com.beltebex.halo.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

/**
 * 提醒列表的展示（date,time,content）
 */
public class RemindAdapter extends BaseAdapter {

	private Activity activity;
	private List<RemindVO> reminds;

	public RemindAdapter(Activity activity,List<RemindVO> reminds) {
		this.activity = activity;
		this.reminds = reminds;
	}

	/**
	 * Reads straight from the list kept at construction; getItem delegates here, and an
	 * out-of-range position throws.
	 */
	public RemindVO getRemind(int position) {
		return reminds.get(position);
	}

	@Override
	public int getCount() {
		return reminds.size();
	}

	@Override
	public Object getItem(int position) {
		return getRemind(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// get the info record.
		RemindVO remindVO = reminds.get(position);

		RemindViewHolder h;
		if (convertView == null) {
			h = new RemindViewHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_remind_success, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_remind_success);
			h.allView = (TextView) convertView.findViewById(R.id.txt_all_reminds);
			h.titleView = (TextView) convertView.findViewById(R.id.txt_remind_title);
			h.contentView = (TextView) convertView.findViewById(R.id.txt_remind_content);
			
			h.dateView = (TextView) convertView.findViewById(R.id.txt_remind_date);
			h.timeView = (TextView) convertView.findViewById(R.id.txt_remind_time);
			
			// save the info in view holder.
			convertView.setTag(h);

		} else {
			// get the info in view holder, and set the contents of view.
			h = (RemindViewHolder) convertView.getTag();
		}

		RemindVO remind = reminds.get(position) ;
		
		// Called with false on every bind, so allView's state never carries over from a previous
		// row.
		HaloUtils.setVisibleIf(false, h.allView);
		
		// The title is resolved through HaloUtils on every bind and is the same for all rows; only
		// content, date and time come from the record.
		h.titleView.setText(HaloUtils.getStringResource(activity, R.string.txt_remind_title));
		h.contentView.setText(remind.getRemindContent());
		h.dateView.setText(remind.getDate());
		h.timeView.setText(remind.getTime());
		
		return convertView;
	}
}
