/*
 * Named item with a fixed name that also lists four settings pages as a nested enum.
 */
package unnamed;

public class UnwantedFirstSetFeature implements NamedItem {

    @Override
    public String getName() {
        return "p-unwanted first set";
    }


    public enum SettingsPage {
        ANTIPHISHING_MAIN_PAGE,
        ANTIPHISHING_BROWSER_PROMPT,
        ANTIVIRUS_SCAN_PROMPT,
        ANTIVIRUS_ADVANCED_SETTINGS_PAGE
    }
}
