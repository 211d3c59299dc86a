/* Stand-in for the Appodeal ad SDK's loaded native ad (see Appodeal in this folder); none loads here. */
package com.appodeal.ads;

public interface NativeAd {
}
