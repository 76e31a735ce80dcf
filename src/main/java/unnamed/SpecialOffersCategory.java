/*
 * Log file category whose name is the fixed string special_offers.
 */
package unnamed;

public class SpecialOffersCategory extends RotatingLogFile {

    @Override
    public String getName() {
        return "special_offers";
    }
}
