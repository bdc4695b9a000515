package com.pp.sdk;

/** Stand-in for the ad SDK's privacy screen: only the setting that AppActivity makes. */
public class PrivActivity {
	public static int COMP_TYPE;
}
