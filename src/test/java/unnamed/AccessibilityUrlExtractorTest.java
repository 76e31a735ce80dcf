/*
 * Feeds extractUrl the kinds of text a browser's address area can expose and fixes the expected
 * answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessibilityUrlExtractorTest {
    @Test
    public void browserAddressIsTakenFromTheTextBesideThePageTitle() {
        assertEquals("https://bank.example/login", AccessibilityUrlExtractor.extractUrl("https://bank.example/login"));
        // When a page title comes first, only the address part is returned, and no scheme is added
        // to it.
        assertEquals("bank.example/login", AccessibilityUrlExtractor.extractUrl("Bank login. bank.example/login"));
        assertEquals("about:blank", AccessibilityUrlExtractor.extractUrl("about:blank"));
        // Placeholder text that holds no address gives null rather than a string.
        assertNull(AccessibilityUrlExtractor.extractUrl("Search or type web address"));
    }
}
