/*
 * Feature registry that fills feature values from Android-style string XML files: all features are
 * disabled first, then the default values file and the language-specific file are parsed in turn.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;

/**
 * Represents feature storage with localized string resources.
 */
public abstract class StringResourceLoader extends FeatureRegistry {

    public String resourceName;

    public StringResourceLoader(String fileName) {
        resourceName = fileName;
    }

    public void loadLocalizedResources(String langDirPath, String langCode) {
        disableAll();
        // Paths are joined by plain concatenation, so langDirPath must end with a separator, e.g.
        // "res/" gives "res/values/strings.xml" and "res/values-de/strings.xml"; the language file
        // is read second, so its values overwrite the defaults.
        parseStringResourceFile(langDirPath + "values/" + resourceName);
        parseStringResourceFile(langDirPath + "values-" + langCode + "/"
                + resourceName);

    }

    public final void parseStringResourceFile(String xmlFilePath) {
        final File file = new File(xmlFilePath);
        // A missing file is skipped silently; any Throwable while parsing is logged and stops that
        // file, and values already set are kept.
        if (file.exists()) {
            try {
                final FileInputStream fin = new FileInputStream(file);
                final XmlNode tree = XmlTreeParser.parse4(fin);
                fin.close();
                Iterator<XmlNode> iterator = tree.getAttributes().iterator();

                while (iterator.hasNext()) {
                    final XmlNode child = iterator.next();
                    if ("string".equals(child.getName())) { //$NON-NLS-1$
                        String name = child.addText("name").getValue();
                        Feature feature = find(name);
                        // Only string nodes whose name matches a registered feature are applied;
                        // other names are ignored.
                        if (feature != NOT_FOUND) {
                            ((NamedTask)feature).setValue(child.getValue());
                        }
                    }
                }
            } catch (Throwable t) {
                Logger2.logDebug(getClass(), "${1420}", t); //$NON-NLS-1$
            }
        }
    }
}
