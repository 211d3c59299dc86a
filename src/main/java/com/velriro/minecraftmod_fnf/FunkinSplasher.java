/*
 * Splash screen that starts AppCenter analytics and crash reporting and OneSignal push, checks
 * that a stored ciphertext decrypts to this app's package name, initialises Appodeal, and after a
 * short timer opens FunkinMcpeManagMods.
 */
package com.velriro.minecraftmod_fnf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.mods.common.AppHelper;

import com.appodeal.ads.Appodeal;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.OneSignal;

import org.jasypt.util.text.BasicTextEncryptor;

public class FunkinSplasher extends AppCompatActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.funkinmodssplash);
		
		Application application = getApplication();
		String appId = "YOUR_APPCENTER_APP_SECRET";
		Class[] services = {Analytics.class, Crashes.class};
		AppCenter.start(application, appId, services);
		
		/** Push notifications setup */
		OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
		
		/** Decrypt the stored value with the package name and make sure it matches */
		BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
		String packageName = getPackageName();
		textEncryptor.setPassword(packageName);
		String decrypted = textEncryptor.decrypt("JZhboHr1ySj+F3rw0i8CiLVkw6X3L0OlE6Sa5NSb2n6Lvlavn6nqfBBZMQhK+EHNJZ85YAb5maE=");
		// Because the package name is the password, a mismatch throws here before Appodeal or the
		// timer start, so the splash never moves on.
		if (!decrypted.equals(getPackageName())) {
			throw new NullPointerException();
		}
		
		 Appodeal.disableLocationPermissionCheck();
         Appodeal.initialize(this, AppHelper.appodealKey, 647);
		
		// Runs 2302 ms in total; the 1254 ms tick does nothing, so only onFinish matters.
		new CountDownTimer(2302,1254){
			@Override
			public void onTick(long millisUntilFinished)
			{
			}
			@Override
			public void onFinish()
			{
				startActivity(new Intent(getBaseContext(),FunkinMcpeManagMods.class));
				// Finishing keeps the splash out of the back stack.
				finish();
			}
			
			
		}.start();
	}
	
	
	
}
