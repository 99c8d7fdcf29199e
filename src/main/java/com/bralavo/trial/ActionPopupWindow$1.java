package com.bralavo.trial;

class ActionPopupWindow$1 implements Runnable {
	final ActionPopupWindow owner;

	ActionPopupWindow$1(ActionPopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Posted by refreshBackground. It dismisses the owner's popup after the configured delay.
		owner.popupWindow.dismiss();
	}
}
