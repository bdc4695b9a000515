/*
 * JUnitCore runs run() as one Robolectric test, so main exits 0 or 1. The loop handles one command
 * per line and idles the main looper so clicks and posted work settle. It then prints the banner,
 * ad, sound and dialog state, and stops at end of input or once the activity is finishing.
 */
package com.dravinix.baybytoys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import com.pp.sdk.WindPPUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The phone's part: starts AppActivity under Robolectric, then reads one word a line from standard
 * input and prints what a person would see and hear after each (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("started: " + state());
		String line;
		while (!activity.isFinishing() && (line = in.readLine()) != null) {
			String[] word = line.trim().split("\\s+");
			String said = "";
			AlertDialog dialog = showing();
			Button button = dialog == null ? null : dialog.getButton(word[0].equals("ok")
					? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
			if (word[0].equals("back"))
				activity.onBackPressed();
			else if (word[0].matches("ok|cancel") && button != null && button.getVisibility() == View.VISIBLE)
				button.performClick();
			else if (word[0].equals("pause"))
				controller.pause();
			else if (word[0].equals("resume"))
				controller.resume();
			else if (word[0].equals("info") && word.length == 2)
				AppActivity.info(Integer.parseInt(word[1]));
			else if (word[0].equals("openday"))
				said = "openday " + AppActivity.getOpenday() + "; ";
			else if (word[0].equals("permit")) {
				activity.onRequestPermissionsResult(1, new String[] { "android.permission.READ_PHONE_STATE" },
						new int[] { PackageManager.PERMISSION_GRANTED });
				said = "answer kept: " + WindPPUtil.permissions[0]
						+ (WindPPUtil.grantResults[0] == PackageManager.PERMISSION_GRANTED ? " granted; " : " denied; ");
			} else
				said = "nothing to do; ";
			ShadowLooper.idleMainLooper();
			System.out.println(line + ": " + said + state());
		}
		System.out.println(activity.isFinishing() ? "the activity finished" : "end of input");
	}

	/** The dialog on top: the last shown that still shows (the stand-ins show AlertDialogs alone). */
	private static AlertDialog showing() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return (AlertDialog) shown.get(i);
		return null;
	}

	private static String state() {
		AlertDialog dialog = showing();
		return "banner " + (WindPPUtil.bannerShown ? "shown" : "hidden") + ", ads shown " + WindPPUtil.adsShown
				+ ", sound " + (ShadowAppActivity.sound == 0 ? "off" : "on") + ", dialog: "
				+ (dialog == null ? "none" : Shadows.shadowOf(dialog).getTitle());
	}
}
