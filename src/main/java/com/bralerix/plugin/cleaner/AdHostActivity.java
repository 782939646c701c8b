/*
 * Reads three int extras and starts loading the interstitial of the position, handing all three to
 * InterstitialAdCallback, which answers the load.
 */
package com.bralerix.plugin.cleaner;

import android.os.Bundle;

import com.bralerix.plugin.activity.BaseThemeActivity;
import com.bralerix.plugin.manager.InterstitialHelper;

/**
 * Shows the interstitial of the int extra "position" at "placement", falling back to the one of
 * "unit_id" when it does not load.
 */
public class AdHostActivity extends BaseThemeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so without "position" the unit comes from the config key
        // admob_ins_unit_id_0.
        int position = getIntent().getIntExtra("position", 0);
        int placement = getIntent().getIntExtra("placement", 0);
        int unitId = getIntent().getIntExtra("unit_id", 0);
        InterstitialHelper.getInstance().load(this, position, new InterstitialAdCallback(this, position, this, placement, unitId));
    }
}
