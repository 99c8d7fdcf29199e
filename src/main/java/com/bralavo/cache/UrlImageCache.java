/*
 * Caches bitmaps by URL in three tiers: an LRU map capped at memCacheCapacity, soft references for
 * bitmaps evicted from it, and PNG files in a cache directory, each named by an MD5 hash of the
 * URL. get checks memory and then disk, copying disk hits back into memory; getFast checks memory
 * only; put writes to both memory and disk. Every lookup delays a Handler task that empties both
 * memory tiers after memCacheTtl ms without lookups. Disk files older than diskCacheLifetime
 * seconds are deleted when they are read.
 */
package com.bralavo.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.bralavo.trial.BralaVoCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface UrlImageCache 
{
	public Bitmap getFast(String url);
	public Bitmap get(String url);
	public void put(String url, Bitmap bitmap);
	public void clear();

	public static class Default implements UrlImageCache {

		/**
		 * Static, so every Default instance shares it, and clearMemCache on any instance empties
		 * it for all.
		 */
		static final ConcurrentHashMap<String, SoftReference<Bitmap>> softRefCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
				25);

		/**
		 * Access-ordered, so iteration runs from least to most recently used and the eldest entry
		 * is the LRU one.
		 */
		private final HashMap<String, Bitmap> memCache = new LinkedHashMap<String, Bitmap>(
				25, .75f, true) {
			private static final long serialVersionUID = -7190697261320178632L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
				// Called after each put: with capacity 50, the 51st entry evicts the least
				// recently used one to the soft tier and to disk. At most one entry goes per put,
				// so lowering the capacity shrinks the map gradually.
				boolean needsRemove = size() > memCacheCapacity;

				if (needsRemove) {
					String key = eldest.getKey();
					Bitmap bitmap = eldest.getValue();
					softRefCache.put(key, new SoftReference<Bitmap>(bitmap));

					putDiskCache(key, bitmap);
				}
				return needsRemove;
			}

		};

		/**
		 * Bound to the Looper of the constructing thread, which must have one; clearTask runs
		 * there.
		 */
		private final Handler handler = new Handler();

		private final Runnable clearTask = new Runnable() {
			public void run() {
				clearMemCache();
			}
		};

		private File diskCacheDir;
		private boolean memCacheEnabled = true;
		private boolean diskCacheEnabled = true;

		int memCacheCapacity = 50;
		/**
		 * Milliseconds without get/getFast calls before both memory tiers are emptied (3 minutes);
		 * 0 or less disables this.
		 */
		private int memCacheTtl = 1000 * 60 * 3;
		/**
		 * Seconds a disk file stays valid (one day).
		 */
		private int diskCacheLifetime = 60 * 60 * 24;

		@Deprecated
		public Default() {
			this(BralaVoCore.getApplication());
		}

		public Default(Context context) {
			this.diskCacheDir = context.getCacheDir();
		}

		private void scheduleClear() {
			// Removing first makes each call push the clear back a full TTL instead of stacking
			// tasks.
			handler.removeCallbacks(clearTask);
			if (memCacheTtl > 0) {
				handler.postDelayed(clearTask, memCacheTtl);
			}
		}

		private String hashKey(String key) {
			String cacheKey;
			try {
				final MessageDigest mDigest = MessageDigest.getInstance("MD5");
				mDigest.update(key.getBytes());
				byte[] hashbytes = mDigest.digest();

				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < hashbytes.length; i++) {
					// Each digest byte is appended in hex, masked to 0..255 so negative bytes are
					// not sign-extended.
					sb.append(Integer.toHexString(hashbytes[i] & 0xFF));
				}
				cacheKey = sb.toString();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				// Without MD5, the URL itself becomes the file name, with each non-alphanumeric
				// character replaced by '#'.
				cacheKey = key.replaceAll("[^A-Za-z0-9]", "#");
			}

			return cacheKey;
		}

		Bitmap getFromMemCache(String url) {
			if (!memCacheEnabled)
				return null;

			Bitmap bitmap;
			synchronized (memCache) {
				bitmap = memCache.get(url);
				if (bitmap != null) {
					// Re-putting the hit marks it as most recently used.
					memCache.remove(url);
					memCache.put(url, bitmap);
					return bitmap;
				}
			}

			SoftReference<Bitmap> bitmapReference = softRefCache.get(url);
			if (bitmapReference == null) {
				return null;
			}
			bitmap = bitmapReference.get();
			if (bitmap != null) {
				return bitmap;
			}

			// A cleared reference is dropped so later lookups skip it.
			softRefCache.remove(url);
			return null;
		}

		void putMemCache(String url, Bitmap bitmap) {
			if (memCacheEnabled) {
				synchronized (memCache) {
					memCache.put(url, bitmap);
				}
			}
		}

		Bitmap getFromDiskCache(String url) {
			if (!diskCacheEnabled) {
				return null;
			}

			if (diskCacheDir == null || !diskCacheDir.exists()) {
				return null;
			}

			String filename = hashKey(url);
			File target = new File(diskCacheDir, filename);

			if (target.exists() && target.canRead()) {
				long fileMod = target.lastModified();
				long now = new Date().getTime();
				// 1000L keeps the multiplication in long; as an int it would overflow for
				// lifetimes over about 24.8 days. With the default 86,400 s, a file last modified
				// more than 86,400,000 ms ago is deleted and counts as a miss.
				if ((fileMod + (diskCacheLifetime * 1000L)) < now) {
					target.delete();
					return null;
				}
			} else {
				return null;
			}

			Bitmap bitmap = null;
			InputStream in = null;
			try {
				in = new FileInputStream(target);
				// Undecodable data and any exception both leave bitmap null, so a corrupt file
				// reads as a miss.
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception ex) {
			} finally {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}

			return bitmap;

		}

		void putDiskCache(String url, Bitmap bitmap) {
			if (!diskCacheEnabled) {
				return;
			}

			if (diskCacheDir == null) {
				return;
			}

			if (!diskCacheDir.exists()) {
				diskCacheDir.mkdirs();
			}

			String filename = hashKey(url);
			OutputStream out = null;

			try {
				File target = new File(diskCacheDir, filename);
				if (target.exists()) {
					// An existing file is replaced, which also resets its modification time and so
					// restarts its lifetime.
					target.delete();
				}

				out = new FileOutputStream(target.getAbsolutePath());
				// Stored as PNG whatever the bitmap's source format was.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
			} catch (Exception ex) {
			} finally {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
		}

		@Override
		public void clear() {
			clearMemCache();
			clearDiskCache();
		}

		public void clearDiskCache() {
			if (diskCacheDir == null) {
				return;
			}
			if (!diskCacheDir.exists()) {
				return;
			}
			// Deletes every file in the directory, not only the ones this cache wrote.
			File[] files = diskCacheDir.listFiles();
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
		}

		public void clearMemCache() {
			synchronized (memCache) {
				memCache.clear();
			}
			softRefCache.clear();
		}

		@Override
		public Bitmap get(String url) {
			scheduleClear();
			Bitmap bitmap = getFromMemCache(url);
			if (bitmap == null) {
				bitmap = getFromDiskCache(url);
				// Disk hits are promoted back into memory, which may in turn evict an LRU entry to
				// disk.
				if (bitmap != null) {
					putMemCache(url, bitmap);
				}
			}
			return bitmap;
		}

		@Override
		public Bitmap getFast(String url) {
			// Every lookup, hit or miss, postpones the timed memory clear.
			scheduleClear();
			return getFromMemCache(url);
		}

		@Override
		public void put(String url, Bitmap bitmap) {
			putMemCache(url, bitmap);
			putDiskCache(url, bitmap);
		}

		public void setDiskCacheDirectory(File value) {
			if (diskCacheDir != null) {
				// Switching to a different path, or to null, first empties the old directory; the
				// same path keeps its files.
				if (value != diskCacheDir
						&& (value == null || !value.getAbsolutePath().equals(diskCacheDir.getAbsolutePath()))) {
					clearDiskCache();
				}
			}
			diskCacheDir = value;
		}

		public void setDiskCacheLifetime(int value) {
			diskCacheLifetime = value;
		}

		public void setMemCacheCapacity(int value) {
			memCacheCapacity = value;
		}

		public void setMemCacheTtl(int value) {
			memCacheTtl = value;
			// Rescheduling applies the new TTL at once; 0 or less cancels the pending clear.
			scheduleClear();
		}

		public void setUseDiskCache(boolean value) {
			diskCacheEnabled = value;
			// Disabling also deletes the existing disk files; enabling again does not restore
			// them.
			if (!diskCacheEnabled) {
				clearDiskCache();
			}
		}

		public void setUseMemCache(boolean value) {
			memCacheEnabled = value;
			if (!memCacheEnabled) {
				clearMemCache();
			}
		}

		public boolean useDiskCache() {
			return diskCacheEnabled;
		}

		public boolean useMemCache() {
			return memCacheEnabled;
		}
	}
}
