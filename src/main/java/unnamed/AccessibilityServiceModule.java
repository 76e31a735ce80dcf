/*
 * Gives the name accessibility_service and exposes three mutable static two-letter country code
 * strings.
 */
package unnamed;

public class AccessibilityServiceModule extends RotatingLogFile {

    public static String countryCodeCo = "CO";
    public static String countryCodeIn = "IN";
    public static String countryCodeDe = "DE";

    @Override
    public String getName() {
        return "accessibility_service";
    }
}
