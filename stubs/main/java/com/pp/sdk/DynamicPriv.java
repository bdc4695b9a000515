/*
 * Shows a title-only OK dialog, only when needGetPriv is set.
 */
package com.pp.sdk;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the ad SDK's privacy prompt: a plain consent dialog, no network. */
public class DynamicPriv {
	public static void PopPriv(Activity activity, String pkgname) {
		if (!WindPPUtil.needGetPriv)
			return;
		new AlertDialog.Builder(activity).setTitle("Privacy policy of " + pkgname).setPositiveButton("OK", null).show();
	}
}
