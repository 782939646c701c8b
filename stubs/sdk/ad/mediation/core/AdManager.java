package sdk.ad.mediation.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's manager. There is no ad network here: a non-empty unit id "loads" a
 * placeholder interstitial, which can be shown once, and a native ad is the app's own ad layout.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static final AdManager INSTANCE = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> loadedUnits = new HashSet<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadInterstitial(Context context, String source, String unitId, boolean preload, SimpleAdListener listener) {
        Log.i(TAG, "load interstitial " + unitId + " from " + source);
        if (TextUtils.isEmpty(unitId)) {
            handler.post(listener::onAdFailed);
            return;
        }
        loadedUnits.add(unitId);
        handler.post(listener::onAdLoaded);
    }

    /**
     * Shows the loaded interstitial of unitId at source; false when none is loaded.
     */
    public boolean showInterstitial(Context context, String source, String unitId) {
        boolean shown = loadedUnits.remove(unitId);
        Log.i(TAG, (shown ? "show interstitial " : "no interstitial to show ") + unitId + " at " + source);
        return shown;
    }

    public View getNativeAdView(Context context, int position, int layoutId) {
        Log.i(TAG, "native ad " + NativeAdPosition.values()[position]);
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
