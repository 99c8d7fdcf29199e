/*
 * Lists train search results, one row per OrderTrainInfoVo, recycling rows through a
 * TrainViewHolder kept in the view tag. Each bind reads the nested TrainInfo and shows the train
 * code with its type label, the travel time, the departure and arrival times and the station
 * names. It then decides from the departure date and time whether the train has left. A departed
 * train shows only the sent-out title; otherwise both ticket rows are shown and filled with seat
 * counts chosen by train level. Binding also writes the resolved station names back into the
 * TrainInfo, so the data list changes as rows are drawn.
 */
package com.beltebex.halo.ui.train;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.config.TrainCities;
import com.beltebex.halo.model.train.OrderTrainInfoVo;
import com.beltebex.halo.model.train.TrainInfo;
import com.beltebex.halo.util.TrainUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("SimpleDateFormat")
public class TrainInfoAdapter extends BaseAdapter {

	private List<OrderTrainInfoVo> trains;
	private LayoutInflater inflater;

	private Activity activity;

	public TrainInfoAdapter(Activity activity, List<OrderTrainInfoVo> trains) {
		this.activity = activity;
		this.trains = trains;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return trains == null ? 0 : trains.size();
	}

	@Override
	public Object getItem(int i) {
		return trains.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup group) {
		final OrderTrainInfoVo order = trains.get(i);
		TrainViewHolder trainViewHolder;

		if (convertView == null) {
			trainViewHolder = new TrainViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_train_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_train_sub_item);

			trainViewHolder.trainNum = (TextView) convertView.findViewById(R.id.trian_num);
			trainViewHolder.costTime = (TextView) convertView.findViewById(R.id.cost_time);
			trainViewHolder.startTime = (TextView) convertView.findViewById(R.id.start_time);
			trainViewHolder.startStation = (TextView) convertView.findViewById(R.id.start_station);
			trainViewHolder.endTime = (TextView) convertView.findViewById(R.id.end_time);
			trainViewHolder.endStation = (TextView) convertView.findViewById(R.id.end_station);
			trainViewHolder.firstTicketNameTitle = (TextView) convertView
			        .findViewById(R.id.first_ticket_name_title);
			trainViewHolder.firstTicketNum = (TextView) convertView.findViewById(R.id.first_ticket_num);
			trainViewHolder.firstTicketWarmNum = (TextView) convertView
			        .findViewById(R.id.first_ticket_warm_num);
			trainViewHolder.secondTicketNameTitle = (TextView) convertView
			        .findViewById(R.id.second_ticket_name_title);
			trainViewHolder.secondTicketNum = (TextView) convertView.findViewById(R.id.second_ticket_num);
			trainViewHolder.secondTicketWarmNum = (TextView) convertView
			        .findViewById(R.id.second_ticket_warm_num);
			trainViewHolder.trainSendOutTitle = (TextView) convertView.findViewById(R.id.trian_send_out_title);

			convertView.setTag(trainViewHolder);
		} else {
			trainViewHolder = (TrainViewHolder) convertView.getTag();
		}

		trainViewHolder.order = order;
		TrainInfo trainDTO = order.getQueryLeftNewDTO();
		String trainCode = trainDTO.getStation_train_code();
		// The level from TrainUtils picks both the type label appended after the code and, further
		// down, which seat classes are shown.
		int level = TrainUtils.getTrainLevel(trainCode);
		String trainCodeAndType = trainCode + " " + TrainUtils.getTrainTypeLabel(level);
		trainViewHolder.trainNum.setText(trainCodeAndType);
		String costTime = TrainUtils.formatDuration(trainDTO.getLishiValue());

		trainViewHolder.costTime.setText(costTime);
		trainViewHolder.startTime.setText(trainDTO.getStart_time());
		trainViewHolder.endTime.setText(trainDTO.getArrive_time());

		// The departure name comes from TrainCities by station telecode and falls back to the name
		// in the data when the lookup gives an empty or null string; the result is written back
		// into the item.
		String from = TrainCities.getCityNameByCode(trainDTO.getFrom_station_telecode());
		if (StringUtils.isEmpty(from))
			from = trainDTO.getFrom_station_name();
		trainDTO.setFrom_station_name(from);

