/*
 * Reads its tab index from the launching intent.
 */
package com.bralerix.plugin.themestore.activity;

import com.bralerix.plugin.activity.BaseThemeActivity;

/**
 * Theme screen with tabs; the tab it shows comes from the int extra "tab".
 */
public class TabThemeActivity extends BaseThemeActivity {
    /**
     * Read on every call; 0 when the extra is missing.
     */
    public int getCurrentTab() {
        return getIntent().getIntExtra("tab", 0);
    }
}
