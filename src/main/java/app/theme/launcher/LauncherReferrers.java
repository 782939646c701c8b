/*
 * Fixed referrer strings, one per launcher entry point, with getReferrerForSource choosing among
 * them by a numeric source id.
 */
package app.theme.launcher;

public class LauncherReferrers {
    // Maps a launcher source id to its referrer; unknown ids give null.
    public static String getReferrerForSource(int source) {
        switch (source) {
            // Ids 1 to 4 map to the kbtheme tab, shortcut, apply and nokika back referrers in that
            // order, and getRecommendReferrer is reached only by a direct call.
            case 1:
                return getKbthemeTabReferrer();
            case 2:
                return getShortcutReferrer();
            case 3:
                return getApplyReferrer();
            case 4:
                return getNokikaBackReferrer();
            default:
                return null;
        }
    }

    public static String getApplyReferrer() {
        // Each string is already percent-encoded: %40, %26 and %3D decode to @, & and =, giving a
        // name@package&utm_content=package form, so the string must not be encoded again.
        return "theme_apply_launcher_guess%40com.ikeyboard.theme.silver.metal%26utm_content%3Dcom.ikeyboard.theme.silver.metal";
    }

    public static String getRecommendReferrer() {
        return "recommend%40com.ikeyboard.theme.silver.metal%26utm_content%3Dcom.ikeyboard.theme.silver.metal";
    }

    public static String getShortcutReferrer() {
        return "shortcut_launcher_tab_pic%40com.ikeyboard.theme.silver.metal%26utm_content%3Dcom.ikeyboard.theme.silver.metal";
    }

    public static String getNokikaBackReferrer() {
        return "nokika_back_launcher%40com.ikeyboard.theme.silver.metal%26utm_content%3Dcom.ikeyboard.theme.silver.metal";
    }

    public static String getKbthemeTabReferrer() {
        return "kbtheme_launcher_tab%40com.ikeyboard.theme.silver.metal%26utm_content%3Dcom.ikeyboard.theme.silver.metal";
    }
}
