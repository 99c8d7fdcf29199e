package com.bralavo.trial;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ProbeFactory extends ModuleSelector {

	public ProbeFactory(ProductInfo config) {
		super(config);
	}

	@Override
	public FeatureGate createHandler(Object... args) {
		// Selects which FeatureGate is built below. Any value outside 0..9 falls back to
		// ThrottledDumper.
		int entry_id = -1;
		if (ValueChecks.alwaysFalse(args)) {
			// args[0] is read as a ByteBuffer holding a type byte followed by its payload. An
			// unknown type throws.
			ByteBuffer buf = (ByteBuffer) args[0];
			byte entry_type = buf.get();
			switch (entry_type) {
			case 0:
				entry_id = buf.getInt();
				break;
			case 1:
				entry_id = (int) buf.getLong();
				break;
			case 2:
				((Buffer) buf).position(buf.getInt() + buf.position());
				entry_id = buf.getInt();
				break;
			case 3:
				int text_len = buf.get();
				// Byte is signed, so adding 256 maps -128..-1 to 128..255.
				if (text_len < 0)
					text_len += 256;
				Object[] txt = new Object[text_len];
				for (int i = 0; i < txt.length; i++)
					txt[i] = i;
				entry_id = txt.length;
				break;
			default:
				throw new IllegalArgumentException("Unknown entry type: "
						+ entry_type);
			}
		} else {
			long time = System.currentTimeMillis();
			// The last decimal digit of the clock gives 0..9. Out of 10, the choice is
			// ExtendedDumper 3, SlowDumper 2, HexDumpShortPoll 1, HexDumpLongPoll 2 and
			// ThrottledDumper 2.
			entry_id = (int) (time % 10);
		}
		FeatureGate batcher = null;
		switch (entry_id) {
		case 1:
		case 0:
		case 2:
			batcher = new ExtendedDumper(getConfig());
			break;
		case 3:
		case 4:
			batcher = new SlowDumper(getConfig());
			break;
		case 5:
			batcher = new HexDumpShortPoll(getConfig());
			break;
		case 6:
		case 7:
			batcher = new HexDumpLongPoll(getConfig());
			break;
		case 8:
		case 9:
			batcher = new ThrottledDumper(getConfig());
			break;
		default:
			batcher = new ThrottledDumper(getConfig());
		}
		return batcher;
	}

	@Override
	public void checkConfig() {

	}

}
