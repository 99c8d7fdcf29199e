package com.beltebex.halo.ui.train;

import android.widget.TextView;

import com.beltebex.halo.model.train.OrderTrainInfoVo;

/**
 * Child views of one train row, looked up once and kept as the row's tag; order holds the train
 * currently bound to it, which the row click listeners open.
 */
public final class TrainViewHolder {
	public TextView trainNum;
	public TextView costTime;
	public TextView startTime;
	public TextView startStation;
	public TextView endTime;
	public TextView endStation;
	public TextView firstTicketNameTitle;
	public TextView firstTicketNum;
	public TextView firstTicketWarmNum;
	public TextView secondTicketNameTitle;
	public TextView secondTicketNum;
	public TextView secondTicketWarmNum;
	public TextView trainSendOutTitle;
	public OrderTrainInfoVo order;
	final TrainInfoAdapter adapter;

	public TrainViewHolder(TrainInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
