/*
 * Background job that builds a message from the suggestion text, device id, AppState's place name,
 * SIM line number and app version name, and passes it with "suggestion" to EmailSender.sendEmail.
 */
package com.beltebex.halo.adapter.home;

import com.beltebex.halo.data.EmailSender;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.service.AppUpdater;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.SIMCardInfo;

import org.apache.commons.lang3.StringUtils;

class SubmitRunnable implements Runnable {
	final SubmitConfirmCallback owner;
	private final SuggestionTag tag;

	@Override
	public void run() {
		String content = "建议内容：" + tag.text;
		String phoneNumber = null;
		// Any exception while reading the SIM line number leaves phoneNumber null, and the empty
		// check below then puts a fixed fallback text in its place.
		try {
			SIMCardInfo siMCardInfo = new SIMCardInfo(owner.owner.owner.activity);
			phoneNumber = siMCardInfo.getLine1Number();
		} catch (Exception e) {
			phoneNumber = null;
		}
		if (StringUtils.isEmpty(phoneNumber)) {
			phoneNumber = "未获取到";
		}
		String versionName = AppUpdater.getCurrentVersionName(owner.owner.owner.activity);
		String deviceId = HaloUtils.getDeviceId3(owner.owner.owner.activity);
		// The fields are joined with <br/> so the message shows each on its own line as HTML;
		// tag.text is read when this thread runs.
		EmailSender.sendEmail("suggestion", content + "<br/>手机imie："
				+ deviceId + "<br/>用户所在地址:" + AppState.poiName
				+ "<br/>手机号码：" + phoneNumber + "<br/>版本号：" + versionName);
	}

	SubmitRunnable(SubmitConfirmCallback owner, SuggestionTag tag) {
		super();
		this.owner = owner;
		this.tag = tag;
	}
}
