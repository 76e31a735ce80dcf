/*
 * An OfferType whose title is the fixed text "Standard offer".
 */
package unnamed;

public class StandardOfferType extends OfferType {
    @Override
    public String getTitle() {
        return "Standard offer";
    }
}
