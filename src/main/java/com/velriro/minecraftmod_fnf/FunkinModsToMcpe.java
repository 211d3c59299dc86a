/*
 * Shows one mod from ModList, extracts a zip bundled in assets into the cache directory, and runs
 * two timed progress animations before handing off to the target game package or its store page.
 * onCreate reads the mod index, fills the preview, and wires the start button: it calls
 * copyAndUnzipMod, then starts a worker thread that raises the shared progress field to 3000 and
 * opens the installer dialog on the UI thread. startInstallProgress reuses the same progress,
 * progressBar and progressText fields for a second pass, then checks the target package and either
 * launches it or calls showMcpeMissingDialog. The worker threads change views only through
 * runOnUiThread.
 */
package com.velriro.minecraftmod_fnf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.mods.common.AppHelper;
import app.mods.common.InstallClickListener;
import app.mods.common.ModList;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.squareup.picasso.Picasso;

import d.a.a.e_2;

import net.lingala.zip4j.core.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

public class FunkinModsToMcpe extends AppCompatActivity {
	
	public TextView modTitleText;
    /**
     * Lets the interstitial callbacks and dialog buttons finish this activity and start
     * the store intent after the dialog is gone.
     */
    public Context mainContext; //main Context
	
	/**
	 * Index into ModList.mods that selects the title and image shown, saved by
	 * onSaveInstanceState.
	 */
	public int modIndex = 0; //Mod Index
	
	/**
	 * Supplies the random 0 to 99 steps in both progress loops.
	 */
	public Random random;
    public ProgressBar progressBar;
    /**
     * Shared counter written by the worker threads and read on the UI thread; it can end a little
     * above 3000 because the last step is not capped.
     */
    public int progress = 0;
	public float progressPercent = 0.0f;
	
	public TextView progressText;
	
