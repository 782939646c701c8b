/*
 * Checks that sizes use 1024-based units: whole bytes below 1024, one decimal from KB up, and GB
 * as the largest unit, so 2048 GB is not moved up to a larger unit.
 */
package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {
    @Test
    public void picksTheLargestUnitBelowTheSize() {
        assertEquals("512 B", SizeFormatter.format(512));
        assertEquals("1023 B", SizeFormatter.format(1023));
        assertEquals("1.0 KB", SizeFormatter.format(1024));
        assertEquals("1.5 KB", SizeFormatter.format(1536));
        assertEquals("45.0 MB", SizeFormatter.format(45 * 1048576L));
        // 1,288,490,189 / 1,073,741,824 is about 1.2000, which prints as 1.2 GB.
        assertEquals("1.2 GB", SizeFormatter.format(1288490189L));
        assertEquals("2048.0 GB", SizeFormatter.format(2048L * 1073741824L));
    }
}
