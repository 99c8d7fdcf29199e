package com.bralavo.trial;

class HexDumpShortPoll$7 implements Runnable {
	final HexDumpShortPoll owner;

	HexDumpShortPoll$7(HexDumpShortPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Posted with a 100 ms delay. Running it throws IllegalAccessError carrying
		// FeatureGate.errorMessage.
		throw new IllegalAccessError(FeatureGate.errorMessage);
	}
}
