package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.quanorix.ems2.megafon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageRegistryTest {
    @Test
    public void languageCodesMatchWhateverTheirCaseAndUnknownCodesFindNothing() {
        assertEquals("pt_BR", LanguageRegistry.findLanguage("PT_br").getCode());
        assertEquals(R.string.s4_language_hebrew, LanguageRegistry.findLanguage("iw").getNameResId());
        assertEquals(R.string.s4_language_hebrew, LanguageRegistry.findLanguage("he").getNameResId());
        assertNull(LanguageRegistry.findLanguage("xx"));
        assertNull(LanguageRegistry.findLanguage(null));
    }
}
