// Stand-in for Google's mobile ads (not served here).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
