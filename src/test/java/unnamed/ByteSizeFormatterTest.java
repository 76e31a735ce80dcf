/*
 * Checks how ByteSizeFormatter picks a unit and formats a size, and that the build's app_name
 * string resolves under Robolectric.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ByteSizeFormatterTest {
    @Test
    public void sizeShownInTheLargestUnitItExceeds() {
        ByteSizeFormatter size = new ByteSizeFormatter(1536L);
        // 1536 is 1.5 × 1024, so the expected unit is kilobytes and format2 prints 1.5.
        assertEquals(ByteSizeFormatter.SizeUnit.KILOBYTES, size.getSizeUnit());
        assertEquals("1.5", size.format2());
        // Exactly 1024 bytes still gets the bytes suffix, so a unit applies only once the size
        // goes above it.
        assertEquals("B", ByteSizeFormatter.getUnitSuffix(new ByteSizeFormatter(1024L).getSizeUnit()));
        assertEquals("Mobile Security", RuntimeEnvironment.getApplication()
                .getString(com.quanorix.ems2.megafon.R.string.app_name));
    }
}
