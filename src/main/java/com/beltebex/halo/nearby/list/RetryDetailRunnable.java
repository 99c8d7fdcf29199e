package com.beltebex.halo.nearby.list;

/**
 * Re-runs loadDetail, which checks the cache and limit again and may repost.
 */
class RetryDetailRunnable implements Runnable
{

	final PoiListAdapter adapter;
	private final String uid;
	private final PoiViewHolder holder;
	
	RetryDetailRunnable(PoiListAdapter adapter,String uid, PoiViewHolder holder)
	{
		this.adapter = adapter;
		this.uid = uid;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		// a row recycled for another item since then no longer wants this detail
		if (uid.equals(holder.poi.uid)) {
			adapter.loadDetail(uid, holder);
		}
	}
	
}
