package com.bralavo.trial;

/**
 * Something that can be asked to redraw itself.
 */
public interface Invalidatable {
	void invalidate();
}
