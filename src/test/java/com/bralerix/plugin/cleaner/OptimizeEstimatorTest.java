/*
 * Checks that OptimizeEstimator releases a quarter of the memory in use (MemTotal minus
 * MemAvailable, in kB), converted to bytes. It also checks the saved time at 8 MB per minute, zero
 * when nothing is in use or the file is missing, and the clamp to the int range.
 */
package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;

import java.io.File;

public class OptimizeEstimatorTest {
    @Rule
    public FakeMeminfo meminfo = new FakeMeminfo();

    @Test
    public void freesAQuarterOfTheMemoryInUse() throws Exception {
        meminfo.write(4000000, 1000000);
        // (4,000,000 − 1,000,000) / 4 = 750,000 kB, which is 768,000,000 bytes. Divided by
        // 8,388,608 bytes a minute that is 91.55, truncated to 91.
        assertEquals(768000000L, OptimizeEstimator.getReleasableMemory());
        assertEquals(91, OptimizeEstimator.getSavedMinutes());
    }

    @Test
    public void freesNothingWithNothingInUseOrNoMeminfo() throws Exception {
        meminfo.write(4000000, 4000000);
        assertEquals(0, OptimizeEstimator.getReleasableMemory());
        assertEquals(0, OptimizeEstimator.getSavedMinutes());
        // A file that does not exist gives 0 rather than an exception.
        OptimizeEstimator.meminfo = new File(meminfo.getRoot(), "missing");
        assertEquals(0, OptimizeEstimator.getReleasableMemory());
    }

    @Test
    public void staysWithinAnInt() throws Exception {
        meminfo.write(64000000, 1000000);
        // 63,000,000 kB / 4 × 1024 is 16,128,000,000 bytes, which is clamped to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, OptimizeEstimator.getReleasableMemory());
    }
}
