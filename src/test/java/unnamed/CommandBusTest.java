/*
 * Checks that CommandBus returns a LegacyParameter's default until setValue is called, and that a
 * stored null comes back as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandBusTest {
    @Test
    public void parametersReadTheirDefaultUntilAValueIsSetEvenANullOne() {
        CommandBus bus = new CommandBus();
        LegacyParameter<Integer> interval = new LegacyParameter<>("scan_interval", Integer.class, 7);

        assertEquals(Integer.valueOf(7), bus.getValue(interval));
        bus.setValue(interval, 30);
        assertEquals(Integer.valueOf(30), bus.getValue(interval));
        // Null counts as a set value, so the default 7 is not returned from here on.
        bus.setValue(interval, null);
        assertNull(bus.getValue(interval));
        // A new bus is expected to register itself in moduleInstances under the ApkScanTask key.
        assertSame(bus, bus.moduleInstances.get(ApkScanTask.class));
    }
}
