/*
 * Builds a stock quote card: findViews inflates the card layout and looks up its text views,
 * readParams picks the code to query, and show starts an asynchronous fetch. The fetch runs
 * through StockDataLoader on a background thread. Its result comes back through StockDataCallback,
 * which reads the package-visible stockList, cardView and listener fields, fills the card via
 * bindStocks and then passes cardView to the ItemListener.
 */
package com.beltebex.halo.views.creates.impl.stock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.stack.StockDataEnVo;
import com.beltebex.halo.model.stack.StockSemanticParams;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StockCardCreator extends BaseCreateView {
	private Activity activity;
	private StockSemanticParams params;
	private String companyName;
	private String queryCode;
	View cardView;
	private TextView stockNameView;
	private TextView priceView;
	private TextView highView;
	private TextView lowView;
	private TextView todayCol1View;
	private TextView volumeView;
	private TextView updateTimeView;
	private TextView changeView;
	List<StockDataEnVo> stockList;
	ItemListener listener;
	
	Handler handler = new Handler();

	public StockCardCreator(Activity activity, StockSemanticParams params, ItemListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	/**
	 * Only the first quote in the list is shown; a null or empty list leaves every view as the
	 * layout set it.
	 */
	final void bindStocks(List<StockDataEnVo> stockList) {
		// "#.00" forces two decimals and drops a zero integer part: 12.5 becomes "12.50", 0.5
		// becomes ".50".
		DecimalFormat df1 = new DecimalFormat("#.00");
		if (stockList != null && stockList.size() > 0) {
			StockDataEnVo vo = stockList.get(0);
			stockNameView.setText(vo.getSymbol());
			priceView.setText(df1.format(vo.getPrice()));
			highView.setText(df1.format(vo.getHigh()));
			lowView.setText(df1.format(vo.getLow()));
			todayCol1View.setText(df1.format(vo.getCol1()));
			// The cast truncates toward zero, e.g. 1234.9 shows as "1234".
			volumeView.setText(String.valueOf((int) vo.getCol2()));
			updateTimeView.setText(new StringBuilder(String.valueOf(vo.getDate())).append(" ").append(vo.getTime())
					.toString());
			double change = vo.getChange();
			String showChange = "";
			// Zero counts as a rise: 0.0 shows "+0.0" in green, while -1.25 shows "-1.25" in red;
			// the change is not passed through df1.
			if (change < 0) { 
				showChange = "" + change;
				changeView.setTextColor(Color.parseColor("#ff0000"));  
			} else { 
				showChange = "+" + change;
				changeView.setTextColor(Color.parseColor("#66CD00"));
			}
			changeView.setText(showChange);
		}
	}

	private void inflateCard() {
		cardView = LayoutInflater.from(activity).inflate(R.layout.list_item_stock, null);
		ViewHintBinder.applyTextResources(cardView, R.layout.list_item_stock);
	}

	private void fetchStock() {
		// The catch covers only building the loader and starting its thread; failures inside the
		// background fetch are not seen here.
		try {
			StockDataLoader loader = new StockDataLoader(queryCode, new StockDataCallback(this));
			loader.load();
		} catch (Exception e) {
			clearState();
			listener.onItemClick(cardView, "", null);
		}
	}

	private void clearState() {

	}

	@Override
	public void findViews() {
		inflateCard();
		stockNameView = (TextView) cardView.findViewById(R.id.stock_name);
		priceView = (TextView) cardView.findViewById(R.id.stock_price);
		highView = (TextView) cardView.findViewById(R.id.stock_height);
		lowView = (TextView) cardView.findViewById(R.id.stock_low);
		todayCol1View = (TextView) cardView.findViewById(R.id.stock_totoday_col1);
		volumeView = (TextView) cardView.findViewById(R.id.stock_col2);
		updateTimeView = (TextView) cardView.findViewById(R.id.stock_update_time);
		changeView = (TextView) cardView.findViewById(R.id.stock_change);
	}

	@Override
	public void readParams() {
		// companyName decides which field becomes queryCode, which fetchStock reads, so this must
		// run before show.
		companyName = params.getCompany();
		if (StringUtils.isEmpty(companyName)) {
			queryCode = params.getUnknow();
		} else {
			queryCode = params.getSymbol();
		}
	}

	@Override
	public void show() {
		fetchStock();
	}

	@Override
	public void bindClicks() {

	}

}
