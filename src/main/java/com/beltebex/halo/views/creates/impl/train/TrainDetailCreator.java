/*
 * Fills a train detail screen from an order object passed in the launching Intent, then loads
 * ticket prices and lists them per seat class. readParams must run before show, because
 * showTrainInfo, fetchPrices, buildPriceList and openStationInfo all read trainInfo or queryDate.
 * findViews must run before show and bindClicks. show draws the fixed train fields, then
 * fetchPrices starts a TrainPriceLoader whose result returns through TrainPriceCallback to
 * buildPriceList and showPrices on the thread that called show.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.train.OrderTrainInfoVo;
import com.beltebex.halo.model.train.TicketPrice;
import com.beltebex.halo.model.train.TrainInfo;
import com.beltebex.halo.model.train.TrainTicketInfo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.TrainUtils;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TrainDetailCreator extends BaseCreateView implements View.OnClickListener {
	
	private TrainInfo trainInfo;
	
	private OrderTrainInfoVo orderInfo;
	
	private String queryDate;
	
	private TextView trainNoView;
	
	private TextView startStationView;
	
	private TextView endStationView;
	
	private TextView startTimeView;
	
	private TextView endTimeView;
	
	private TextView costTimeView;
	
	private View seeStationLayout;
	
	private View onlineBookingView;
	
	private View phoneBookingView;
	
	private View returnView;
	
	private View ticketLayout;
	
	/**
	 * Package-visible so ScrollToTopTask can scroll it.
	 */
	ScrollView scrollView;
	
	private LinearLayout priceContainer;
	
	/**
	 * Bound to the Looper of the thread that constructs this creator; ScrollToTopTask runs there.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Package-visible so CallConfirmListener can start the call Intent from it.
	 */
	Activity activity;
	
	private View rootView;

	public TrainDetailCreator(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	 
	/**
	 * Returns null when the response or its data part is null. Otherwise it returns one entry per
	 * seat class whose price is present, in a fixed order, each paired with the matching seat
	 * count from trainInfo. Example: if only M and O prices are set, the list is the M entry then
	 * the O entry, with counts from getZy_num and getZe_num.
	 */
	List<TicketPrice> buildPriceList(TrainTicketInfo o) {
		TrainTicketInfo.TrainPrices data = o == null ? null : o.getData();
		if (data == null) return null;
		List<TicketPrice> prices = new ArrayList<TicketPrice>();
		
		if (data.getA9() != null) {
			String num = trainInfo.getSwz_num();
			String pr = data.getA9();
			prices.add(new TicketPrice("A9", "商务座", pr, num));
		}
		if (data.getP() != null) {
			String num = trainInfo.getTz_num();
			String pr = data.getP();
			prices.add(new TicketPrice("P", "特等座", pr, num));
		}
		if (data.getM() != null) {
			String num = trainInfo.getZy_num();
			String pr = data.getM();
			prices.add(new TicketPrice("M", "一等座", pr, num));
		}
		if (data.getO() != null) {
			String num = trainInfo.getZe_num();
			String pr = data.getO();
			prices.add(new TicketPrice("O", "二等座", pr, num));
		}
		if (data.getA6() != null) {
			String num = trainInfo.getGr_num();
			String pr = data.getA6();
			prices.add(new TicketPrice("A6", "高级软卧", pr, num));
		}
		if (data.getA4() != null) {
			String num = trainInfo.getRw_num();
			String pr = data.getA4();
			prices.add(new TicketPrice("A4", "软卧", pr, num));
		}
		if (data.getA3() != null) {
			String num = trainInfo.getYw_num();
			String pr = data.getA3();
			prices.add(new TicketPrice("A3", "硬卧", pr, num));
		}
		if (data.getA2() != null) {
			String num = trainInfo.getRz_num();
			String pr = data.getA2();
			prices.add(new TicketPrice("A2", "软座", pr, num));
		}
		if (data.getA1() != null) {
			String num = trainInfo.getYz_num();
			String pr = data.getA1();
			prices.add(new TicketPrice("A1", "硬座", pr, num));
		}
		// The WZ entry also needs a non-empty count that is not "--"; a count of "--" drops it
		// even when a price exists.
		if ((data.getWZ() != null)  && StringUtils.isNotEmpty(trainInfo.getWz_num()) && 
				!"--".equals(trainInfo.getWz_num())) {
			String num = trainInfo.getWz_num();
			String pr = data.getWZ();
			prices.add(new TicketPrice("WZ", "无座", pr, num));
		}
		if (data.getMIN() != null) {
			String num = trainInfo.getQt_num();
			String pr = data.getMIN();
			prices.add(new TicketPrice("MIN", "其他", pr, num));
		}
		return prices;
	}

	/**
	 * A null list leaves the ticket area untouched; an empty one makes it visible with no rows.
	 * Rows are appended to whatever the container already holds.
	 */
	void showPrices(List<TicketPrice> prices) {
		if (prices != null) {
			ticketLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = LayoutInflater.from(activity);
			int i = 0;
			for (TicketPrice price : prices) {
				View view = inflater.inflate(R.layout.list_item_train_detail_sub_item, null);
				
				TextView name = (TextView) view.findViewById(R.id.seat_name);
				TextView pp = (TextView) view.findViewById(R.id.ticket_price);
				TextView num = (TextView) view.findViewById(R.id.ticket_num);
				TextView  warnNum = (TextView) view.findViewById(R.id.ticket_warm_num);
				View bottomLine = view.findViewById(R.id.bottom_line);
				
				view.setTag(price);
				name.setText(price.getName());
				pp.setText(price.getPrice());
				TrainUtils.bindTicketStatus(price.getNum(), num, warnNum);
				// Only the last row hides its divider: with three prices, rows 0 and 1 keep it and
				// row 2 drops it.
				if (i == prices.size() - 1) {
					bottomLine.setVisibility(View.GONE);
				}
				view.setOnClickListener(new TrainDetailClickListener(this));
				priceContainer.addView(view);
				i ++;
			}
		}
	}

	private void readExtras() {
		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			orderInfo = (OrderTrainInfoVo) extras.getSerializable("train_detail_info_data_key");
			// trainInfo is the object most other methods read; queryDate is reused for both the
			// price query and the web page link.
			trainInfo = orderInfo.getQueryLeftNewDTO();
			queryDate = extras.getString("train_query_key");
		}
	}

	private void fetchPrices() {
		String trainNo = trainInfo.getTrain_no();
		String fsno = trainInfo.getFrom_station_no();
		String tsno = trainInfo.getTo_station_no();
		String seatType = trainInfo.getSeat_types(); 
		// The seat types string and queryDate go into the price request unchanged;
		// TrainPriceCallback then builds and shows the rows.
		TrainPriceLoader loader = new TrainPriceLoader(trainNo, fsno, tsno, seatType, queryDate, new TrainPriceCallback(this));
		loader.load();
	}

	private void showTrainInfo() {
		// 车型
		String tc = trainInfo.getStation_train_code();
		// The label is the code, a space and its type name, e.g. "G101 " followed by TrainUtils'
		// type name; a null code appears as "null" through String.valueOf.
		String trainType = new StringBuilder(String.valueOf(tc)).append(" ").
				append(TrainUtils.getTrainTypeName(tc)).toString();
		trainNoView.setText(trainType);
		startStationView.setText(trainInfo.getFrom_station_name());
		endStationView.setText(trainInfo.getTo_station_name());
		startTimeView.setText(trainInfo.getStart_time());
		endTimeView.setText(trainInfo.getArrive_time());
		String spendTime = TrainUtils.formatDuration(trainInfo.getLishiValue());
		costTimeView.setText(spendTime);
		// Posted instead of called directly, so the scroll runs after this message once the new
		// text has been applied.
		handler.post(new ScrollToTopTask(this));
	}

	/**
	 * Reached from the station-info link, the online booking button and every price row, so all
	 * three open the same page through HaloUtils.openWebView.
	 */
	final void openStationInfo() {
		String from = trainInfo.getFrom_station_name();
		String to = trainInfo.getTo_station_name();
		String trainno = trainInfo.getStation_train_code();
		String date = queryDate;
		String tc = trainInfo.getStation_train_code();
		// Unlike the header label, the title puts the type name first, with no space before the
		// code.
		String title = new StringBuilder(String.valueOf(TrainUtils.getTrainTypeName(tc))).append(tc).append("详情").
				toString();
		String url = "http://touch.qunar.com/h5/train/trainDetail?startStation=" + 
				from + "&endStation=" + to + "&searchType=stasta&trainNum=" + trainno +"&date=" + date;
		HaloUtils.openWebView(activity, url, title);
	}
	
	/**
	 * Confirm goes to CallConfirmListener, which dials the number shown in the message; cancel
	 * only dismisses.
	 */
	private void showCallDialog() {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("您确定要拨打“95105105”吗？")
		.setIcon(R.drawable.icon2)
		.setPositiveButton("确认", new CallConfirmListener(this))
		.setNegativeButton("取消", new DialogCancelListener(this)).create().show();
	}

	@Override
	public void findViews() {
		// Every view comes from rootView, so that view must already be inflated and contain these
		// ids.
		trainNoView = (TextView) rootView.findViewById(R.id.train_no);
		startStationView = (TextView) rootView.findViewById(R.id.start_station_name);
		endStationView = (TextView) rootView.findViewById(R.id.end_station_name);
		startTimeView = (TextView) rootView.findViewById(R.id.start_time);
		endTimeView = (TextView) rootView.findViewById(R.id.end_time);
		costTimeView = (TextView) rootView.findViewById(R.id.cost_time);
		seeStationLayout = rootView.findViewById(R.id.see_sation_info_lay);
		onlineBookingView = rootView.findViewById(R.id.online_booking);
		phoneBookingView = rootView.findViewById(R.id.phone_booking);
		returnView = rootView.findViewById(R.id.return_img);
		scrollView = (ScrollView)rootView.findViewById(R.id.scrollView);
		priceContainer = (LinearLayout) rootView.findViewById(R.id.train_price_linear);
		ticketLayout = rootView.findViewById(R.id.rela_ticket);
	}

	@Override
	public void readParams() {
		readExtras();
	}

	@Override
	public void bindClicks() {
		seeStationLayout.setOnClickListener(this);
		onlineBookingView.setOnClickListener(this);
		phoneBookingView.setOnClickListener(this);
		returnView.setOnClickListener(this);
	}

	@Override
	public void show() {
		showTrainInfo();
		fetchPrices();
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields set in findViews; clicks on any other
		// view do nothing.
		if (v == returnView) {
			activity.finish();
		} else if (v == seeStationLayout) {
			openStationInfo();
		} else if (v == onlineBookingView) {
			openStationInfo();
		} else if (v == phoneBookingView) {
			showCallDialog();
		}
	}

}
