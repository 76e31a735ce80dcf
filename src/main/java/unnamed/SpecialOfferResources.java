/*
 * StyleResources with the special-offer background drawable and white text color. Both ids are
 * public mutable fields that the getters return as they are.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class SpecialOfferResources implements StyleResources {

    public int backgroundDrawableId = R.drawable.special_offer_background;
    public int textColorId = R.color.mtrl_btn_text_white;

    @Override
    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }

    @Override
    public int getTextColorId() {
        return textColorId;
    }

}
