package com.bralavo.trial;

/**
 * A callback with no arguments. FeatureGate.execute returns one.
 */
public interface Action {
	void run();
}
