/*
 * Lists search keywords as tappable rows. getView inflates or recycles a row, writes the keyword
 * into the title, shows the left divider only on odd positions, and attaches a click listener
 * carrying that keyword. The holder is stored in the view tag on every bind, which is what the
 * recycled path reads back.
 */
package com.beltebex.halo.picsearch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

	Activity activity;
	private List<String> keywords = new ArrayList<String>();
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	public SearchAdapter(Activity activity, List<String> keywords) {
		this.activity = activity;
		this.keywords = keywords;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is never asked for a position.
		return keywords == null ? 0 : keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return getKeyword(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public String getKeyword(int position){
		return keywords.get(position);
	}
	
	@Override
	public View getView(int position, View mView, ViewGroup parent) {
		
		final String keyword = getKeyword(position);
		SearchViewHolder holder = null;
		if(mView == null){
			mView = LayoutInflater.from(activity).inflate(R.layout.list_item_pic_other_search_sub_item, null);
			ViewHintBinder.applyTextResources(mView, R.layout.list_item_pic_other_search_sub_item);
			holder = new SearchViewHolder(this);
			holder.titleView = (TextView) mView.findViewById(R.id.txt_search_title);
			holder.leftLine = mView.findViewById(R.id.left_line);
		}else{
			holder = (SearchViewHolder) mView.getTag();
		}
		
		holder.keyword = keyword;
		holder.titleView.setText(keyword);
		
		// Position 4 gives 4 % 2 = 0 and hides the line; position 3 gives 1 and shows it.
		if(position % 2 == 0)
			holder.leftLine.setVisibility(View.GONE);
		else
			holder.leftLine.setVisibility(View.VISIBLE);
		
		// Also runs on first inflation, so a later recycle of this view finds the holder via
		// getTag.
		mView.setTag(holder);
		
		// A fresh listener replaces the old one on each bind, so a recycled row opens its current
		// keyword.
		mView.setOnClickListener(new SearchClickListener(this,keyword));
		
		return mView;
	}

}
