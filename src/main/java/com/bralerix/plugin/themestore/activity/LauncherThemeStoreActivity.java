package com.bralerix.plugin.themestore.activity;

import com.bralerix.plugin.activity.BaseThemeActivity;

/**
 * The launcher theme store, opened by ThemeLauncherUtils.launchThemeStore.
 */
public class LauncherThemeStoreActivity extends BaseThemeActivity {
}
