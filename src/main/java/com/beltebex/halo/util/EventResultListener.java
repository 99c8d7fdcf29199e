/*
 * Receives the outcome of an event load: a list when one arrives, or a code and object otherwise
 * (EventQueryCallback sends -1 and null).
 */
package com.beltebex.halo.util;

import com.beltebex.halo.model.sports.EventRtnVo;

import java.util.List;

public interface EventResultListener {
	public abstract void onEventsLoaded(List<EventRtnVo> events);

	public abstract void onResult(int what, Object object);
}
