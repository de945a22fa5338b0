/*
 * Adds nothing to AppCompatActivity; the menu's horizontal-level button starts it.
 */
package com.Cybetix.levelMultiMeter.HASolutions.levelmeter;

import androidx.appcompat.app.AppCompatActivity;

public class HorizontalLevelActivity extends AppCompatActivity {
}
