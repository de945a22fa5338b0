/*
 * Adds nothing to AppCompatActivity; the menu's compass button starts it.
 */
package com.Cybetix.levelMultiMeter.HASolutions;

import androidx.appcompat.app.AppCompatActivity;

public class CompassMainActivity extends AppCompatActivity {
}
