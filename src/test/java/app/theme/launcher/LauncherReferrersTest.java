/*
 * Pins the referrer prefix of source ids 1 to 4 and expects null just outside that range, at 0 and
 * 5.
 */
package app.theme.launcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LauncherReferrersTest {
    @Test
    public void sourceIdsOneToFourHaveReferrers() {
        // %40 is a percent-encoded @, and only the text up to it is checked.
        assertTrue(LauncherReferrers.getReferrerForSource(1).startsWith("kbtheme_launcher_tab%40"));
        assertTrue(LauncherReferrers.getReferrerForSource(2).startsWith("shortcut_launcher_tab_pic%40"));
        assertTrue(LauncherReferrers.getReferrerForSource(3).startsWith("theme_apply_launcher_guess%40"));
        assertTrue(LauncherReferrers.getReferrerForSource(4).startsWith("nokika_back_launcher%40"));
        assertNull(LauncherReferrers.getReferrerForSource(0));
        assertNull(LauncherReferrers.getReferrerForSource(5));
    }
}
