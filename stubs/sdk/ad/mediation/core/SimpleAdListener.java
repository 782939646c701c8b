package sdk.ad.mediation.core;

/**
 * Stand-in for the ad SDK's listener: every callback does nothing until a subclass overrides it.
 */
public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdFinished(boolean success) {
    }
}
