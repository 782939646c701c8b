package sdk.ad.mediation.core;

/**
 * Stand-in for the ad SDK's native ad positions; the screens pass their ordinals.
 */
public enum NativeAdPosition {
    Native_Battery_Boosting,
    Native_Battery_Boosting_Default,
    Native_Battery_Boost_done,
    Native_Battery_Boost_done_Default,
    Native_Boosting,
    Native_Boosting_Default,
    Native_Boost_done,
    Native_Boost_done_Default
}
