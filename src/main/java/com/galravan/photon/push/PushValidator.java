package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.photon.push.notification.MoNotify;

/**
 * Whether a clicked notification carries what its action type needs: a package to open (1) or an
 * intent URI / URL (2, 3).
 */
public final class PushValidator {

	private PushValidator() {
	}

	public static boolean isInvalid(MoNotify moNotify) {
		if (moNotify == null) {
			return true;
		}
		switch (moNotify.actionType) {
			case 1:
				return TextUtils.isEmpty(moNotify.toPkg);
			case 2:
			case 3:
				return TextUtils.isEmpty(moNotify.action);
			default:
				return true;
		}
	}
}
