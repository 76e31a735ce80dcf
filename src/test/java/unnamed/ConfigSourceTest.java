/*
 * Parses small XML configs with ConfigSource.parseString and checks typed lookups, merging and the
 * failed flag. DWORD values are read as hexadecimal text and names match regardless of case.
 * mergeFrom overwrites plain nodes and adds new ones, while a node marked CONSTANT keeps its
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigSourceTest {
    @Test
    public void updatesMergeIntoTheConfigButConstantsKeepTheirValue() {
        ConfigSource config = ConfigSource.parseString("<CONFIG>"
                + "<NODE NAME=\"Interval\" TYPE=\"DWORD\" VALUE=\"ff\"/>"
                + "<NODE NAME=\"Locked\" TYPE=\"DWORD\" VALUE=\"1\" CONSTANT=\"1\"/>"
                + "</CONFIG>");
        assertFalse(config.hasFailed());
        // ff read as hex is 15×16+15 = 255, and the lowercase key still finds Interval.
        assertEquals(Long.valueOf(255), config.getDword("interval", 0L));

        config.mergeFrom(ConfigSource.parseString("<CONFIG>"
                + "<NODE NAME=\"Interval\" TYPE=\"DWORD\" VALUE=\"10\"/>"
                + "<NODE NAME=\"Locked\" TYPE=\"DWORD\" VALUE=\"0\"/>"
                + "<NODE NAME=\"Server\" TYPE=\"STRING\" VALUE=\"update\"/>"
                + "</CONFIG>"));
        assertEquals(Long.valueOf(10), config.getDword("Interval", 0L));
        // Locked was 1 with CONSTANT=1, so the merged 0 is ignored and getBoolean still sees true.
        assertTrue(config.getBoolean("Locked", false));
        assertEquals("update", config.getString("Server", null));
    }

    @Test
    public void unknownTypesAndBadNumbersMarkTheConfigFailed() {
        assertTrue(ConfigSource.parseString("<CONFIG><NODE NAME=\"A\" TYPE=\"BLOB\" VALUE=\"1\"/></CONFIG>").hasFailed());
        // A 0x prefix is rejected, so DWORD text must be bare hex digits.
        assertTrue(ConfigSource.parseString("<CONFIG><NODE NAME=\"A\" TYPE=\"DWORD\" VALUE=\"0x10\"/></CONFIG>").hasFailed());
    }
}
