/*
 * Holds the views of a two-offer subscription screen, looked up once by id from a root view in the
 * constructor. Each offer has a stroke card, a title and description, price texts, a discount tag
 * and a subscribe button container. The terms text and the purchase error text are shared by both
 * offers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quanorix.ems2.megafon.R;

public class SubscriptionOfferViews {
    /**
     * Fields starting with first belong to the first offer card, and fields starting with second
     * belong to the second.
     */
    public CardView firstStrokeCard;
    public TextView firstTitle;
    public TextView firstTitleDesc;
    public TextView firstPrice;
    public TextView firstPriceDesc;
    public TextView firstPriceDesc2;
    public TextView firstBottomDesc;
    public TextView firstDiscountTag;
    public View firstSubscribeButton;
    public CardView secondStrokeCard;
    public TextView secondTitle;
    public TextView secondPrice;
    public TextView secondPriceDesc;
    public TextView secondBottomDesc;
    public TextView secondTitleDesc;
    public TextView secondDiscountTag;
    public View secondSubscribeButton;
    /**
     * The terms text and the purchase error text below are shared by both offers.
     */
    public TextView termsOfServices;
    public TextView purchaseError;

    /**
     * findViewById returns null for an id missing from the inflated view tree, so any field can be
     * null if the root view lacks that view.
     */
    public SubscriptionOfferViews(View rootView) {
        this.firstStrokeCard = rootView.findViewById(R.id.cv_first_stroke_card);
        this.firstTitle = rootView.findViewById(R.id.tv_first_title);
        this.firstTitleDesc = rootView.findViewById(R.id.tv_first_title_desc);
        this.firstPrice = rootView.findViewById(R.id.tv_first_price);
        this.firstPriceDesc = rootView.findViewById(R.id.tv_first_price_desc);
        this.firstPriceDesc2 = rootView.findViewById(R.id.tv_first_price_desc_2);
        this.firstBottomDesc = rootView.findViewById(R.id.tv_first_bottom_desc);
        // The subscribe buttons are held as plain Views, so any view type in the layout fits.
        this.firstSubscribeButton = rootView.findViewById(R.id.ll_first_subscribe_button);
        this.firstDiscountTag = rootView.findViewById(R.id.tv_first_discount_tag);
        this.secondStrokeCard = rootView.findViewById(R.id.cv_second_stroke_card);
        this.secondTitle = rootView.findViewById(R.id.tv_second_title);
        this.secondTitleDesc = rootView.findViewById(R.id.tv_second_title_desc);
        this.secondPrice = rootView.findViewById(R.id.tv_second_price);
        this.secondPriceDesc = rootView.findViewById(R.id.tv_second_price_desc);
        TextView secondPriceDesc2 = rootView.findViewById(R.id.tv_second_price_desc_2);
        this.secondBottomDesc = rootView.findViewById(R.id.tv_second_bottom_desc);
        this.secondSubscribeButton = rootView.findViewById(R.id.ll_second_subscribe_button);
        this.secondDiscountTag = rootView.findViewById(R.id.tv_second_discount_tag);
        this.purchaseError = rootView.findViewById(R.id.purchase_error);
        this.termsOfServices = rootView.findViewById(R.id.tv_terms_of_services);
    }
}
