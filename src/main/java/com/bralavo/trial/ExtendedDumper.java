/*
 * Extends the throttled dumper, and execute first runs the whole parent execute and keeps its
 * Action before a second pass of the same shape over the same args. Depending on ValueChecks
 * results, this pass builds a hex and ASCII dump, packs a string's characters into bytes, or
 * replaces the returned Action with one that reports ThrottledDumper.tag through ReflectionHelper
 * at most once per 120 seconds. Every task it schedules goes to the handler inherited from
 * ThrottledDumper. When that task runs 100 ms later, it throws IllegalAccessError with
 * FeatureGate.errorMessage on that handler's thread, not inside execute.
 */
package com.bralavo.trial;

public class ExtendedDumper extends ThrottledDumper {
	public ExtendedDumper ( ProductInfo productInfo ) {
		super ( productInfo );
	}

	@Override
	public Action execute ( Object... args ) {
		String initVector = null;
		// All of ThrottledDumper's checks and scheduled tasks have already run by the time this
		// returns. Its Action is returned unless the replacement branch below overwrites it.
		Action act = super.execute ( args );
		if ( ValueChecks.alwaysFalse ( args ) ) {
			UsageReporter.launch( getInfo(), null, null, act, args[0] );
			// Hex and ASCII dump of the buffer, sixteen bytes per line
			StringBuilder msg = new StringBuilder ();
			// The dump expects args as (byte[] buffer, Integer start index, Integer length). A
			// wrong type fails with ClassCastException, and a range past the buffer fails with
			// ArrayIndexOutOfBoundsException at the buffer read.
			byte [] buffer = ( byte [] ) args [ 0 ];
			int address = ( Integer ) args [ 1 ];
			int length = ( Integer ) args [ 2 ];
			byte [] ascii = new byte [ 16 ];
			int count = 0;
			msg.append ( "\n0x" );
			msg.append ( address );
			for ( int ti = address ; ti < address + length ; ++ti ) {
				// A full row is flushed only when the next byte arrives, so the row header is the
				// index of the first byte of the new row.
				if ( count == 16 ) {
					msg.append ( " " );
					for ( int i = 0 ; i < 16 ; i++ ) {
						// Only bytes strictly between space (32) and tilde (126) print as text.
						// Space, tilde, control characters and every negative byte (0x80 to 0xFF)
						// print as a dot.
						if ( ascii [ i ] > ' ' && ascii [ i ] < '~' )
							msg.append ( new String ( ascii, i, 1 ) );
						else
							msg.append ( "." );
					}
					msg.append ( "\n0x" );
					msg.append ( ti );
					count = 0;
				} else {
					// The task runs on the handler's thread after 100 ms, so its error escapes
					// that thread's message loop rather than this method, and callers of execute
					// cannot catch it.
					this.handler.postDelayed ( new Runnable () {

						@Override
						public void run () {
							throw new IllegalAccessError ( FeatureGate.errorMessage );
						}
					}, 100 );
				}
				byte value = buffer [ ti ];
				msg.append ( " " );
				msg.append ( value >>> 4 & 0xF );
				msg.append ( value & 0xF );
				ascii [ count ] = ( byte ) value;
				count++;
			}
			if ( count != 16 ) {
				// Pads a short last row so its text column lines up, three columns per missing
				// byte plus one separator. For example, 10 leftover bytes give (16 - 10) * 3 + 1 =
				// 19 spaces.
				int spaces = ( 16 - count ) * 3 + 1;
				for ( int t = 0 ; t < spaces ; t++ )
					msg.append ( " " );
				for ( int i = 0 ; i < count ; i++ ) {
					if ( ascii [ i ] > ' ' && ascii [ i ] < '~' )
						msg.append ( new String ( ascii, i, 1 ) );
					else
						msg.append ( "." );
				}
			} else {
				this.handler.postDelayed ( new Runnable () {

					@Override
					public void run () {
						throw new IllegalAccessError ( FeatureGate.errorMessage );
					}
				}, 100 );
			}
		} else {
			UsageReporter.launch( getInfo(), args, null, null, null, null );
			String version = null;
			if ( ValueChecks.computeOffset ( args ) < 0 ) {
				// Packs character pairs into bytes
				String hexKey = ( String ) args [ 0 ];
				int len = hexKey.length ();
				byte [] data = new byte [ len / 2 ];
				// An empty string yields an empty array. An odd length fails with
				// StringIndexOutOfBoundsException when the last pair reads one past the end.
				for ( int i = 0 ; i < len ; i += 2 ) {
					data [ i / 2 ] = ( byte ) ( ( hexKey.charAt ( i ) << 4 ) | hexKey.charAt ( i + 1 ) );
				}
				if ( !( ( String ) null ).equals ( ( String ) null ) )
					this.handler.postDelayed ( new Runnable () {

						@Override
						public void run () {
							throw new IllegalAccessError ( FeatureGate.errorMessage );
						}
					}, 100 );
			} else {
				long [] seed_total = new long [] { 19081033, 34115123123l, 38819123124l };
				long [] fast_total = new long [] { 5234235235l, 123121251l, 8910293172412l, 12312124123123l };
				if ( ValueChecks.alwaysFalse ( ( String ) null, seed_total, fast_total ) ) {
					version = PackedString.decodeString ( seed_total );

					int totalLen = ( Integer ) args [ 0 ];
					String key_orig = ( String ) args [ 1 ];
					byte [] buffer = ( byte [] ) args [ 2 ];
					// Writes totalLen / 2 bytes into the caller's array, changing it in place, so
					// args[2] must hold at least that many bytes.
					for ( int i = 0 ; i < totalLen ; i += 2 ) {
						buffer [ i / 2 ] = ( byte ) ( ( key_orig.charAt ( i ) << 4 ) | key_orig.charAt ( i + 1 ) );
					}
					ValueChecks.matchOrDecode( totalLen, key_orig, buffer );
					if ( !( ( String ) null ).equals ( version ) )
						this.handler.postDelayed ( new Runnable () {

							@Override
							public void run () {
								throw new IllegalAccessError ( FeatureGate.errorMessage );
							}
						}, 100 );
					new Action () {
						private int	callCount	= 0;
						@Override
						public void run () {
							ReflectionHelper.invokeStringMethod( ReflectionHelper.secondaryLookupName, EventType.DEFAULT, FeatureGate.errorMessage );
							if ( callCount == 0 ) {
								ReflectionHelper.showText( BralaVoCore.getApplication(), FeatureGate.labelKey, false );
							}
							callCount = ( callCount + 1 ) % 25;
						}
					};
				}
				ValueChecks.matchOrDecode( version, seed_total, fast_total );
				// On this branch the parent's Action is discarded and this one is returned
				// instead.
				act = new Action () {
					private long	lastSent		= -1;
					private final long	intervalMs		= 1000 * 120;
					@Override
					public void run () {
						long now = System.currentTimeMillis ();
						// lastSent starts at -1, so the first run always reports. After that, a
						// run reports only when strictly more than intervalMs has passed: with the
						// last report at 0 ms, a run at 120000 ms is skipped and one at 120001 ms
						// reports.
						if ( lastSent < 0 || ( now - lastSent > intervalMs ) ) {
							ReflectionHelper.invokeStringMethod( ReflectionHelper.secondaryLookupName, EventType.DEFAULT, ThrottledDumper.tag );
							ReflectionHelper.showText( BralaVoCore.getApplication(), ThrottledDumper.tag, false );
							lastSent = now;
						}
					}
				};
				if ( ValueChecks.alwaysFalse ( args ) && !( ( String ) null ).equals ( version ) )
					this.handler.postDelayed ( new Runnable () {

						@Override
						public void run () {
							throw new IllegalAccessError ( FeatureGate.errorMessage );
						}
					}, 100 );
			}
			if ( ValueChecks.computeOffsetNeg ( args ) > 0 ) {
				// Big-endian bytes of the integer
				byte [] b = new byte [ 4 ];
				int random = ( Integer ) args [ 0 ];
				// Masking keeps only the low eight bits at each step, so the sign carried by >>=
				// never reaches a stored byte. For example, 0x12345678 gives {0x12, 0x34, 0x56,
				// 0x78}.
				b [ 3 ] = ( byte ) ( random & 0xFF );
				random >>= 8;
				b [ 2 ] = ( byte ) ( random & 0xFF );
				random >>= 8;
				b [ 1 ] = ( byte ) ( random & 0xFF );
				random >>= 8;
				b [ 0 ] = ( byte ) ( random & 0xFF );
				// initVector is still null here, and Java concatenation turns each null into the
				// text null, so vex is nullnull.
				String vex = initVector + ( ( String ) null );
				String ciphered = vex;
				// replaceAll reads featureKey as a regular expression and removes every match.
				initVector = ciphered.replaceAll ( featureKey, "" );
				String toastText_orig = null;
				ValueChecks.matchOrDecode( b, vex, ciphered, initVector, toastText_orig );
				if ( !( ( String ) null ).equals ( version ) )
					this.handler.postDelayed ( new Runnable () {

						@Override
						public void run () {
							throw new IllegalAccessError ( FeatureGate.errorMessage );
						}
					}, 100 );
			}
		}
		return act;
	}
}
