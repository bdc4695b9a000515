/*
 * Robolectric swaps this body in for AppActivity.ControlSound.
 */
package com.dravinix.baybytoys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the game's native library, which cannot load on this host: it keeps the sound
 * state that AppActivity.ControlSound is handed (1 on, 0 off).
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	public static int sound = 1;

	@Implementation
	protected static void ControlSound(int state) {
		sound = state;
	}
}
