/*
 * Builds a card that shows one constellation's daily fortune. initViews inflates the card and
 * finds its views. onViewsReady fills in the name from the params' keywords and today's date.
 * attachListeners wires up the expand, collapse and settings controls. initLogic asks
 * ConstellationUtils to load data for those keywords. When the data arrives,
 * ConstellationLoadListener calls bind to fill the fortune fields and the detail rows, then hands
 * the card view to the callback. The listener classes read and change the card's package-visible
 * views and fields directly.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.constellation.ConstellationSemanticParams;
import com.beltebex.halo.model.constellation.ConstellationVo;
import com.beltebex.halo.util.ConstellationUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConstellationCard extends BaseCreateView{
	
	/**
	 * Receives the finished card view and the keywords once the data has been bound.
	 */
	ItemListener callback;
	Activity activity;
	
	private ConstellationSemanticParams params;
	/**
	 * Set in onViewsReady and read by initLogic and the load listener, so onViewsReady has to run
	 * before initLogic.
	 */
	String keywords;
	Handler handler = new Handler();
	
	View contentView;
	private LayoutInflater inflater;
	
	private TextView nameView;
	private TextView timeView;
	private TextView luckDirectionView;
	private TextView healthNumView;
	private TextView luckColorView;
	private TextView luckGoodsView;
	
	private View settingsButton;
	/**
	 * Package-visible so that ExpandListener and CollapseListener can switch these views between
	 * VISIBLE and GONE.
	 */
	View seeMoreLayout;
	View packUpLayout;
	/**
	 * Holds the rows that fillSubItems appends, and is shown or hidden as a whole by the expand
	 * and collapse listeners.
	 */
	LinearLayout detailLayout;
	
	public ConstellationCard(Activity activity, ConstellationSemanticParams params, ItemListener callback){
		this.activity = activity;
		this.params = params;
		this.callback = callback;
	}
	
	/**
	 * Joins a score and its text with the score suffix and a comma: "80" and a note give "80分，"
	 * followed by the note, and a null score becomes "null".
	 */
	private String formatScore(String num, String detail) {
		return new StringBuilder(String.valueOf(num)).append("分，").append(detail).toString();
	}
	
	/**
	 * Needs initViews to have found the views. Each call appends four more rows to detailLayout,
	 * because fillSubItems adds rows without removing any.
	 */
	final void bind(ConstellationVo vo) {
		luckDirectionView.setText(vo.getLuckDirection());
		// The health score gets the same suffix as formatScore but has no detail text.
		healthNumView.setText(new StringBuilder(String.valueOf(vo.getHealthyNum())).append("分").toString());
		luckColorView.setText(vo.getLuckColor());
		luckGoodsView.setText(vo.getLuckGoods());
		fillSubItems(vo, detailLayout);
	}
	
	/**
	 * Builds four rows in a fixed order (mood, love, wealth and career), each holding its score
	 * and text, then inflates one row view per item and appends it to the layout.
	 */
	private void fillSubItems(ConstellationVo vo, LinearLayout layout) {
		SubItem sub;
		List<SubItem> subs = new ArrayList<>();
		sub = new SubItem(this, "心情", formatScore(new StringBuilder().append(vo.getFeelingNum()).toString(), vo.getFeeling()));
		subs.add(sub);
		sub = new SubItem(this, "爱情", formatScore(new StringBuilder().append(vo.getLoveNum()).toString(), vo.getLove()));
		subs.add(sub);
		sub = new SubItem(this, "财富运势", formatScore(new StringBuilder().append(vo.getWealthNum()).toString(), vo.getWealth()));
		subs.add(sub);
		sub = new SubItem(this, "事业运势", formatScore(new StringBuilder().append(vo.getWorkNum()).toString(), vo.getWork()));
		subs.add(sub);
		View view;
		TextView nameView, detailView;
		for(SubItem item : subs){
			// Inflated with a null parent, so addView gives the row the layout's default
			// LinearLayout params.
			view = inflater.inflate(R.layout.list_item_constellation_sub_item, null);
			nameView = (TextView)view.findViewById(R.id.item_name);
			detailView = (TextView)view.findViewById(R.id.item_detail);
			nameView.setText(item.getName());
			detailView.setText(item.getDetail());
			layout.addView(view);
		}
	}
	
	/**
	 * Uses the inflater that initViews sets, then passes the new view and its layout id to
	 * ViewHintBinder.
	 */
	private void inflateCard() {
    	contentView = inflater.inflate(R.layout.list_item_constellation, null);
    	ViewHintBinder.applyTextResources(contentView, R.layout.list_item_constellation);
    }
	
	@Override
	public void initViews() {
		// The inflater must exist before inflateCard here and before fillSubItems later on.
		inflater = LayoutInflater.from(activity);
		inflateCard();
		nameView = (TextView)contentView.findViewById(R.id.constellation_name);
		timeView = (TextView)contentView.findViewById(R.id.time);
		luckDirectionView = (TextView)contentView.findViewById(R.id.constellation_luck_direction);
		healthNumView = (TextView)contentView.findViewById(R.id.constellation_health_num);
		luckColorView = (TextView)contentView.findViewById(R.id.constellation_luck_color);
		luckColorView = (TextView)contentView.findViewById(R.id.constellation_luck_color);
		luckGoodsView = (TextView)contentView.findViewById(R.id.constellation_luck_goods);
		detailLayout = (LinearLayout)contentView.findViewById(R.id.detail_info_lay);
		seeMoreLayout = contentView.findViewById(R.id.see_more_lay);
		settingsButton = contentView.findViewById(R.id.img_settings);
		packUpLayout = contentView.findViewById(R.id.pack_up_lay);
	}

	@Override
	public void onViewsReady() {
		keywords = params.getKeywords();
		nameView.setText(keywords);
		// Formats today's date with the year, month and day markers in the default locale.
		String dateStr = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
		timeView.setText(dateStr);
	}

	@Override
	public void attachListeners() {
		seeMoreLayout.setOnClickListener(new ExpandListener(this));
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		packUpLayout.setOnClickListener(new CollapseListener(this));
	}

	@Override
	public void initLogic() {
		// The loaded result comes back through ConstellationLoadListener, which binds it to this
		// card.
		ConstellationUtils.loadConstellation(keywords, activity, new ConstellationLoadListener(this));
	}

}
