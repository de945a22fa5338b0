/*
 * Shows a menu screen that loads a native ad into a template view and, when a button is pressed,
 * tries to show an interstitial before opening the matching level or compass screen. onCreate
 * starts both ad SDKs and picks one of two Unity game id and placement pairs at random, storing
 * the placement in unity_placementId. onClick records the pressed view in the view field and then
 * calls showUnityAd. showUnityAd reads that field, either inside the ad callbacks or directly, to
 * choose the screen. Navigation therefore happens after the ad completes, after it fails to show,
 * or at once when no ad is ready. onDestroy releases the native ad held in nativeAd.
 */
package com.Cybetix.levelMultiMeter.HASolutions.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Cybetix.levelMultiMeter.HASolutions.CompassMainActivity;
import com.Cybetix.levelMultiMeter.HASolutions.R;
import com.Cybetix.levelMultiMeter.HASolutions.levelmeter.HorizontalLevelActivity;
import com.Cybetix.levelMultiMeter.HASolutions.levelmeter.LevelMeterMainActivity;
import com.Cybetix.levelMultiMeter.HASolutions.levelmeter.VerticalLevelActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class MenuActivity extends AppCompatActivity {

    /**
     * Placement chosen in onCreate together with its game id; showUnityAd passes it to both
     * isReady and show, so it has to be set before any click arrives.
     */
    String unity_placementId;

    /**
     * Last clicked button, whose id selects the destination screen; the ad listener reads it when
     * its callback fires, so it holds whatever was clicked most recently at that moment.
     */
    View view;

    /**
     * Native ad handed over by the loader and kept so onDestroy can destroy it; it stays null
     * until an ad loads.
     */
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);


        // The completion callback is empty, and the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(MenuActivity.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });

        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_native));

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Assigned to the outer field explicitly because the callback parameter
                        // shadows it; onDestroy relies on this reference.
                        MenuActivity.this.nativeAd = nativeAd;

                        // The template becomes visible only once an ad has actually arrived.
                        TemplateView template = findViewById(R.id.mynative_ad_view);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd);
                    }
                });

        builder.build().loadAd(new AdRequest.Builder().build());


        // Randomly pick one of the two Unity game ids and its interstitial placement
        int gameChoice = new Random().nextInt(2);
        // nextInt(2) returns only 0 or 1, so the two pairs are picked with roughly even odds; for
        // example, 0 initializes the first game id and its matching placement.
        if (gameChoice == 0) {
            UnityAds.initialize(
                    getApplicationContext(),
                    getString(R.string.unity_game_id),
                    false
            );
           unity_placementId = getString(R.string.placement_id_unity_interstitial_original);
        }else {
            UnityAds.initialize(
                    getApplicationContext(),
                    getString(R.string.unity_game_id_me),
                    false
            );
            unity_placementId = getString(R.string.placement_id_unity_interstitial_me);
        }
        // Logs the chosen index as a string, 0 or 1.
        Log.i("unitygame",gameChoice + "");


    }

    /**
     * Click handler for the menu buttons; the field has to be assigned before showUnityAd, because
     * every path in that method reads it.
     */
    public void onClick(View v) {
        this.view =v;
        showUnityAd();
    }

    public void showUnityAd(){
        // When no ad is ready for the placement, the else branch navigates immediately, so the
        // button still works without an ad.
        if (UnityAds.isReady(unity_placementId)) {

            UnityAds.show(
                    this,
                    unity_placementId,
                    new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(
                                String placementId,
                                UnityAds.UnityAdsShowError error,
                                String message
                        ) {
                            // A failed show still opens the chosen screen, so the user is not left
                            // on the menu.
                            if (view.getId() ==  R.id.btn_all_levels) {
                                startActivity(new Intent(getApplicationContext(), LevelMeterMainActivity.class));
                            } else  if (view.getId() ==  R.id.btn_compass) {
                                startActivity(new Intent(getApplicationContext(), CompassMainActivity.class));
                            } else  if (view.getId() ==  R.id.btn_horizontal_level) {
                                startActivity(new Intent(getApplicationContext(), HorizontalLevelActivity.class));
                            } else  if (view.getId() ==  R.id.btn_vertical_level) {
                                startActivity(new Intent(getApplicationContext(), VerticalLevelActivity.class));
                            }
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(
                                String placementId,
                                UnityAds.UnityAdsShowCompletionState state
                        ) {

                            // The completion state is not checked, so a watched ad and a skipped
                            // ad both lead to the same screen.
                            if (view.getId() ==  R.id.btn_all_levels) {
                                startActivity(new Intent(getApplicationContext(), LevelMeterMainActivity.class));
                            } else  if (view.getId() ==  R.id.btn_compass) {
                                startActivity(new Intent(getApplicationContext(), CompassMainActivity.class));
                            } else  if (view.getId() ==  R.id.btn_horizontal_level) {
                                startActivity(new Intent(getApplicationContext(), HorizontalLevelActivity.class));
                            } else  if (view.getId() ==  R.id.btn_vertical_level) {
                                startActivity(new Intent(getApplicationContext(), VerticalLevelActivity.class));
                            }
                        }
                    }
            );
        } else {
            // Same id-to-screen mapping as in both callbacks; a view id outside these four starts
            // nothing.
            if (view.getId() ==  R.id.btn_all_levels) {
                startActivity(new Intent(getApplicationContext(), LevelMeterMainActivity.class));
            } else  if (view.getId() ==  R.id.btn_compass) {
                startActivity(new Intent(getApplicationContext(), CompassMainActivity.class));
            } else  if (view.getId() ==  R.id.btn_horizontal_level) {
                startActivity(new Intent(getApplicationContext(), HorizontalLevelActivity.class));
            } else  if (view.getId() ==  R.id.btn_vertical_level) {
                startActivity(new Intent(getApplicationContext(), VerticalLevelActivity.class));
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where no ad ever loaded; the ad is destroyed before the
        // superclass teardown runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
