package app.mods.common;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.List;

/**
 * Settings shared by the screens, and the native ad binding.
 */
public class AppHelper {

    /** Address of the JSON list of mods; a test points it at the stand-in server in stubs/. */
    public static String modsUrl = "https://mods.example/mods.json";

    /** Extra and saved-state key of the chosen mod's index in ModList.mods. */
    public static final String modIndexKey = "modIndex";

    public static final String appodealKey = "YOUR_APPODEAL_APP_KEY";

    /** Binds a loaded native ad to the view and shows it; with none loaded the view stays gone. */
    public static void showNativeAd(Activity activity, NativeAdViewContentStream adView) {
        // Asks for at most one ad. An empty list means none is loaded, so the view is hidden
        // instead of being left blank.
        List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
        if (nativeAds.isEmpty()) {
            adView.setVisibility(View.GONE);
            return;
        }
        // Only the first ad is bound, even if more come back.
        adView.setNativeAd(nativeAds.get(0));
        adView.setVisibility(View.VISIBLE);
    }
}
