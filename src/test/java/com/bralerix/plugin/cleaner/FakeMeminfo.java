/*
 * Extends TemporaryFolder, so each fake meminfo file lives in a per-test folder. write points
 * OptimizeEstimator's static path at that file, and after() restores /proc/meminfo before the
 * folder is deleted.
 */
package com.bralerix.plugin.cleaner;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/**
 * Points OptimizeEstimator at a meminfo file of the test's own, and back at /proc/meminfo after.
 */
class FakeMeminfo extends TemporaryFolder {
    void write(long totalKb, long availableKb) throws Exception {
        OptimizeEstimator.meminfo = newFile();
        Files.writeString(OptimizeEstimator.meminfo.toPath(),
                "MemTotal:       " + totalKb + " kB\nMemFree:          1000 kB\nMemAvailable:   " + availableKb + " kB\n");
    }

    @Override
    protected void after() {
        OptimizeEstimator.meminfo = new File("/proc/meminfo");
        super.after();
    }
}
