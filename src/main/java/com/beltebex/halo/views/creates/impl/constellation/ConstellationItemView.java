/*
 * Builds one daily constellation card from list_item_constellation and fills it once data arrives.
 * initViews inflates the layout and looks up its views. bindData writes the name and today's date,
 * and bindListeners wires the expand, collapse and settings taps. loadData asks ConstellationUtils
 * for the data with a ConstellationLoadCallback; when that fires, bindConstellation writes the
 * lucky direction, health score, color and goods, and fillDetails appends four scored detail rows.
 * The package-visible fields are shared with the click listeners and the callback in this package.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.constellation.ConstellationVo;
import com.beltebex.halo.util.ConstellationUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Constellation item view.<br>
 * 
 */
public class ConstellationItemView extends BaseCreateView {

	/** The activity. */
	Activity activity;

	/** The name view. */
	private TextView nameView;

	/** The date view. */
	private TextView dateView;

	/** The luck direction view. */
	private TextView luckDirectionView;

	/** The health view. */
	private TextView healthView;

	/** The luck color view. */
	private TextView luckColorView;

	/** The luck goods view. */
	private TextView luckGoodsView;

	/** The handler. */
	Handler handler = new Handler();

	/** The constellation name. */
	String constellationName;

	/** The callback. */
	ItemListener callback;

	/** The item view. */
	View itemView;

	/** The see more layout. */
	View seeMoreLayout;

	/** The pack up layout. */
	View packUpLayout;

	/** The detail layout. */
	LinearLayout detailLayout;

	/** The inflater. */
	private LayoutInflater inflater;
	
	private View settingsButton;

	/**
	 * Instantiates a new ConstellationItemView item view.<br>
	 *
	 * @param activity the activity <br>
	 * @param componentName the component name <br>
	 * @param callback the callback
	 */
	public ConstellationItemView(Activity activity, String componentName, ItemListener callback) {
		this.activity = activity;
		this.constellationName = componentName;
		this.callback = callback;
	}

	/**
	 * 格式化分数与详情
	 */
	private String formatDetail(String num, String content) {
		// Joins the score and the text with the 分 suffix and a Chinese comma, so num "4" and
		// content "text" give "4分，text".
		return new StringBuilder(String.valueOf(num)).append("分，").append(content).toString();
	}

	/**
	 * Bind constellation.<br>
	 * 
	 * @param vo
	 *            the vo <br>
	 */
	final void bindConstellation(ConstellationVo vo) {
		// It must run on the main thread after initViews, because it writes to views looked up
		// there; the load callback supplies vo.
		luckDirectionView.setText(vo.getLuckDirection());
		// Health is shown as its score plus the 分 suffix, so 3 becomes "3分".
		healthView.setText(new StringBuilder().append(vo.getHealthyNum()).append("分").toString());
		luckColorView.setText(vo.getLuckColor());
		luckGoodsView.setText(vo.getLuckGoods());
		
		fillDetails(vo, detailLayout);

	}

	/**
	 * Fill details.
	 * 
	 * @param vo
	 *            the vo
	 * @param detailLayout
	 *            the detail layout
	 */
	private void fillDetails(ConstellationVo vo, LinearLayout detailLayout) {
		// 设置详情
		List<DetailItem> detailItems = new ArrayList<DetailItem>();

		// Each numeric getter is turned into text before formatDetail adds the suffix, and each is
		// paired with the detail text for the same topic.
		detailItems.add(new DetailItem("心情", formatDetail(new StringBuilder().append(vo.getFeelingNum()).toString(), vo.getFeeling())));
		detailItems.add(new DetailItem("爱情", formatDetail(new StringBuilder().append(vo.getLoveNum()).toString(), vo.getLove())));
		detailItems.add(new DetailItem("财富运势", formatDetail(new StringBuilder().append(vo.getWealthNum()).toString(), vo.getWealth())));
		detailItems.add(new DetailItem("事业运势", formatDetail(new StringBuilder().append(vo.getWorkNum()).toString(), vo.getWork())));

		// Rows are appended without clearing detailLayout, so each call adds four more rows.
		for (DetailItem detailItem : detailItems) {

			// With a null parent, the row's root layout attributes are ignored, and the defaults
			// of detailLayout apply once it is added.
			View view = inflater.inflate(R.layout.list_item_constellation_sub_item, null);

			TextView itemTitle = (TextView) view.findViewById(R.id.item_name);
			TextView itemDetail = (TextView) view.findViewById(R.id.item_detail);

			itemTitle.setText(detailItem.getTitle());
			itemDetail.setText(detailItem.getValue());

			detailLayout.addView(view);
		}
	}

	private void inflateItemView() {
		// It is inflated without a parent; itemView is later passed out through the ItemListener
		// for the caller to place.
		itemView = inflater.inflate(R.layout.list_item_constellation, null);
		ViewHintBinder.applyTextResources(itemView, R.layout.list_item_constellation);
	}

	@Override
	public void initViews() {
		// The inflater must be set before inflateItemView and fillDetails use it.
		inflater = LayoutInflater.from(activity);
		inflateItemView();
		nameView = (TextView) itemView.findViewById(R.id.constellation_name);
		dateView = (TextView) itemView.findViewById(R.id.time);
		luckDirectionView = (TextView) itemView.findViewById(R.id.constellation_luck_direction);
		healthView = (TextView) itemView.findViewById(R.id.constellation_health_num);
		luckColorView = (TextView) itemView.findViewById(R.id.constellation_luck_color);
		luckColorView = (TextView) itemView.findViewById(R.id.constellation_luck_color);
		luckGoodsView = (TextView) itemView.findViewById(R.id.constellation_luck_goods);
		detailLayout = (LinearLayout) itemView.findViewById(R.id.detail_info_lay);
		seeMoreLayout = itemView.findViewById(R.id.see_more_lay);
		
		settingsButton = itemView.findViewById(R.id.img_settings);
		packUpLayout = itemView.findViewById(R.id.pack_up_lay);
	}

	@Override
	public void bindData() {
		nameView.setText(constellationName);
		// Formats today's date in the yyyy年MM月dd日 pattern using the device's default locale and
		// time zone.
		String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
		dateView.setText(date);
	}

	@Override
	public void bindListeners() {
		seeMoreLayout.setOnClickListener(new ExpandClickListener(this));
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		packUpLayout.setOnClickListener(new CollapseClickListener(this));
		
	}

	@Override
	public void loadData() {
		 // Results come back through ConstellationLoadCallback, which binds the data and then
		 // notifies callback.
		 ConstellationUtils.loadConstellation(constellationName, activity, new ConstellationLoadCallback(this));
	}
}
