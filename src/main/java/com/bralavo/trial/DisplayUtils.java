package com.bralavo.trial;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public final class DisplayUtils {

	private static Display windowDisplay;
	private static final DisplayMetrics displayMetrics = new DisplayMetrics();
	private static final StringBuilder sharedBuilder = new StringBuilder();

	public static Display getDefaultDisplay() {
		if (windowDisplay == null) {
			WindowManager service = (WindowManager) BralaVoCore.getApplication().getSystemService(
					Context.WINDOW_SERVICE);
			if (service != null) {
				windowDisplay = service.getDefaultDisplay();
			}
		}

		return windowDisplay;
	}

	public static int getDisplayWidth() {
		Display display = getDefaultDisplay();
		return display == null ? 0 : display.getWidth();
	}

	public static int getDisplayHeight() {
		Display display = getDefaultDisplay();
		return display == null ? 0 : display.getHeight();
	}

	public static DisplayMetrics getDisplayMetrics() {
		Display display = getDefaultDisplay();
		if (display != null) {
			display.getMetrics(displayMetrics);
		}

		return displayMetrics;
	}

	public static float getDensity() {
		DisplayMetrics display = getDisplayMetrics();
		return display == null ? 1.0f : display.density;
	}

	public static int dpToPx(int dp) {
		return (int) ((dp * getDensity()) + 0.5f);
	}

	public static boolean isPortrait() {
		return BralaVoCore.getApplication().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
	}

	public static String getMetaDataString(String name) {
		Context context = BralaVoCore.getApplication();
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(
					BralaVoCore.getPackageName2(),
					PackageManager.GET_META_DATA);
			Bundle b = ai.metaData;
			return b.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static int getTouchSlop() {
		return ViewConfiguration.get(BralaVoCore.getApplication())
				.getScaledTouchSlop();
	}

	public static int getMinFlingVelocity() {
		return ViewConfiguration.get(BralaVoCore.getApplication())
				.getScaledMinimumFlingVelocity();
	}

	public static int getMaxFlingVelocity() {
		return ViewConfiguration.get(BralaVoCore.getApplication())
				.getScaledMaximumFlingVelocity();
	}

	public static Drawable getDrawable2(final int id) {
		return BralaVoCore.getApplication().getResources().getDrawable(id);
	}

	public static String getString2(final int id) {
		return BralaVoCore.getApplication().getResources().getString(id);
	}

	public static String prefixedKey(String key) {
		String tag = BralaVoCore.getTag();
		if (!TextUtils.isEmpty(tag)) {
			StringBuilder builder = sharedBuilder;
			builder.setLength(0);
			key = builder.append(tag).append("_").append(key).toString();
		}

		return key;
	}

	public static int getPrimaryConfigInt(String key) {
		return ConfigManager.getInstance().getPrimary(key);
	}

	public static int getSecondaryConfigInt(String key) {
		return ConfigManager.getInstance().getSecondary(key);
	}

	public static int getTertiaryConfigInt(String key) {
		return ConfigManager.getInstance().getTertiary(key);
	}

	public static int getQuaternaryConfigInt(String key) {
		return ConfigManager.getInstance().getQuaternary(key);
	}

	public static int getQuinaryConfigInt(String key) {
		return ConfigManager.getInstance().getQuinary(key);
	}

	public static int getSenaryConfigInt(String key) {
		return ConfigManager.getInstance().getSenary(key);
	}

	public static int getSeptenaryConfigInt(String key) {
		return ConfigManager.getInstance().getSeptenary(key);
	}

	public static Drawable getDrawableByKey(String key) {
		int id = getSecondaryConfigInt(key);
		return getDrawable2(id);
	}
}
