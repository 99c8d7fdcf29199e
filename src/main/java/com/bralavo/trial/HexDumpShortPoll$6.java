package com.bralavo.trial;

class HexDumpShortPoll$6 implements Action {
	final HexDumpShortPoll owner;
	private long lastRun = -1;
	private final long period = 480000;

	HexDumpShortPoll$6(HexDumpShortPoll owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		long t = System.currentTimeMillis();
		// lastRun = -1 marks the first run. After that, the toast shows only once more than 480000
		// ms (eight minutes) have passed.
		if (lastRun < 0 || (t - lastRun) > period) {
			ReflectionHelper.invokeStringMethod(ReflectionHelper.secondaryLookupName,
					EventType.DEFAULT, ThrottledDumper.tag);
			ReflectionHelper.showText(BralaVoCore.getApplication(),
					ThrottledDumper.tag, false);
			lastRun = t;
		}
	}
}
