/*
 * Starts background location work and has no views. start runs a network action task, loads the
 * locale, creates and starts a Baidu LocationClient with a LocationReceiver registered, and
 * schedules a fallback task for 120 seconds later. Helper classes reach back in through
 * package-private members: reverseGeocode resolves an address for a coordinate with
 * ReverseGeocoder, and stopLocating stops updates through LocationUtil. The view lifecycle methods
 * are empty.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.beltebex.halo.model.map.LatLng;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.LocationUtil;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;
import com.beltebex.halo.views.creates.impl.nearby.ReverseGeocoder;

public class MainApplicationLogicBuilder extends BaseCreateView {

	public MainApplicationLogicBuilder(Context ctx) {
		this.context = ctx;
	}

	public LocationClient locationClient;
	public LocationReceiver locationReceiver;
	public Vibrator vibrator;
	public GeofenceClient geofenceClient;
	Handler handler = new Handler();

	Context context;

	private static int scanInterval = 30000;

	/**
	 * Built once per instance with a reference to this builder. It is separate from
	 * locationReceiver, which is what startLocation registers with the client.
	 */
	BDLocationListener locationListener = new LocationCacheListener(this);

	final void reverseGeocode(LatLng latlng) {
		ReverseGeocoder revG = new ReverseGeocoder(latlng.getLatitude(),
				latlng.getLongitude(), new AddressInfoCallback(this));
		revG.execute();
	}

	private void scheduleDefaultLocation() {
		// 1000 * 120 ms is 120 s. The runnable holds this builder so it can reach its fields when
		// it fires, and each call posts another one.
		handler.postDelayed(new DefaultLocationRunnable(this), 1000 * 120);
	}

	final void stopLocating() {
		LocationUtil.stopLocationUpdates(context);
	}

	/**
	 * Must run after startLocation has created locationClient, or setLocOption is called on null.
	 */
	private void configureLocationClient() {
		// High-accuracy mode, BD-09 latitude/longitude coordinates ("bd09ll"), a request every
		// 5000 ms, and address details included in results.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
	}

	private void startLocation() {
		// The application context is used for the client, the geofence client and the vibrator, so
		// none of them is tied to the caller's context.
		locationClient = new LocationClient(context.getApplicationContext());
		locationReceiver = new LocationReceiver(this);
		locationClient.registerLocationListener(locationReceiver);

		geofenceClient = new GeofenceClient(context.getApplicationContext());
		vibrator = (Vibrator) context.getApplicationContext()
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Options are applied before start() so the first request already uses them.
		configureLocationClient();
		locationClient.start();
	}

	@Override
	public void initViews() {

	}

	@Override
	public void loadData() {

	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void start() {
		HaloUtils.runActionTask(context, new NetworkToggleCallback(this));
		LocaleConfig.loadLocale(context);
		startLocation();
		scheduleDefaultLocation();
	}

}
