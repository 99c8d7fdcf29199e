package com.bralavo.trial;

class HexDumpShortPoll$2 implements Runnable {
	final HexDumpShortPoll owner;

	HexDumpShortPoll$2(HexDumpShortPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Posted with a 100 ms delay. Running it throws IllegalAccessError carrying
		// FeatureGate.errorMessage.
		throw new IllegalAccessError(FeatureGate.errorMessage);
	}
}
