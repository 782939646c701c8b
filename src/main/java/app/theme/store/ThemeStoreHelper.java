/*
 * Stamps the wall-clock time of each launcher store opening into one static field that any caller
 * can read.
 */
package app.theme.store;

public class ThemeStoreHelper {
    // When the launcher store was last opened, in milliseconds; 0 before the first opening.
    public static long lastLauncherStoreOpenTime;

    public static void onOpenLauncherStore() {
        lastLauncherStoreOpenTime = System.currentTimeMillis();
    }
}
