/*
 * Passes interstitial work to the shared AdManager, resolving each id to its unit through
 * ConfigUtils. load hands AdManager the id itself, while show hands it the placement and reports
 * the outcome straight to the listener.
 */
package com.bralerix.plugin.manager;

import android.app.Activity;
import android.content.Context;

import sdk.ad.mediation.core.AdManager;
import sdk.ad.mediation.core.SimpleAdListener;
import sdk.base.config.ConfigUtils;

/**
 * Loads and shows interstitials by id; the unit of an id is the remote config value
 * admob_ins_unit_id_&lt;id&gt;.
 */
public class InterstitialHelper {
    private static final InterstitialHelper INSTANCE = new InterstitialHelper();

    public static InterstitialHelper getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, int id, SimpleAdListener listener) {
        // For example, id 9 passes "9" and the unit read from admob_ins_unit_id_9.
        AdManager.getInstance().loadInterstitial(activity, String.valueOf(id), getUnitId(activity, id), false, listener);
    }

    /**
     * Shows the loaded interstitial of id at placement; the listener, when given, hears whether it
     * was shown.
     */
    public void show(int id, Activity activity, SimpleAdListener listener, int placement) {
        boolean shown = AdManager.getInstance().showInterstitial(activity, String.valueOf(placement), getUnitId(activity, id));
        // onAdFinished runs at once with the result; a null listener simply skips it.
        if (listener != null) {
            listener.onAdFinished(shown);
        }
    }

    private static String getUnitId(Context context, int id) {
        return ConfigUtils.getString(context, "admob_ins_unit_id_" + id);
    }
}
