/*
 * Hosts the game in a Cocos2d-x activity and runs ad, privacy and analytics setup through
 * WindPPUtil. onCreate stores the instance in the static _activity. backButtonClicked, the handler
 * and the lifecycle hooks all read that field, so none of them may run before onCreate. info turns
 * a code into a handler message that shows or hides the banner or processes an ad.
 */
package com.dravinix.baybytoys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pp.sdk.DynamicPriv;
import com.pp.sdk.PrivActivity;
import com.pp.sdk.WindPPUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	public void onBackPressed() {
		backButtonClicked();
	}

	private static final String qid = "YOUR_QQ_APP_ID";
	private static final String qidkai = "YOUR_QQ_SPLASH_AD_ID";
	private static final String qidbanner = "YOUR_QQ_BANNER_AD_ID";
	private static final String qidbanner2 = "YOUR_QQ_BANNER_AD_ID_2";
	private static final String qidcha = "YOUR_QQ_INTERSTITIAL_AD_ID";
	private static final String qidcha2 = "YOUR_QQ_INTERSTITIAL_AD_ID_2";

	private static final String midkai = "YOUR_MI_SPLASH_AD_ID";
	private static final String midbanner = "YOUR_MI_BANNER_AD_ID";
	private static final String midcha = "YOUR_MI_INTERSTITIAL_AD_ID";

	private static final String mid = "YOUR_MI_APP_ID";

	private static int icount= 0;
	
	public static void backButtonClicked() {
		// This is a static entry point, so the dialog is posted to the UI thread instead of being
		// built on the caller's thread.
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				WindPPUtil.dialog(_activity, R.drawable.icon);
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		WindPPUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	public static Activity _activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before any setup call because the static methods and the handler below read
		// this field.
		_activity = this;

		WindPPUtil.InitUmeng(_activity, "YOUR_UMENG_APP_KEY");
		// 广告版本号
		WindPPUtil.version = WindPPUtil.GDTVERSION.V_V2_0.getValue();
		// These flags are set before Init is called.
		WindPPUtil.needGetPriv = true;
		PrivActivity.COMP_TYPE = 1;
		DynamicPriv.PopPriv(_activity,WindPPUtil.pkgname);
        
		// 日志点击开关
		WindPPUtil.LogOnOff(false);
		// banner全屏适配
		WindPPUtil.BannerFull(false);
		WindPPUtil.Init(this, qid, qidbanner2, qidcha2, qidkai,
				20191221 );

	}

	public static int getOpenday() {
		// Returns 0 only when canShow is true and the channel string is not "mi". In every other
		// case it returns the fixed value.
		int openday = WindPPUtil.canShow() ? 0 : 30201025;
		if("mi".equals(WindPPUtil.canal_str))
			openday= 30201025;
		return openday;
	}
	
	public static void info(int num) {
		Message msg = aHandler.obtainMessage();
		// Codes below 1000 are raised to 1000, so a code such as 5 runs the ad-processing case.
		// Codes above 1002 match no case and do nothing.
		if (num < 1000)
			num = 1000;
		msg.what = num;
		msg.sendToTarget();
	}

	private static Handler aHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1002:
				WindPPUtil.HidBanner(false);
				break;
			case 1001:
				WindPPUtil.HidBanner(true);
				break;
			case 1000:
				WindPPUtil.ProcessAd(_activity);
				WindPPUtil.HidBanner(false);
			}
		}
	};

	public static native void ControlSound(int state);

	@Override
	protected void onPause() {
		super.onPause();
		// Sound is left alone on the very first lifecycle call
		if(icount++>0){
			ControlSound(0);
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shares icount with onPause. The first resume after onCreate moves it from 0 to 1 and
		// returns. After a pause it is 2, so every later resume sets up the banner again and turns
		// sound back on.
		if(icount++<1)
			return;
		
		WindPPUtil.SplashInitBanner(_activity);
		ControlSound(1);
	}


}
