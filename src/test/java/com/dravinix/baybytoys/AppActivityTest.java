/*
 * Robolectric tests that launch AppActivity with the ad SDK and the native sound call replaced.
 * Each test checks what AppActivity hands those replacements: the consent dialog and banner at
 * start, the exit dialog on back, info's ad and banner handling, the openday gate, sound on pause
 * and resume, and forwarded permission answers. The replacements record into static fields, so
 * launch resets those fields before building the activity.
 */
package com.dravinix.baybytoys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.pp.sdk.WindPPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;

	/** Static fields outlive a test: each launches from the same state. */
	@Before
	public void launch() {
		ReflectionHelpers.setStaticField(AppActivity.class, "icount", 0);
		// -1 is never passed to ControlSound in these tests, so it shows whether launch called it
		// at all.
		ShadowAppActivity.sound = -1;
		WindPPUtil.canal_str = "";
		WindPPUtil.bannerShown = false;
		// setup() runs create, start and resume, so the resets above must come before it.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	/**
	 * Idles the main looper after the click so the dismissal and any posted work finish before the
	 * caller asserts. Returns the dialog so the caller can check isShowing.
	 */
	private static AlertDialog press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	/**
	 * Idling runs whatever info posted to the main looper, so the asserts see its effect whether
	 * or not it was deferred.
	 */
	private static void info(int num) {
		AppActivity.info(num);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void launchAsksForPrivacyConsentAndShowsTheBanner() {
		AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(privacy.isShowing());
		assertEquals("Privacy policy of com.dravinix.baybytoys", shadowOf(privacy).getTitle().toString());
		assertTrue(WindPPUtil.bannerShown);
		assertFalse(press(AlertDialog.BUTTON_POSITIVE).isShowing());
	}

	@Test
	public void backKeyAsksWithTheIconAndOnlyOkExits() {
		AppActivity activity = controller.get();
		activity.onBackPressed();
		ImageView icon = (ImageView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.icon);
		assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertFalse(press(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void infoShowsAnAdBelow1000HidesOrShowsTheBannerAndIgnoresHigher() {
		// Compared against this baseline because adsShown is static and launch never resets it.
		int ads = WindPPUtil.adsShown;
		info(1001);
		assertFalse(WindPPUtil.bannerShown);
		info(5);
		assertEquals(ads + 1, WindPPUtil.adsShown);
		assertTrue(WindPPUtil.bannerShown);
		// Two hides in a row keep the banner hidden and add no ad; 1002 then shows it again.
		info(1001);
		info(2000);
		assertFalse(WindPPUtil.bannerShown);
		assertEquals(ads + 1, WindPPUtil.adsShown);
		info(1002);
		assertTrue(WindPPUtil.bannerShown);
	}

	@Test
	public void opendayIsZeroOnlyWhenAdsMayShowOffTheMiChannel() {
		assertEquals(0, AppActivity.getOpenday());
		WindPPUtil.canal_str = "mi";
		// showDate still holds what Init got at launch. The "mi" channel alone, or a showDate
		// after any today such as 99991231, gives 30201025 instead of 0.
		assertEquals(30201025, AppActivity.getOpenday());
		WindPPUtil.canal_str = "";
		WindPPUtil.showDate = 99991231;
		assertEquals(30201025, AppActivity.getOpenday());
	}

	@Test
	public void launchLeavesTheSoundAloneThenPauseAndResumeSwitchIt() {
		assertEquals(-1, ShadowAppActivity.sound);
		controller.pause();
		assertEquals(0, ShadowAppActivity.sound);
		// Cleared so the assertion below proves that resume showed the banner, not the earlier
		// launch.
		WindPPUtil.bannerShown = false;
		controller.resume();
		assertEquals(1, ShadowAppActivity.sound);
		assertTrue(WindPPUtil.bannerShown);
	}

	@Test
	public void permissionAnswersAreHandedToTheAdSdk() {
		int[] answers = { PackageManager.PERMISSION_GRANTED };
		controller.get().onRequestPermissionsResult(1, new String[] { "android.permission.CAMERA" }, answers);
		// assertSame requires the very array passed in to reach the SDK, not a copy of it.
		assertSame(answers, WindPPUtil.grantResults);
	}
}
