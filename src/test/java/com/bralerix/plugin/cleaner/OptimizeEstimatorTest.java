package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class OptimizeEstimatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreMeminfo() {
        OptimizeEstimator.meminfo = new File("/proc/meminfo");
    }

    private void meminfo(long totalKb, long availableKb) throws Exception {
        OptimizeEstimator.meminfo = folder.newFile();
        Files.writeString(OptimizeEstimator.meminfo.toPath(),
                "MemTotal:       " + totalKb + " kB\nMemFree:          1000 kB\nMemAvailable:   " + availableKb + " kB\n");
    }

    @Test
    public void freesAQuarterOfTheMemoryInUse() throws Exception {
        meminfo(4000000, 1000000);
        assertEquals(768000000L, OptimizeEstimator.getReleasableMemory());
        assertEquals(91, OptimizeEstimator.getSavedMinutes());
    }

    @Test
    public void freesNothingWithNothingInUseOrNoMeminfo() throws Exception {
        meminfo(4000000, 4000000);
        assertEquals(0, OptimizeEstimator.getReleasableMemory());
        assertEquals(0, OptimizeEstimator.getSavedMinutes());
        OptimizeEstimator.meminfo = new File(folder.getRoot(), "missing");
        assertEquals(0, OptimizeEstimator.getReleasableMemory());
    }

    @Test
    public void staysWithinAnInt() throws Exception {
        meminfo(64000000, 1000000);
        assertEquals(Integer.MAX_VALUE, OptimizeEstimator.getReleasableMemory());
    }
}
