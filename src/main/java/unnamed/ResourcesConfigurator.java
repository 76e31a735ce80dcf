/*
 * Applies the language LanguageProvider reports as current to the given Resources through
 * ResourceLocaleUtils.
 */
package unnamed;

import android.content.res.Resources;

public class ResourcesConfigurator extends BaseComponentActivity {

    public void applyResources(final Resources resources) {
        ResourceLocaleUtils.applyLocaleToResources(resources, getFeature(LanguageProvider.class).getCurrentLanguage());
    }
}
