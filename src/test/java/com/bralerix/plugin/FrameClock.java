/*
 * Advances time in fixed 16 ms steps, one paused-choreographer frame per step.
 */
package com.bralerix.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Robolectric's main looper clock, moved a frame at a time so that animations run as on a device.
 */
public final class FrameClock {
    /**
     * Call before an activity starts: frames then run only as the clock moves, not all at once.
     */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    public static void run(long millis) {
        // Steps are whole frames, so the clock moves by millis rounded up to a multiple of 16:
        // run(1900) moves 1904 ms, run(0) nothing.
        for (long ms = 0; ms < millis; ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
