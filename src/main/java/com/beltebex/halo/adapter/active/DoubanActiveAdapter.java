/*
 * Backs a list of Douban activities, each row showing the activity name, its time and a picture
 * loaded through the shared Universal Image Loader instance. Views are looked up only when a row
 * is first inflated and are kept in a DoubanViewHolder set as the row's tag, so a recycled row
 * skips the lookups and only has its data rebound.
 */
package com.beltebex.halo.adapter.active;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.model.douban.DoubanActiveVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

/**
 * 豆瓣活动适配器
 */
public class DoubanActiveAdapter extends BaseAdapter {

	private Activity activity;
	private List<DoubanActiveVO> actives;
	/**
	 * Process-wide singleton of the image library, so every adapter shares one loader; it must
	 * already be initialised when displayImage runs.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	View emptyView = null;
	
	public DoubanActiveAdapter(Activity activity, List<DoubanActiveVO> actives) {
		this.activity = activity;
		this.actives = actives;
	}

	/**
	 * Reads straight from the list passed at construction, which is kept by reference; callers
	 * that change that list must call notifyDataSetChanged, and an out-of-range position throws.
	 */
	public DoubanActiveVO getActive(int position) {
		return actives.get(position);
	}
	
	@Override
	public int getCount() {
		return actives.size();
	}

	@Override
	public Object getItem(int position) {
		return getActive(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// get the active record.
		DoubanActiveVO active = getActive(position);
		DoubanViewHolder h;
		if (convertView == null) {
			// Passing the parent with attachToRoot false gives the row layout params from the list
			// while leaving the list to attach the view itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.home_list_item_douban_actives_sub_item,parent, false);
			// Runs once per inflated row, not when a recycled row is rebound.
			ViewHintBinder.applyTextResources(convertView, R.layout.home_list_item_douban_actives_sub_item);
			
			h = new DoubanViewHolder(this);
			h.nameView = (TextView) convertView.findViewById(R.id.txt_active_name);
			h.timeView = (TextView) convertView.findViewById(R.id.txt_active_time);
			h.imageView = (ImageView) convertView.findViewById(R.id.img_active);
			
			convertView.setTag(h);
		} else {
			h = (DoubanViewHolder) convertView.getTag();
		}
		
		h.nameView.setText(active.getActivityName());
		h.timeView.setText(active.getTime());
		
		// Called on every bind, including recycled rows, so the image view is pointed at the
		// current activity's picture URL.
		imageLoader.displayImage(active.getPicUrl(), h.imageView, HaloUtils.defaultImageOptions());
		
		// Records which activity the row now shows, for any code that reads the holder back from
		// the view's tag.
		h.active = active;
		
		return convertView;
	}

}
