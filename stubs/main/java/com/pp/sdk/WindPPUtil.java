/*
 * Every call only records its arguments or flips a flag, which the tests read back. canShow
 * compares today's date, as a yyyyMMdd int, against showDate.
 */
package com.pp.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the ad and analytics SDK: no ads, network or analytics; it keeps what it is handed. */
public class WindPPUtil {
	public enum GDTVERSION {
		V_V2_0(2);

		private final int value;

		GDTVERSION(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public static int version, adsShown;
	public static boolean needGetPriv, bannerShown;
	public static String pkgname;
	/** The store channel: "" unless a store build sets it. */
	public static String canal_str = "";
	/** The date (yyyymmdd) from which ads may show, as Init was handed it. */
	public static int showDate;
	public static String[] permissions;
	public static int[] grantResults;

	public static void InitUmeng(Activity activity, String appKey) {
		pkgname = activity.getPackageName();
	}

	public static void LogOnOff(boolean on) {
	}

	public static void BannerFull(boolean full) {
	}

	public static void Init(Activity activity, String appId, String bannerId, String interstitialId,
			String splashId, int date) {
		showDate = date;
		bannerShown = true;
	}

	public static boolean canShow() {
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())) >= showDate;
	}

	public static void ProcessAd(Activity activity) {
		adsShown++;
	}

	public static void HidBanner(boolean hide) {
		bannerShown = !hide;
	}

	public static void SplashInitBanner(Activity activity) {
		bannerShown = true;
	}

	public static void dialog(final Activity activity, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle("Exit the game?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton("Cancel", null).show();
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults, Activity activity) {
		WindPPUtil.permissions = permissions;
		WindPPUtil.grantResults = grantResults;
	}
}
