/*
 * Wraps a Callout so popup code can change its arrow side and arrow offset, rebuilding the cached
 * drawing only when a value changes.
 */
package com.bralavo.trial;

class CalloutDrawable extends TintDrawable {

	public CalloutDrawable(final Callout callout) {
		super(callout);
	}

	void setArrowSide(final ArrowSide side) {
		final Callout callout = (Callout) getWrappedDrawable();
		if (callout.getPosition() != side) {
			callout.setPosition(side);
			updateCache();
		}
	}

	void applyTintColor(final int offset) {
		final Callout callout = (Callout) getWrappedDrawable();
		// Equal offsets skip updateCache.
		if (callout.getOffset() != offset) {
			callout.setOffset(offset);
			updateCache();
		}
	}
}
