/*
 * Base of the dumpers here: execute runs FeatureGate.execute and then, depending on ValueChecks
 * results, either builds a hex and ASCII dump or reports usage with the product name and derives
 * values from BralaVoCore's API key and version. One branch returns a no-op Action, the other an
 * Action that reports tag through ReflectionHelper at most once every 30 seconds. A last step
 * encrypts a value derived from the key with StringCipher, cuts part of the result out and
 * compares it with version. On a mismatch it posts a task that throws IllegalAccessError on the
 * handler's thread 100 ms later.
 */
package com.bralavo.trial;

import android.os.Handler;

public class ThrottledDumper extends FeatureGate {

	/**
	 * Decoded once at class load. All three dumpers pass this text to ReflectionHelper and show it
	 * from their throttled Actions.
	 */
	protected static final String tag = PackedString.decodeString(new long[] { -1348582771435078384L, -6108962926708126786L, 236475637550752636L, -5730478097773308354L });
	/**
	 * Decoded once at class load and used only as the StringCipher key in execute.
	 */
	private static final String key = PackedString.decodeString(new long[] { 4243949014233166906L, 9132502709925276486L, -8118533025607870427L, 5530365921703736762L, 5441832438328968217L });
	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so instances must be
	 * created on a thread that has one. Posted tasks run and fail on that thread.
	 */
	Handler handler = new Handler();

	public ThrottledDumper ( ProductInfo productInfo ) {
		super ( productInfo );
	}

