package com.beltebex.halo.nearby.list;

import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.util.PoiDetailCallback;

/**
 * Caches the first detail result per uid, frees its pending slot, then fills the holder the
 * request was made for unless it has been bound to another place since.
 */
class PoiDetailLoadCallback implements PoiDetailCallback {
	
	final PoiListAdapter adapter;
	private final String uid;
	private final PoiViewHolder holder;
	PoiDetailLoadCallback(PoiListAdapter adapter, String uid, PoiViewHolder holder)
	{
		this.adapter = adapter;
		this.uid = uid;
		this.holder = holder;
	}
	@Override
	public void onResult(PoiDetailResult result) {
		if (!GeoCache.poiCache.containsKey(uid)) {
			GeoCache.poiCache.put(uid, result);
		}
		adapter.pendingCount--;
		if (uid.equals(holder.poi.uid)) {
			adapter.bindDetail(result, holder);
		}
	}

   
}