		// The destination name follows the same lookup and fallback, and is written back into the
		// item.
		String to = TrainCities.getCityNameByCode(trainDTO.getTo_station_telecode());
		if (StringUtils.isEmpty(to))
			to = trainDTO.getTo_station_name();
		// from_txt ends up equal to from in each case, because the fallback name was already
		// stored back above.
		String from_txt = null;
		String to_txt = null;
		if (StringUtils.isEmpty(from)) {
			from_txt = trainDTO.getFrom_station_name();
		} else {
			from_txt = from;
		}

		to_txt = to;
		trainDTO.setTo_station_name(to);

		trainViewHolder.startStation.setText(from_txt);
		trainViewHolder.endStation.setText(to_txt);

		long now = new Date().getTime();
		long time = 0;
		boolean hasSendOut = false;
		// The departure moment is the start date and the start time joined and parsed as
		// yyyyMMddHH:mm, an eight-digit date followed directly by an HH:mm time, in the device's
		// default time zone.
		String sendOutDate = trainDTO.getStart_train_date() + trainDTO.getStart_time();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHH:mm");
		Date sendTime = null;
		// A parse failure leaves sendTime null, so neither visibility branch runs and hasSendOut
		// stays false, which means the ticket counts are still bound.
		try {
			sendTime = df.parse(sendOutDate);
		} catch (Exception e) {
		}
		if (sendTime != null) {
			time = sendTime.getTime();
			// A departure strictly after now counts as not yet left; a departure exactly at now
			// counts as left.
			if (time > now) {
				// 列车未开出
				hasSendOut = false;
				showWillSendOut(trainViewHolder);

			} else {
				// 列车已开出
				hasSendOut = true;
				showSendOut(trainViewHolder);
			}
		}

		if (!hasSendOut) {

			String zeText = null;
			String zyText = null;
			String zeCount = null;
			String zyCount = null;
			// Levels 3 and up show second class and first class from getZe_num and getZy_num;
			// lower levels show hard seat and hard sleeper from getYz_num and getYw_num.
			if (level > 2) {
				// 如果是3级以上的车票，二等座 == ZE
				zeText = "二等座：";
				zyText = "一等座：";

				zeCount = trainDTO.getZe_num();
				zyCount = trainDTO.getZy_num();

			} else {// 如果是3级以下的车票
				zeText = "硬座：";
				zyText = "硬卧：";

				zeCount = trainDTO.getYz_num();
				zyCount = trainDTO.getYw_num();
			}

			trainViewHolder.firstTicketNameTitle.setText(zeText);
			trainViewHolder.secondTicketNameTitle.setText(zyText);

			TrainUtils.bindTicketStatus(zeCount, trainViewHolder.firstTicketNum,
			        trainViewHolder.firstTicketWarmNum);
			TrainUtils.bindTicketStatus(zyCount, trainViewHolder.secondTicketNum,
			        trainViewHolder.secondTicketWarmNum);

		}

		return convertView;
	}

	/**
	 * Used for trains that have not left: hides the sent-out title and shows both ticket rows,
	 * while showSendOut does the exact reverse. Both set all seven views, so a recycled row drops
	 * the previous train's layout whichever branch runs.
	 */
	private void showWillSendOut(TrainViewHolder trainViewHolder) {
		trainViewHolder.trainSendOutTitle.setVisibility(View.GONE);

		// 显示具体信息

		trainViewHolder.firstTicketNameTitle.setVisibility(View.VISIBLE);
		trainViewHolder.firstTicketNum.setVisibility(View.VISIBLE);
		trainViewHolder.firstTicketWarmNum.setVisibility(View.VISIBLE);

		trainViewHolder.secondTicketNameTitle.setVisibility(View.VISIBLE);
		trainViewHolder.secondTicketNum.setVisibility(View.VISIBLE);
		trainViewHolder.secondTicketWarmNum.setVisibility(View.VISIBLE);
	}

	private void showSendOut(TrainViewHolder trainViewHolder) {
		trainViewHolder.trainSendOutTitle.setVisibility(View.VISIBLE);

		// 隐藏具体信息

		trainViewHolder.firstTicketNameTitle.setVisibility(View.GONE);
		trainViewHolder.firstTicketNum.setVisibility(View.GONE);
		trainViewHolder.firstTicketWarmNum.setVisibility(View.GONE);

		trainViewHolder.secondTicketNameTitle.setVisibility(View.GONE);
		trainViewHolder.secondTicketNum.setVisibility(View.GONE);
		trainViewHolder.secondTicketWarmNum.setVisibility(View.GONE);
	}

}
