/*
 * Collects device and app state: static phone, app, speech and network fields shared across the
 * process, plus per-instance OS and SIM card info. getTelephoneInfo reads the TelephonyManager
 * from the Context given to the constructor and copies each value into the held PhoneCardInfo,
 * passing string results through SafeStrings.trimOrEmpty first. It then returns that same object,
 * which is refilled in place on every call.
 */
package com.beltebex.halo.model.map;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.beltebex.halo.data.SafeStrings;
import com.beltebex.halo.model.app.AppInfo;
import com.beltebex.halo.model.contact.PhoneCardInfo;
import com.beltebex.halo.model.contact.PhoneInfo;
import com.beltebex.halo.model.sys.OSInfo;

public class UwenSystem {

	/**
	 * Static and not assigned here, so it stays null until other code sets an Activity.
	 */
	public static Activity mainActivity;

	/** 手机一般信息 **/
	public static PhoneInfo phoneInfo = new PhoneInfo();

	/** UWEN应用信息 **/
	public static AppInfo appInfo = new AppInfo();

	/** 定位信息 **/
	public PositionInfo positionInfo = new PositionInfo();

	private PhoneCardInfo phoneCardInfo = new PhoneCardInfo();

	private OSInfo osInfo = new OSInfo();

	private Context context = null;

	/**
	 * The context is only read by getTelephoneInfo; a null context makes that call throw inside
	 * its try block, so it returns the held info unchanged.
	 */
	public UwenSystem(Context context) {
		this.context = context;
	}

	public OSInfo getOsInfo() {
		return osInfo;
	}

	public static boolean UWEN_SPEECH_IS = true;

	/** 手机网络名称 **/
	public static String UWEN_NET_NAME = "";

	/** 语音识别URL **/
	public static String uwen_asr_url;

	public static void init() {
	}

	/** 获取当前手机SIM卡的信息 */
	public PhoneCardInfo getTelephoneInfo() {

		// Any exception, such as a missing phone-state permission, is printed and swallowed; the
		// setters run in order, so fields set before the failing call hold new values and the rest
		// keep earlier ones.
		try {

			TelephonyManager manager = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);

			// 通话状态
			phoneCardInfo.setCallState(manager.getCallState());

			// 当前小区位置
			phoneCardInfo.setCellLocation(manager.getCellLocation());

			// 设备软件版本
			phoneCardInfo.setDeviceSoftwareVersion(SafeStrings
					.trimOrEmpty(manager.getDeviceSoftwareVersion()));

			// 是否插有SIM卡
			phoneCardInfo.setIccCard(manager.hasIccCard());

			// 获取Imei
			phoneCardInfo.setImei(SafeStrings.trimOrEmpty(manager
					.getDeviceId()));

			// 周边小区信息
			phoneCardInfo.setNeighboringCellInfo(manager
					.getNeighboringCellInfo());

			// 网络国家码
			phoneCardInfo.setNetworkCountryIso(SafeStrings
					.trimOrEmpty(manager.getNetworkCountryIso()));

			// 网络运营商代码
			phoneCardInfo.setNetworkOperator(SafeStrings
					.trimOrEmpty(manager.getNetworkOperator()));
			// 网络运营商名称
			phoneCardInfo.setNetworkOperatorName(SafeStrings
					.trimOrEmpty(manager.getNetworkOperatorName()));

			// 是否漫游
			phoneCardInfo.setNetworkRoaming(manager.isNetworkRoaming());

			// 网络类型
			phoneCardInfo.setNetworkType(manager.getNetworkType());

			// 手机号（从SIM卡读取）
			phoneCardInfo.setPhone(SafeStrings.trimOrEmpty(manager
					.getLine1Number()));

			// 电话类型
			phoneCardInfo.setPhoneType(manager.getPhoneType());

			// SIM卡国家码
			phoneCardInfo.setSimCountryIso(SafeStrings.trimOrEmpty(manager
					.getSimCountryIso()));

			// SIM卡运营商代码
			phoneCardInfo.setSimOperator(SafeStrings.trimOrEmpty(manager
					.getSimOperator()));

			// SIM卡运营商名称
			phoneCardInfo.setSimOperatorName(SafeStrings.trimOrEmpty(manager
					.getSimOperatorName()));

			// SIM卡序列号
			phoneCardInfo.setSimSerialNumber(SafeStrings.trimOrEmpty(manager
					.getSimSerialNumber()));

			// SIM卡状态
			phoneCardInfo.setSimState(manager.getSimState());

			// 用户ID（IMSI）
			phoneCardInfo.setSubscriberId(SafeStrings.trimOrEmpty(manager
					.getSubscriberId()));

			// 语音邮件号码的字母标签
			phoneCardInfo.setVoiceMailAlphaTag(SafeStrings.trimOrEmpty(manager
					.getVoiceMailAlphaTag()));

			// 语音邮件号码
			phoneCardInfo.setVoiceMailNumber(SafeStrings.trimOrEmpty(manager
					.getVoiceMailNumber()));

		} catch (Exception ex) {

			ex.printStackTrace();
		}

		// Returns the held instance, not a copy, so a later call changes what earlier callers
		// hold.
		return this.phoneCardInfo;
	}

	public void setOsInfo(OSInfo osInfo) {
		this.osInfo = osInfo;
	}

	/**
	 * Replaces the object that getTelephoneInfo refills; passing null makes the next
	 * getTelephoneInfo throw on its first setter, which is caught, and return null.
	 */
	public void setTelephoneInfo(PhoneCardInfo phoneCardInfo) {
		this.phoneCardInfo = phoneCardInfo;
	}
}
