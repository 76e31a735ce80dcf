/*
 * A flagged task for the special offer notification. Each time create runs, it puts the discount
 * into its extras Bundle under DISCOUNT before calling the parent's create.
 */
package unnamed;

import android.os.Bundle;

public class SpecialOfferNotification extends FlaggedTask {
    public SpecialOfferNotification() {
        super("NEW_SPECIAL_OFFER_NOTIFICATION");
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    @Override
    public void create() {
        Bundle bundle = new Bundle();
        bundle.putInt("DISCOUNT", this.discount);
        setExtras(bundle);
        super.create();
    }

    public int discount;
}
