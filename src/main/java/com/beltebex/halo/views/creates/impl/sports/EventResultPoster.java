package com.beltebex.halo.views.creates.impl.sports;

import com.beltebex.halo.model.sports.EventRtnVo;

import java.util.List;

/**
 * Hands the events found, or null, to the request's listener with code 0.
 */
class EventResultPoster implements Runnable {
	final EventSearchRequest request;
	private final List<EventRtnVo> events;

	EventResultPoster(EventSearchRequest request, List<EventRtnVo> events) {
		this.request = request;
		this.events = events;
	}

	@Override
	public void run() {
		request.callback.onIndexed(0, events);
	}
}