	/**
	 * Reassigned each time a dialog is built, so it refers only to the ad view of the most
	 * recently built dialog.
	 */
	public NativeAdViewContentStream installerNativeAd; //dialog ad
    public NativeAdViewContentStream appodealNativeAd; //normal Ad
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.funkinmodstomcpe);
		
		mainContext = this;
		
		appodealNativeAd = findViewById(R.id.appodealNatLast);
		
		modTitleText = findViewById(R.id.lastModVersion); 
		
		random = new Random();
        progressBar = findViewById(R.id.myProgresser);
        // 3000 matches the loop limit in both worker threads, so the bar is full when a loop
        // exits.
        progressBar.setMax(3000);
        progressBar.setProgress(0);
		
        progressText = findViewById(R.id.textProgress);
		
		/** Get Mod Index Data */
        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state; if extras exist but lack the key,
        // Bundle.getInt yields 0, and with neither bundle index 1 is used.
        if (extras != null) {
            modIndex = extras.getInt(AppHelper.modIndexKey);
        } else if (savedInstanceState != null) {
            modIndex = savedInstanceState.getInt(AppHelper.modIndexKey);
        } else {
			modIndex = 1;
		}
        /** Set Preview Data */
		modTitleText.setText(ModList.mods.get(modIndex).title);
		
		// Picasso loads imageUrl asynchronously into lastModImg, with no callback.
		Picasso.get().load(ModList.mods.get(modIndex).imageUrl).into((ImageView) findViewById(R.id.lastModImg), null);
		
		findViewById(R.id.startDownlo).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					/** Copy and Unzip Mod */
					copyAndUnzipMod(FunkinModsToMcpe.this);
					
					// The extraction above runs synchronously on the UI thread before the button
					// hides; the progress shown afterwards is timed by sleeps and random steps,
					// not by that extraction.
					findViewById(R.id.startDownlo).setVisibility(View.GONE);
					progressText.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					
					final Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								// Each pass sleeps 100 ms and adds 0 to 99, so at least 31 passes,
								// about 3.1 s, are needed to reach 3000; a step of 0 lengthens the
								// run.
								while (progress < 3000) {
									try {
										Thread.sleep(100);
									} catch (Exception ex) {
									}
									progress += random.nextInt(100);
									runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressBar.setProgress(progress);
												// For example, progress 1500 gives 0.5 and then 50%;
												// an overshoot such as 3050 gives 101.67, which is
												// clamped to 100.
												progressPercent = (float)progress / (float) 3000;
												progressPercent *= 100;
												if(progressPercent > 100) {
													progressPercent = 100;
												}
												String progressLabel = "Downloading ..  " + (int) progressPercent + "%";
												progressText.setText(progressLabel);
											}
										});
								}
								runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// The thread can outlive the activity, and this guard
											// keeps a dialog from being built on an activity that
											// is finishing or destroyed.
											if (isFinishing() || isDestroyed()) return;
											e_2.b(FunkinModsToMcpe.this, "Download Finish!", Toast.LENGTH_SHORT).show();
											progressText.setVisibility(View.GONE);
											progressBar.setVisibility(View.GONE);
											final Dialog dialog = new Dialog(FunkinModsToMcpe.this);
											dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
											dialog.setContentView(R.layout.funkinstatrtinstallerdialog);
											
											((TextView) dialog.findViewById(R.id.saveToGallery)).setText("Saved to Gallery");
											((TextView) dialog.findViewById(R.id.startInstallBtn)).setText("Start installing process");
											/** Show Native Ads In This dialog */
											installerNativeAd = dialog.findViewById(R.id.natInstaller);
											AppHelper.showNativeAd(FunkinModsToMcpe.this, installerNativeAd);
											
											dialog.show();
								
											// The install button's behaviour is in
											// InstallClickListener, which receives this activity
											// and the dialog.
											dialog.findViewById(R.id.installProcess).setOnClickListener(new InstallClickListener(FunkinModsToMcpe.this, dialog));
									
										} }); }});
					thread.start();
				}
			});
			
			// Fills the native ad in the main layout when the activity is created, independent of
			// the start button.
			AppHelper.showNativeAd(FunkinModsToMcpe.this, appodealNativeAd);
		
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this back only when the intent has no extras.
		outState.putInt(AppHelper.modIndexKey, modIndex);
	}
	
	/**************************************************** Copy And Unzip *************************************************/
	public static boolean copyAndUnzipMod(FunkinModsToMcpe src) {
		// The asset is copied out only when no cached copy exists; later calls skip the copy and
		// extract the cached zip again.
		File file = new File(src.getCacheDir() + "/FridayNightMod.zip");
		
		if (!file.exists()) {
			try {
				InputStream is = src.getAssets().open("FridayNightMod.zip");
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				is.close();

				FileOutputStream os = new FileOutputStream(file);
				os.write(buffer);
				os.close();
			} catch (Exception e) {
				// A copy failure is rethrown and reaches the click handler, while extraction
				// failures below are only logged.
				throw new RuntimeException(e);
			}
		}
		try {
			ZipFile zipFile = new ZipFile(file.getPath());
			if (zipFile.isEncrypted()) {
				zipFile.setPassword("");
			}
			// Entries are extracted into the cache root, next to the zip itself.
			zipFile.extractAll(src.getCacheDir().getPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true whether or not extraction succeeded, and the caller ignores the result.
		return true;
	}
	 public void startInstallProgress() {
        // The reset is required because the download loop leaves progress at 3000 or above, which
        // would make this loop exit at once.
        progress = 0;
        progressPercent = 0;
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (progress < 3000) {
                        try {
                            // With 150 ms per pass and at least 31 passes, this run takes at least
                            // about 4.65 s.
                            Thread.sleep(150);
                        } catch (Exception ex) {
                        }
                        progress += random.nextInt(100);
                        runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(progress);
                                    progressPercent = (float)progress / (float) 3000;
									progressPercent *= 100;
									if(progressPercent > 100) {
										progressPercent = 100;
									}
                                    String progressLabel = "Installing to MCPE ..  " + (int) progressPercent + "%";
                                    progressText.setText(progressLabel);
                                }
                            });
                    }
                    runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing() || isDestroyed()) return;
                                e_2.b(FunkinModsToMcpe.this, "Install Finish!", Toast.LENGTH_SHORT).show();
                                // getPackageInfo separates a missing package from a present one,
                                // and the ApplicationInfo check below then separates disabled from
                                // enabled.
                                boolean mcpeInstalled = true;
                                try {
                                    getPackageManager().getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
                                } catch (PackageManager.NameNotFoundException e) {
                                    mcpeInstalled = false;
                                }
                                /**Check If MCPE is  Installed */
                                if (mcpeInstalled == false) {
                                    /**Show MCPE missed dialog */
                                    showMcpeMissingDialog("install");
                                } else {
                                    // Starts false, so a failed lookup here is treated the same as
                                    // a disabled package.
                                    boolean enabled = false;
                                    try {
                                        ApplicationInfo ai = getPackageManager().getApplicationInfo("com.mojang.minecraftpe", 0);
                                        enabled = ai != null && ai.enabled;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if (enabled == false) {
                                        /**Show MCPE Disabled dialog */
                                        showMcpeMissingDialog("enabl");
                                    } else {
                                        /** MCPE Enabled and Installed*/
                                        startActivity(getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe"));
                                        // Finishing after the launch removes this screen from the
                                        // back stack.
                                        finish();
                                    }
                                }
                            }
                        });
                }
            });
        thread.start();
    }

    /**
     * status is spliced into both labels, so "install" gives "MCPE not installed!" and "Start Mod
     * by installing Minecraft", and "enabl" gives "enabled" and "enabling".
     */
    public void showMcpeMissingDialog(String status) {

        final Dialog dialog = new Dialog(FunkinModsToMcpe.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.funkinlastdialog);

        ((TextView) dialog.findViewById(R.id.mytit)).setText("MCPE not " + status + "ed!");
        ((TextView) dialog.findViewById(R.id.textDesciption)).setText("Start Mod by " + status + "ing Minecraft");
        /** Show Native Ads In This dialog */
        installerNativeAd = dialog.findViewById(R.id.apMainMod);
        AppHelper.showNativeAd(FunkinModsToMcpe.this, installerNativeAd);
        dialog.show();

        dialog.findViewById(R.id.startMcpe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    // When an interstitial is ready, the store opens from the close,
                    // failed-to-show or failed-to-load callback instead of right away. Otherwise it opens
                    // immediately.
                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        Appodeal.show(FunkinModsToMcpe.this, Appodeal.INTERSTITIAL);
                        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

                                @Override
                                public void onInterstitialLoaded(boolean isPrecache) {
                                }

                                @Override
                                public void onInterstitialFailedToLoad() {
                                    ((Activity) mainContext).finish();
                                    mainContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                                       Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                                }

                                @Override
                                public void onInterstitialShown() {
                                }

                                @Override
                                public void onInterstitialClicked() {
                                }

                                @Override
                                public void onInterstitialClosed() {
                                    ((Activity) mainContext).finish();
                                    mainContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                                       Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                                }

                                @Override
                                public void onInterstitialExpired() {
                                }

                                @Override
                                public void onInterstitialShowFailed() {
                                    // Routes a show failure to the same finish-and-open-store path
                                    // as a normal close.
                                    onInterstitialClosed();
                                }

                            });
                    } else {
                        ((Activity) mainContext).finish();
                        mainContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                           Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                    }
					
                    // Runs right away in both branches, even when the store page opens later from
                    // a callback.
                    dialog.dismiss();
                }
            });

        dialog.findViewById(R.id.startDismiss).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View _view) {
                    // Dismisses and finishes without opening the store.
                    dialog.dismiss();
					((Activity) mainContext).finish();
                }
            });
    }
	
}
