/*
 * A single shared instance stamps the wall-clock time into a public field each time
 * onBoostFinished is called; later calls overwrite it.
 */
package com.bralerix.plugin.manager;

/**
 * Keeps when the last memory boost finished.
 */
public class BoostStateManager {
    private static final BoostStateManager INSTANCE = new BoostStateManager();

    // In milliseconds; 0 before the first boost finishes.
    public long lastBoostFinishedTime;

    public static BoostStateManager getInstance() {
        return INSTANCE;
    }

    public void onBoostFinished() {
        lastBoostFinishedTime = System.currentTimeMillis();
    }
}
