/*
 * Checks that SettingsRepository, built on the Robolectric application under its package name,
 * reports a ConfigSetting as unset, returning its default, until setValue is called. A second
 * repository built the same way must then read the stored value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRepositoryTest {
    @Test
    public void settingsReadTheirDefaultUntilSetAndSurviveANewRepository() {
        Application context = RuntimeEnvironment.getApplication();
        ConfigSetting<Integer> scanHour = new ConfigSetting<>("scan_hour", Integer.class, 3);
        SettingsRepository settings = new SettingsRepository(context, context.getPackageName());

        assertFalse(settings.hasValue(scanHour));
        assertEquals(Integer.valueOf(3), settings.getValue3(scanHour));
        settings.setValue(scanHour, 7);
        assertTrue(settings.hasValue(scanHour));

        // A new instance sees 7, so setValue writes to storage that outlives the first instance,
        // not just to a field of it.
        assertEquals(Integer.valueOf(7), new SettingsRepository(context, context.getPackageName()).getValue3(scanHour));
    }
}
