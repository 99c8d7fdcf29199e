package com.bralavo.trial;

class HexDumpLongPoll$2 implements Runnable {
	final HexDumpLongPoll owner;

	HexDumpLongPoll$2(HexDumpLongPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Posted with a 100 ms delay. Running it throws IllegalAccessError carrying
		// FeatureGate.errorMessage.
		throw new IllegalAccessError(FeatureGate.errorMessage);
	}
}
