/*
 * Parses a rating-redirect JSON with RedirectConfigParser and checks where each key lands among
 * NetworkConfig's getters, whose names differ from the keys. A key that is absent or empty leaves
 * the default in place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedirectConfigParserTest {
    @Test
    public void ratingConfigTakesTheRemoteValuesAndKeepsDefaultsForWhatIsMissing() {
        NetworkConfig config = RedirectConfigParser.parseRedirectConfig("{\"mode\":\"exclude\",\"countries\":[\"DE\",\"AT\"],"
                + "\"repeat\":2,\"minStarsRedirect\":4,\"nativeMode\":\"include\",\"nativeCountries\":[\"SK\"],\"nativeRepeat\":1}");
        // mode "exclude" gives isCustomEnabled false; below, nativeMode "include" gives
        // isCacheEnabled true.
        assertFalse(config.isCustomEnabled());
        assertEquals(new HashSet<>(Arrays.asList("DE", "AT")), config.getRegions());
        assertEquals(2, config.getMaxAttempts());
        // minStarsRedirect is read back through getBatchSize, and nativeRepeat through
        // getThreshold.
        assertEquals(4, config.getBatchSize());
        // No key in the JSON supplies this, so 14 is the default.
        assertEquals(14, config.getConnectTimeout());
        assertTrue(config.isCacheEnabled());
        assertEquals(new HashSet<>(Arrays.asList("SK")), config.getExcludedRegions());
        assertEquals(1, config.getThreshold());

        // An empty countries list falls back to DEFAULT_REGIONS, and with minStarsRedirect absent
        // getBatchSize keeps its default of 5.
        NetworkConfig broken = RedirectConfigParser.parseRedirectConfig("{\"countries\":[]}");
        assertEquals(NetworkConfig.DEFAULT_REGIONS, broken.getRegions());
        assertEquals(5, broken.getBatchSize());
    }
}
