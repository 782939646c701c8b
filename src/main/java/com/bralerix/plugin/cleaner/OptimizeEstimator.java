/*
 * Reads MemTotal and MemAvailable from the meminfo file, turns their difference into bytes and
 * derives both a releasable size and a saved-minutes figure from it.
 */
package com.bralerix.plugin.cleaner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Estimates what a boost frees from the device's memory, as /proc/meminfo gives it: a quarter of
 * the memory in use (MemTotal less MemAvailable), at most Integer.MAX_VALUE bytes. Each 8 MB
 * freed saves a minute of battery.
 */
public class OptimizeEstimator {
    private static final long BYTES_PER_SAVED_MINUTE = 8L * 1024 * 1024;

    /**
     * Not final, so it can point at another file.
     */
    static File meminfo = new File("/proc/meminfo");

    public static long getReleasableMemory() {
        long totalKb = 0;
        long availableKb = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(meminfo))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields[0].equals("MemTotal:")) {
                    totalKb = Long.parseLong(fields[1]);
                } else if (fields[0].equals("MemAvailable:")) {
                    availableKb = Long.parseLong(fields[1]);
                }
            }
        } catch (IOException e) {
            // An unreadable file gives 0 bytes and so 0 saved minutes.
            return 0;
        }
        // Example: MemTotal 4000000 kB and MemAvailable 1000000 kB give 3072000000 bytes used and
        // 768000000 releasable; without a MemAvailable line all of MemTotal counts as used.
        long usedBytes = Math.max(0, totalKb - availableKb) * 1024;
        return Math.min(usedBytes / 4, Integer.MAX_VALUE);
    }

    public static int getSavedMinutes() {
        // 768000000 / 8388608 truncates to 91 minutes; the cap keeps the most at 255.
        return (int) (getReleasableMemory() / BYTES_PER_SAVED_MINUTE);
    }
}
