/*
 * Robolectric tests that run MenuActivity against the ad stubs and check four things: the launcher
 * resolves to it, its native ad is shown and later destroyed, its Unity game id and placement
 * follow one logged choice, and each button starts its screen. Reflection reads private stub
 * fields, because the stubs have no getters. The stubs answer at once, so assertions can follow
 * setup() or a click directly.
 */
package com.Cybetix.levelMultiMeter.HASolutions.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Cybetix.levelMultiMeter.HASolutions.CompassMainActivity;
import com.Cybetix.levelMultiMeter.HASolutions.R;
import com.Cybetix.levelMultiMeter.HASolutions.levelmeter.HorizontalLevelActivity;
import com.Cybetix.levelMultiMeter.HASolutions.levelmeter.LevelMeterMainActivity;
import com.Cybetix.levelMultiMeter.HASolutions.levelmeter.VerticalLevelActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so its views and ads are in
     * place before any assertion.
     */
    private static MenuActivity openMenu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void launcherOpensTheMenu() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher intent; a null result would fail the next line with an
        // exception.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MenuActivity.class, launch).setup();
    }

    @Test
    public void nativeAdShowsOnceLoadedAndIsDestroyedWithTheMenu() throws Exception {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        // The stub AdLoader delivers its ad inside loadAd, so nothing needs to be awaited here.
        assertEquals(View.VISIBLE, menu.get().findViewById(R.id.mynative_ad_view).getVisibility());
        Field destroyed = UnifiedNativeAd.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        // The ad is taken before destroy() so the same object's flag can be read afterwards.
        UnifiedNativeAd ad = menu.get().nativeAd;
        menu.destroy();
        assertTrue(destroyed.getBoolean(ad));
    }

    @Test
    public void unityPlacementBelongsToTheChosenGameId() throws Exception {
        // gameId is static, which is why get(null) is used below.
        Field gameId = UnityAds.class.getDeclaredField("gameId");
        gameId.setAccessible(true);
        // The menu's choice can differ between runs, so repeating makes it likely that both
        // branches are checked.
        for (int i = 0; i < 30; i++) {
            // Clearing the log makes get(0) this run's entry rather than an earlier one.
            ShadowLog.clear();
            MenuActivity menu = openMenu();
            // A logged "0" expects the unity_game_id pair, and any other number expects the "_me"
            // pair; a message that is not a number throws and fails the test.
            int choice = Integer.parseInt(ShadowLog.getLogsForTag("unitygame").get(0).msg);
            assertEquals(menu.getString(choice == 0 ? R.string.unity_game_id : R.string.unity_game_id_me),
                    gameId.get(null));
            assertEquals(menu.getString(choice == 0 ? R.string.placement_id_unity_interstitial_original
                    : R.string.placement_id_unity_interstitial_me), menu.unity_placementId);
        }
    }

    @Test
    public void eachButtonOpensItsScreenAfterTheAdOrAtOnce() {
        // This array and screens are parallel: clicking buttons[i] must start screens[i].
        int[] buttons = {R.id.btn_all_levels, R.id.btn_compass, R.id.btn_horizontal_level,
                R.id.btn_vertical_level};
        Class<?>[] screens = {LevelMeterMainActivity.class, CompassMainActivity.class,
                HorizontalLevelActivity.class, VerticalLevelActivity.class};
        for (int pass = 0; pass < 2; pass++) {
            MenuActivity menu = openMenu();
            if (pass == 1) {
                // A null game id makes the stub's isReady false, so on this pass each screen must
                // start without an ad.
                UnityAds.initialize(menu, null, false); // no ad ready
            }
            for (int i = 0; i < buttons.length; i++) {
                menu.findViewById(buttons[i]).performClick();
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // the latest click.
                assertEquals(screens[i].getName(),
                        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            }
            // A bare view has no id and so matches no button; the queue is already empty, so null
            // means no start.
            menu.onClick(new View(menu));
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }
}
