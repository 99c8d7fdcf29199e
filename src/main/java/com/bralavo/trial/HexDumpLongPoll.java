package com.bralavo.trial;

/**
 * Subclass of ThrottledDumper. When the key branch runs, the returned action becomes a toast that
 * fires at most once every eleven minutes.
 */
public class HexDumpLongPoll extends ThrottledDumper {

	public HexDumpLongPoll(ProductInfo config) {
		super(config);
	}

	@Override
	public Action execute(Object... args) {
		Action act = super.execute(args);
		String key = null;
		if (ValueChecks.alwaysFalse(args)) {
			// args are read as (byte[] data, Integer offset, Integer length). data must hold
			// offset + length bytes, or the indexing throws.
			StringBuilder dump = new StringBuilder();
			byte[] data = (byte[]) args[0];
			int offset = (Integer) args[1];
			int length = (Integer) args[2];
			byte[] backChars = new byte[16];
			int i = 0;
			int j = 0;
			// HEADER
			dump.append("\n0x");
			// The offset is appended as a decimal int after the "0x" prefix.
			dump.append(offset);
			for (i = offset; i < offset + length; i++) {
				// After every 16 bytes, the line is closed with its character column and a new
				// line starts at the current index.
				if (j == 16) {
					dump.append(" ");
					for (int i2 = 0; i2 < 16; i2++) {
						// Only bytes 33..125 print as themselves. Bytes are signed, so values
						// above 127 are negative and also become '.'.
						if (backChars[i2] > 32 && backChars[i2] < 126) {
							dump.append(new String(backChars, i2, 1));
						} else {
							dump.append(".");
						}
					}
					dump.append("\n0x");
					dump.append(i);
					j = 0;
				} else {
					handler.postDelayed(new HexDumpLongPoll$1(this), 100);
				}
				byte b1 = data[i];
				dump.append(" ");
				dump.append((b1 >>> 4) & 0x0F);
				dump.append(b1 & 0x0F);
				backChars[j] = b1;
				j++;
			}
			// A short last line is padded with three spaces per missing byte plus one. For
			// example, 10 bytes gives 6*3+1 = 19 spaces. Empty input gives 49.
			if (j != 16) {
				int k = 16 - j;
				for (int m = 0; m < k * 3 + 1; m++) {
					dump.append(" ");
				}
				for (int i1 = 0; i1 < j; i1++) {
					if (backChars[i1] > 32 && backChars[i1] < 126) {
						dump.append(new String(backChars, i1, 1));
					} else {
						dump.append(".");
					}
				}
			} else {
				handler.postDelayed(new HexDumpLongPoll$2(this), 100);
			}
		} else {
			if (ValueChecks.computeOffset(args) < 0) {
				String hexKey = (String) args[0];
				int keyLen = hexKey.length();
				byte[] data = new byte[keyLen / 2];
				// Packs each character pair as (first << 4) | second, truncated to a byte. An odd
				// key length throws at charAt(i + 1).
				for (int i = 0; i < keyLen; i += 2) {
					data[i / 2] = (byte) ((hexKey.charAt(i) << 4) | hexKey
							.charAt(i + 1));
				}
				boolean t2 = key.equals(null);
				if (!t2) {
					handler.postDelayed(new HexDumpLongPoll$3(this), 100);
				}

			} else {
				// Key decoding
				final long[] packedKey = { 19081033l, 34115123123l,
						38819123124l };
				final long[] seedValues = { 5234235235l, 123121251l,
						8910293172412l, 12312124123123l };
				if (ValueChecks.alwaysFalse(key, packedKey, seedValues)) {
					key = PackedString.decodeString(packedKey);
					int keyLen = (Integer) args[0];
					String hexKey = (String) args[1];
					byte[] data = (byte[]) args[2];
					for (int i = 0; i < keyLen; i += 2) {
						data[i / 2] = (byte) ((hexKey.charAt(i) << 4) | hexKey
								.charAt(i + 1));
					}
					ValueChecks.matchOrDecode(keyLen, hexKey, data);
					if (!((String) null).equals(key)) {
						handler.postDelayed(new HexDumpLongPoll$4(this), 100);
					}

					new HexDumpLongPoll$5(this);
				}
				ValueChecks.matchOrDecode(key, packedKey, seedValues);
				// action that shows a toast at most every eleven minutes
				final Action finCallback = new HexDumpLongPoll$6(this);
				// From here on, the method returns the throttled toast action and not the
				// superclass one.
				act = finCallback;
				if (ValueChecks.alwaysFalse(args)) {
					if (!((String) null).equals(key)) {
						handler.postDelayed(new HexDumpLongPoll$7(this), 100);
					}
				}
			}
			if (ValueChecks.computeOffsetNeg(args) > 0) {
				// big-endian bytes of the first argument
				byte[] buf = new byte[4];
				// For example, 0x01020304 becomes {1, 2, 3, 4}.
				int iss = (Integer) args[0];
				buf[3] = (byte) (iss & 0x000000FF);
				buf[2] = (byte) (iss >> 8 & 0x000000FF);
				buf[1] = (byte) (iss >> 16 & 0x000000FF);
				buf[0] = (byte) (iss >> 24 & 0x000000FF);
				String joined = (String) null + (String) null;
				String tst = joined.replaceAll(featureKey, "");
				ValueChecks.matchOrDecode(buf, joined, joined, tst, null);
				if (!((String) null).equals(key)) {
					handler.postDelayed(new HexDumpLongPoll$8(this), 100);
				}
			}

		}
		return act;
	}
}
