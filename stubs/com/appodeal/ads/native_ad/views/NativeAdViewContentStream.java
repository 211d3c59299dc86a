/*
 * Stand-in for the Appodeal ad SDK's native ad view (see Appodeal in this folder): a view that
 * layouts can hold and that a native ad can be bound to.
 */
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends FrameLayout {
    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No native ad loads here, so there is nothing to draw. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
