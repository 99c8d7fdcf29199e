/*
 * Lists help entries, each row showing a title and an example text from a HelpVO. getView inflates
 * a row only when the list offers no recycled view, caches its two text views in a HelpViewHolder
 * stored as the view's tag, and on every call rewrites both texts from the record at that
 * position.
 */
package com.beltebex.halo.adapter.help;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.help.HelpVO;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

/**
 * 帮助适配器
 */
public class HelpAdapter extends BaseAdapter {

	private Activity activity;
	private List<HelpVO> helps;

	public HelpAdapter(Activity activity, List<HelpVO> helps) {
		this.activity = activity;
		this.helps = helps;
	}

	/**
	 * Delegates to the backing list, so a position outside zero to getCount minus one throws
	 * IndexOutOfBoundsException.
	 */
	public HelpVO getHelp(int position) {
		return helps.get(position);
	}

	@Override
	public int getCount() {
		return helps.size();
	}

	@Override
	public Object getItem(int position) {
		return getHelp(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// get the info record.
		HelpVO helpVO = helps.get(position);

		HelpViewHolder h;
		if (convertView == null) {
			h = new HelpViewHolder(this);

			// Inflated with no parent, so layout attributes on the row layout's root are not
			// applied from the list.
			convertView = LayoutInflater.from(activity).inflate(R.layout.home_list_item_help_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.home_list_item_help_sub_item);
			h.titleView = (TextView) convertView.findViewById(R.id.txt_help_title);
			h.exampleView = (TextView) convertView.findViewById(R.id.txt_help_example);

			// save the info in view holder.
			convertView.setTag(h);

		} else {
			// get the info in view holder, and set the contents of view.
			h = (HelpViewHolder) convertView.getTag();
		}

		HelpVO help = helps.get(position) ;
		
		// Both texts are set on every bind so a recycled row never keeps the previous entry's
		// text.
		h.titleView.setText(help.getTitle());
		h.exampleView.setText(help.getExample());

		return convertView;
	}
}
