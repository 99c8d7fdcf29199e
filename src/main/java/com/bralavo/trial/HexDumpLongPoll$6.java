package com.bralavo.trial;

class HexDumpLongPoll$6 implements Action {
	final HexDumpLongPoll owner;
	private long lastRun = -1;
	private final long period = 660000;

	HexDumpLongPoll$6(HexDumpLongPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		long t = System.currentTimeMillis();
		// lastRun = -1 marks the first run. After that, the toast shows only once more than 660000
		// ms (eleven minutes) have passed.
		if (lastRun < 0 || (t - lastRun) > period) {
			ReflectionHelper.invokeStringMethod(ReflectionHelper.secondaryLookupName,
					EventType.DEFAULT, ThrottledDumper.tag);
			ReflectionHelper.showText(BralaVoCore.getApplication(),
					ThrottledDumper.tag, false);
			lastRun = t;
		}
	}
}
