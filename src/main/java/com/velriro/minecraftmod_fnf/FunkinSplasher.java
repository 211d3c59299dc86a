package com.velriro.minecraftmod_fnf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import b.b.k.h_2;

import app.mods.common.AppHelper;
import c.j.a.j_2;
import c.l.f2;

import com.appodeal.ads.Appodeal;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

/**
 * Launch screen that starts analytics, push and ad SDKs, checks the package name, then opens the
 * mod list.
 */
public class FunkinSplasher extends h_2 {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.funkinmodssplash);
		
		Application application = getApplication();
		String appId = "YOUR_APPCENTER_APP_SECRET";
		Class[] services = {Analytics.class, Crashes.class};
		j_2 appCenter = j_2.d();
		synchronized (appCenter) {
			appCenter.b(application, appId, true, services);
		}
		
		/** Push notifications setup */
		f2.g_2 builder = f2.I(this);
		// The new builder replaces f2.L. If the previous builder had i set, its j value carries
		// over.
		builder.i = false;
		builder.j = f2.s.Notification;
		builder.g = true;
		f2.g_2 currentBuilder = f2.L;
		if (currentBuilder.i) {
			builder.j = currentBuilder.j;
		}
		f2.L = builder;
		Context builderContext = builder.a;
		// The context is cleared from the builder after being read, so the builder does not keep a
		// reference to it.
		builder.a = null;
		try {
			// 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
			Bundle metaData = builderContext.getPackageManager().getApplicationInfo(builderContext.getPackageName(), 128).metaData;
			String projectNumber = metaData.getString("onesignal_google_project_number");
			// The first four characters are dropped only when the value is longer than four. A
			// short or null value is passed as is.
			f2.v(builderContext, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
					metaData.getString("onesignal_app_id"), f2.L.b, f2.L.c_4);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		/** Decrypt the stored value with the package name and make sure it matches */
		j.a.g.a.a_2 textEncryptor = new j.a.g.a.a_2();
		// The package name serves as the password for decrypting the stored value below.
		String packageName = getPackageName();
		j.a.c.a.a_2 byteEncryptor = textEncryptor.a.e;
		synchronized (byteEncryptor) {
			j.a.a.a_2.c(packageName, "Password cannot be set empty");
			if (byteEncryptor.o) {
				throw new j.a.d.a_2();
			}
			if (byteEncryptor.d != null) {
				j.a.c.a.a_2.a(byteEncryptor.d);
			}
			byteEncryptor.d = packageName.toCharArray();
			byteEncryptor.j_3 = true;
		}
		j.a.c.a.b_2 stringEncryptor = textEncryptor.a;
		if (!stringEncryptor.e.o) {
			synchronized (stringEncryptor) {
				if (!stringEncryptor.e.o) {
					j.a.c.a.c.b_2 config = stringEncryptor.a;
					if (config != null) {
						String outputType = config.e();
						stringEncryptor.b = stringEncryptor.d || outputType == null ? stringEncryptor.b : outputType;
					}
					// Input is treated as base64 only when the configured output type says so,
					// compared without regard to case.
					stringEncryptor.c = "base64".equalsIgnoreCase(stringEncryptor.b);
					stringEncryptor.e.c();
				}
			}
		}
		String decrypted;
		try {
			byte[] encryptedBytes;
			if (stringEncryptor.c) {
				byte[] bytes = "JZhboHr1ySj+F3rw0i8CiLVkw6X3L0OlE6Sa5NSb2n6Lvlavn6nqfBBZMQhK+EHNJZ85YAb5maE="
						.getBytes("US-ASCII");
				encryptedBytes = stringEncryptor.f.a(bytes);
			} else {
				encryptedBytes = j.a.a.a_2.a("JZhboHr1ySj+F3rw0i8CiLVkw6X3L0OlE6Sa5NSb2n6Lvlavn6nqfBBZMQhK+EHNJZ85YAb5maE=");
			}
			byte[] decryptedBytes = stringEncryptor.e.b(encryptedBytes);
			decrypted = new String(decryptedBytes, "UTF-8");
		} catch (j.a.d.b_2 initException) {
			throw initException;
		} catch (j.a.d.c_2 operationException) {
			throw operationException;
		} catch (Exception ex) {
			throw new j.a.d.c_2();
		}
		// Startup stops with an exception when the decrypted value differs from the running
		// package name, so a renamed package never reaches the ad init or the timer.
		if (!decrypted.equals(getPackageName())) {
			throw new NullPointerException();
		}
		
		 Appodeal.disableLocationPermissionCheck();
         // Ads are initialised before the timer so they can load during the splash delay.
         Appodeal.initialize(this, AppHelper.appodealKey, 647);
		
		// The splash lasts 2302 ms. onTick does nothing, so the 1254 ms interval has no visible
		// effect.
		new CountDownTimer(2302,1254){
			@Override
			public void onTick(long millisUntilFinished)
			{
			}
			@Override
			public void onFinish()
			{
				startActivity(new Intent(getBaseContext(),FunkinMcpeManagMods.class));
				// Finishing removes the splash from the back stack, so Back from the mod list does
				// not return here.
				finish();
			}
			
			
		}.start();
	}
	
	
	
}
