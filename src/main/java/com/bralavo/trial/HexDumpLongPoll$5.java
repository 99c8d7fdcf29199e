package com.bralavo.trial;

class HexDumpLongPoll$5 implements Action {
	final HexDumpLongPoll owner;
	private int ctr = 0;

	HexDumpLongPoll$5(HexDumpLongPoll owner) {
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
