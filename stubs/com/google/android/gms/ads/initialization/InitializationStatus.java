// Stand-in for Google's mobile ads (not served here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