	@Override
	public Action execute ( Object... args ) {
		Action act = super.execute ( args );
		Handler handler = this.handler;
		if ( ValueChecks.alwaysFalse ( args ) ) {
			// Hex and ASCII dump of the buffer, sixteen bytes per line
			StringBuilder msg = new StringBuilder ();
			byte [] buffer = ( byte [] ) args [ 0 ];
			int address = ( Integer ) args [ 1 ];
			int length = ( Integer ) args [ 2 ];
			UsageReporter.launch ( getInfo (), msg.toString (), null, null, null );
			byte [] ascii = new byte [ 16 ];
			int count = 0;
			msg.append ( "\n0x" );
			msg.append ( address );
			// A row is closed when the next byte arrives, and the new header is that byte's index.
			for ( int ti = address ; ti < address + length ; ++ti ) {
				if ( count == 16 ) {
					msg.append ( " " );
					for ( int i = 0 ; i < 16 ; i++ ) {
						// Prints bytes strictly between 32 and 126 as characters and the rest,
						// including every negative byte, as a dot.
						if ( ascii [ i ] > ' ' && ascii [ i ] < '~' )
							msg.append ( new String ( ascii, i, 1 ) );
						else
							msg.append ( "." );
					}
					msg.append ( "\n0x" );
					msg.append ( ti );
					count = 0;
				} else {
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
				// Pads a short last row by three columns per missing byte plus one separator. For
				// example, 1 leftover byte gives 15 * 3 + 1 = 46 spaces.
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
			UsageReporter.launch( getInfo(), null, this.getInfo().getName(), null, null, null);
			String vex = null;
			// A new cipher is built on each call from the class-level key.
			StringCipher cipher = new StringCipher ( key );
			String trimmedId = null;
			String saltedDigest = null;
			String toastText_orig = null;
			String initVector = null;
			String version = null;
			String ciphered = null;
			String secret = null;
			if ( ValueChecks.computeOffset ( args ) < 0 ) {
				// On this branch the parent's Action is discarded and replaced by one that does
				// nothing when run.
				act = new Action () {

					@Override
					public void run () {
					}
				};
				if ( ValueChecks.selectCheck ( false, args ) ) {
					version = BralaVoCore.getApiKey ();
					PackedString.encodeString ( version );
					// Keeps the last three characters of the API key, and a key shorter than three
					// characters throws StringIndexOutOfBoundsException. With version code 7 and a
					// key ending in abc, the hashed text is 7abc.
					trimmedId = version.substring ( version.length () - 3 );
					toastText_orig = Integer.toString ( BralaVoCore.getVersion () ) + trimmedId;
					saltedDigest = StringCipher.hashString ( toastText_orig );
				}
				// Packs character pairs into bytes
				String hexKey = ( String ) args [ 0 ];
				int len = hexKey.length ();
				byte [] data = new byte [ len / 2 ];
				// Builds len / 2 bytes. An odd-length string throws
				// StringIndexOutOfBoundsException on the final pair.
				for ( int i = 0 ; i < len ; i += 2 ) {
					data [ i / 2 ] = ( byte ) ( ( hexKey.charAt ( i ) << 4 ) | hexKey.charAt ( i + 1 ) );
				}
				if ( !( ( String ) null ).equals ( version ) )
					this.handler.postDelayed ( new Runnable () {

						@Override
						public void run () {
							throw new IllegalAccessError ( FeatureGate.errorMessage );
						}
					}, 100 );
			} else {
				if ( ValueChecks.selectCheck ( false, args ) ) {
					secret = ( ( String ) null ) + ( ( String ) null );
					secret = cipher.encrypt ( secret ).replaceAll ( featureKey, "" );
					secret = secret.substring ( 3, 12 ) + ( ( String ) null );
					PackedString.encodeString ( secret );
					if ( !secret.equals ( null ) )
						this.handler.postDelayed ( new Runnable () {

							@Override
							public void run () {
								throw new IllegalAccessError ( FeatureGate.errorMessage );
							}
						}, 100 );
				}
				act = new Action () {
					private long	lastSent		= -1;
					private final long	intervalMs		= 1000 * 30;
					@Override
					public void run () {
						long now = System.currentTimeMillis ();
						// The first run always reports because lastSent starts at -1. After that,
						// a run reports only when strictly more than 30000 ms have passed, so a
						// run at 30000 ms after the last report is skipped and one at 30001 ms
						// reports.
						if ( lastSent < 0 || ( now - lastSent > intervalMs ) ) {
							ReflectionHelper.invokeStringMethod( ReflectionHelper.secondaryLookupName, EventType.DEFAULT, ThrottledDumper.tag );
							ReflectionHelper.showText( BralaVoCore.getApplication(), ThrottledDumper.tag, false );
							lastSent = now;
						}
					}
				};
			}
			if ( ValueChecks.computeOffsetNeg ( args ) > 0 ) {
				// Big-endian bytes of the integer
				byte [] b = new byte [ 4 ];
				int random = ( Integer ) args [ 0 ];
				// Reports secret, which is still null unless the selectCheck block on the other
				// branch assigned it.
				UsageReporter.launch( getInfo(), secret, null, null, null);
				b [ 3 ] = ( byte ) ( random & 0xFF );
				random >>= 8;
				b [ 2 ] = ( byte ) ( random & 0xFF );
				random >>= 8;
				b [ 1 ] = ( byte ) ( random & 0xFF );
				random >>= 8;
				b [ 0 ] = ( byte ) ( random & 0xFF );

				// If the earlier selectCheck block was skipped, both parts are still null and
				// concatenation yields nullnull.
				vex = saltedDigest + trimmedId;
				ciphered = cipher.encrypt ( vex );
				initVector = ciphered.replaceAll ( featureKey, "" );
				// Takes the eight characters at indexes 5 to 12, which needs at least 13
				// characters after stripping. With a three-character trimmedId appended, the
				// candidate is eleven characters.
				toastText_orig = initVector.substring ( 5, 13 );
				toastText_orig = toastText_orig + trimmedId;
				ValueChecks.matchOrDecode( b , vex, ciphered, initVector, toastText_orig );
				// A mismatch, including a null version, schedules the delayed IllegalAccessError
				// instead of failing inside this call.
				if ( !toastText_orig.equals ( version ) )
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
