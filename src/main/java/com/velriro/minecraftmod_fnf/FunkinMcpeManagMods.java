/*
 * Drives a start screen: it shows a native ad, asks for storage write permission on Android 6.0
 * and later, and wires two buttons. The start button opens the mod list activity and, on every
 * second press, first tries an Appodeal interstitial, using the static click counter to alternate.
 * The guide button builds a dialog with its own native ad, whose install button closes the dialog
 * and opens a guide page in an external viewer, after an optional interstitial. The storage
 * request uses code 112, which onRequestPermissionsResult matches to react when it is refused.
 */
package com.velriro.minecraftmod_fnf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.mods.common.AppHelper;
import app.core.helpers.ClickCounter;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import d.a.a.e_2;

public class FunkinMcpeManagMods extends AppCompatActivity
{
    /**
     * Holds the activity itself; it is passed as the Context to the permission check and cast back
     * to Activity for the request, which works only because it is this.
     */
    public Context context = this;
    public NativeAdViewContentStream splashNativeAd;
    /**
     * Reassigned on each guide button press to the ad view of the newly built dialog, so it always
     * points at the latest dialog's ad.
     */
    public NativeAdViewContentStream installerNativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funkinmcpemanagermods);


        // The lookup must follow setContentView; before it the layout is not inflated and
        // findViewById returns null.
        splashNativeAd = findViewById(R.id.afterSplashNative);
        AppHelper.showNativeAd(this,splashNativeAd);


        // Runtime permissions exist only from API 23; on older versions the manifest grant applies
        // and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if(!hasPermissions(this.context, permissions)){
                // Must equal the case in onRequestPermissionsResult, or the result is not
                // recognized there.
                int permsRequestCode = 112;
                ActivityCompat.requestPermissions((Activity) this.context, permissions, permsRequestCode);
            }
        }

        findViewById(R.id.beginThis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The counter is a static field, so its value survives this activity being
                // recreated. Example: with count 0 the first press opens the list and sets it to
                // 1, the second press resets it to 0 and tries the interstitial, and the third
                // opens the list directly again.
                boolean clickCountEqualOne = ClickCounter.clickCount == 1;
                if(clickCountEqualOne)
                {
                    ClickCounter.clickCount = 0;
                    // The counter is reset before this check, so even when no ad is ready the next
                    // press goes straight to the list.
                    boolean interLoaded = Appodeal.isLoaded(Appodeal.INTERSTITIAL);
                    if(interLoaded)
                    {

                            Appodeal.show(FunkinMcpeManagMods.this, Appodeal.INTERSTITIAL);
                            // The callbacks are registered right after show(). The list then opens
                            // only from onInterstitialFailedToLoad, onInterstitialShowFailed or
                            // onInterstitialClosed, so navigation waits until the ad is gone.
                            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

                                @Override
                                public void onInterstitialLoaded(boolean b) {

                                }

                                @Override
                                public void onInterstitialFailedToLoad() {
                                    // A load failure reported after show must still open the list,
                                    // or the press would lead nowhere.
                                    startActivity(new Intent(FunkinMcpeManagMods.this.getBaseContext(),FunkinModsMcpeCycles.class));
                                }

                                @Override
                                public void onInterstitialShown() {

                                }

                                @Override
                                public void onInterstitialShowFailed() {
                                    // Delegates to onInterstitialClosed so a failed show navigates
                                    // the same way as a closed ad.
                                    onInterstitialClosed();

                                }

                                @Override
                                public void onInterstitialClicked() {

                                }

                                @Override
                                public void onInterstitialClosed() {
                                    startActivity(new Intent(FunkinMcpeManagMods.this.getBaseContext(),FunkinModsMcpeCycles.class));
                                }

                                @Override
                                public void onInterstitialExpired() {

                                }
                            });
                    }
                    else
                    {
                        // The context only names the package for the explicit target class;
                        // startActivity itself is called on this activity.
                        startActivity(new Intent(FunkinMcpeManagMods.this.getBaseContext(),FunkinModsMcpeCycles.class));
                    }
                }else
                {
                    // Opens the list without an ad and counts the press, so the next press is the
                    // one that tries the interstitial.
                    startActivity(new Intent(FunkinMcpeManagMods.this.getBaseContext(),FunkinModsMcpeCycles.class));
                    ClickCounter.clickCount +=1;
                }
            }
        });

        findViewById(R.id.activateGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A new dialog is built on every press, each with its own layout and native ad
                // view.
                final Dialog dialog = new Dialog(FunkinMcpeManagMods.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.funkinstatrtinstallerdialog);

                // Looked up on the dialog, not the activity, because these views live in the
                // dialog's layout; a missing id would give null and fail at setText.
                TextView textDescribe = ((TextView)dialog.findViewById(R.id.saveToGallery));
                TextView textViewButtonTextBegin = ((TextView)dialog.findViewById(R.id.startInstallBtn));
                TextView textViewTitleTutorial = ((TextView)dialog.findViewById(R.id.installTt));

                textDescribe.setText("Install Guide");
                textViewButtonTextBegin.setText("Install mods on Minecraft");
                textViewTitleTutorial.setText("Start Guide");

                installerNativeAd = dialog.findViewById(R.id.natInstaller);
                AppHelper.showNativeAd(FunkinMcpeManagMods.this,installerNativeAd);

                dialog.show();
                dialog.findViewById(R.id.installProcess).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Unlike the start button there is no click counter here: every press
                        // tries the interstitial when one is loaded.
                        boolean interLoaded = Appodeal.isLoaded(Appodeal.INTERSTITIAL);
                        if(interLoaded)
                        {
                                Appodeal.show(FunkinMcpeManagMods.this, Appodeal.INTERSTITIAL);
                                // As with the start button, the guide opens only from the
                                // load-failure, show-failure or close callback, after the ad is
                                // gone.
                                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

                                    @Override
                                    public void onInterstitialLoaded(boolean b) {

                                    }

                                    @Override
                                    public void onInterstitialFailedToLoad() {
                                        // Dismissed before leaving so the dialog does not remain
                                        // over this activity when the user returns.
                                        dialog.dismiss();
                                        try{
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/install-guide")));
                                        }
                                        catch(ActivityNotFoundException e)
                                        {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/2021/05/install-mods-on-minecraft-pocket-edition.html")));
                                        }
                                    }

                                    @Override
                                    public void onInterstitialShown() {

                                    }

                                    @Override
                                    public void onInterstitialShowFailed() {
                                        onInterstitialClosed();

                                    }

                                    @Override
                                    public void onInterstitialClicked() {

                                    }

                                    @Override
                                    public void onInterstitialClosed() {
                                        dialog.dismiss();
                                        try{
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/install-guide")));
                                        }
                                        catch(ActivityNotFoundException e)
                                        {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/2021/05/install-mods-on-minecraft-pocket-edition.html")));
                                        }
                                    }

                                    @Override
                                    public void onInterstitialExpired() {

                                    }
                                });
                        }
                        else
                        {
                            // No interstitial is ready, so the dialog closes and the guide opens
                            // at once.
                            dialog.dismiss();
                            try{
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/install-guide")));
                            }
                            catch(ActivityNotFoundException e)
                            {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/2021/05/install-mods-on-minecraft-pocket-edition.html")));
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Returns true when every given permission is granted, and also below API 23 or with a null
     * context, where nothing is checked; it stops at the first missing one. Example: with the
     * single storage permission denied it returns false and onCreate requests it.
     */
    private boolean hasPermissions(Context context, String... permissions){
        boolean hasAllPermission = true;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null){
            for (String permission: permissions) {

                int res = ContextCompat.checkSelfPermission(context, permission);
                if(res != PackageManager.PERMISSION_GRANTED){
                    hasAllPermission = false;
                    break;
                }

            }
        }


        return hasAllPermission;
    }



    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);

        switch(permsRequestCode){

            case 112:
                // An empty result array, as when the request is interrupted, counts as not
                // granted; only the first entry is read since exactly one permission was
                // requested.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(!granted){
                    e_2.c(this,"App need access to storage to store this Mod in Mcpe", Toast.LENGTH_LONG,true).show();
                }
        }

    }
}
