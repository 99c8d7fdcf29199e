package com.bralavo.trial;

class HexDumpShortPoll$5 implements Action {
	final HexDumpShortPoll owner;
	private int ctr = 0;

	HexDumpShortPoll$5(HexDumpShortPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ReflectionHelper.invokeStringMethod(ReflectionHelper.secondaryLookupName,
				EventType.DEFAULT, FeatureGate.errorMessage);
		// The message is logged on every run, but the toast shows only on runs 1, 26, 51 and so
		// on.
		if (ctr == 0) {
			ReflectionHelper.showText(BralaVoCore.getApplication(),
					FeatureGate.labelKey, false);
		}
		ctr = (ctr + 1) % 25;
	}
}
