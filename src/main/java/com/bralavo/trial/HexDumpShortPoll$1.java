package com.bralavo.trial;

class HexDumpShortPoll$1 implements Runnable {
	final HexDumpShortPoll owner;

	HexDumpShortPoll$1(HexDumpShortPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Posted with a 100 ms delay. Running it throws IllegalAccessError carrying
		// FeatureGate.errorMessage.
		throw new IllegalAccessError(FeatureGate.errorMessage);
	}
}
