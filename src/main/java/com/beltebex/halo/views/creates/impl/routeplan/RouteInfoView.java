/*
 * Builds one list item saying a route was found between two stations, taken from route-plan
 * parameters, and hands it to an item listener. initData reads the stations and, when no origin is
 * given, switches to the current position. loadContent then renders the text, wires the detail
 * button and passes the item view on. initViews must run before loadContent, since it inflates the
 * item view both of them use.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.routeplan.RouteplanSemanticParams;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import org.apache.commons.lang3.StringUtils;

public class RouteInfoView extends BaseCreateView {
	
	private RouteplanSemanticParams params;
    LayoutInflater inflater;
    private View itemView;
    private TextView routeInfoText;
    private Button seeDetailButton;

    
	String fromStation;
	String toStation;

	private String keywords;

	/**
	 * Set only when the origin is empty. The detail button then routes from currentLat and
	 * currentLng, taken once in initData, instead of from the origin text.
	 */
	boolean useCurrentLocation;

	double currentLat;

	double currentLng;

	Activity activity;
	Handler handler = new Handler();
	
	private ItemListener listener;
	
    public RouteInfoView(Activity activity, RouteplanSemanticParams params,
            ItemListener listener) {
    	this.params = params;
    	this.activity = activity;
        this.listener = listener;
    }

	private void inflateItemView() {
        inflater = LayoutInflater.from(activity);
        itemView = inflater.inflate(R.layout.list_item_route,
                null);
        ViewHintBinder.applyTextResources(itemView, R.layout.list_item_route);
	}
	
	private void showRouteText() {
		// Both station names are shown in blue through font tags that Html.fromHtml parses.
		String str = "为您找到从<font size=\"14\" color=\"#0000ff\">"
				+ fromStation
				+ "</font>到<font size=\"14\" color=\"#0000ff\">" + toStation
				+ "</font>的路线";
		routeInfoText.setText(Html.fromHtml(str));
		// The button listener is attached here and not in bindListeners, so the button does
		// nothing until loadContent has run.
		seeDetailButton.setOnClickListener(new RouteDetailClickListener(this));
	}
	
	@Override
	public void initViews() {
    	inflateItemView();
		routeInfoText = (TextView) itemView.findViewById(R.id.route_info);
		seeDetailButton = (Button) itemView.findViewById(R.id.see_detail_btn);
	}

	@Override
	public void initData() {
		fromStation = params.getFromStation();
		toStation = params.getToStation();
		keywords = params.getKeywords();
        if (StringUtils.isEmpty(fromStation)) {
            // The placeholder is for display only; useCurrentLocation makes the detail button use
            // coordinates instead.
            fromStation = "当前位置";
            currentLat = AppState.lat;
            currentLng = AppState.lng;
            useCurrentLocation = true;
        }
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void loadContent() {
		showRouteText();
		// Hands the built item view on with two empty strings.
		listener.onItemClick(itemView, "", "");
	}
}
