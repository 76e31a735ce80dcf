/*
 * Checks compareVersions, whose result tells how the second version stands to the first, and
 * checks encodeVersion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionUtilsTest {
    @Test
    public void updateVersionsCompareByTheirNumericParts() {
        // Parts compare as numbers, so 10 is higher than 2, which text order would not give.
        assertEquals(VersionUtils.VersionComparison.NEWER_VERSION, VersionUtils.compareVersions("7.2.9", "7.10.0"));
        assertEquals(VersionUtils.VersionComparison.OLDER_VERSION, VersionUtils.compareVersions("7.10.0", "7.9"));
        assertEquals(VersionUtils.VersionComparison.NEWER_VERSION, VersionUtils.compareVersions("7.2", "7.2.1"));
        assertEquals(VersionUtils.VersionComparison.EQUAL_VERSION, VersionUtils.compareVersions("7.2.1", "7.2.1"));
        assertEquals(VersionUtils.VersionComparison.UNDEFINED_VERSION, VersionUtils.compareVersions("", "7.2.1"));
        // Each part takes 16 bits with the first part highest: 1, 2, 3 and a zero fourth part give
        // 0x0001000200030000.
        assertEquals(0x0001000200030000L, VersionUtils.encodeVersion("1.2.3"));
    }
}
