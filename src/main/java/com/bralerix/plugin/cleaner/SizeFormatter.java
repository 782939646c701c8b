/*
 * Divides by 1024 until the size drops under 1024 or reaches GB: 1536 gives "1.5 KB", and a
 * terabyte stays in GB as "1024.0 GB".
 */
package com.bralerix.plugin.cleaner;

import java.util.Locale;

/**
 * Formats a size in bytes as a number, a space and a unit: "512 B", "1.5 KB", "47.0 MB".
 */
public class SizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        // The test runs before rounding, so 1048575 bytes prints as "1024.0 KB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
    }
}
