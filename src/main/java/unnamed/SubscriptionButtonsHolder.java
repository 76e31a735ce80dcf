/*
 * Holds references to the subscription screen's views, looked up once from a given root, so
 * callers can set texts and visibility without searching again. It covers two subscribe buttons,
 * each with header and detail text, plus description, error and terms texts.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

public class SubscriptionButtonsHolder {
    public View firstButtonGroup;
    public View firstSubscribeButton;
    public TextView firstSubsButtonHeader;
    public TextView firstSubsButtonDetail;
    public View secondSubscribeButton;
    public TextView secondSubsButtonHeader;
    public TextView secondSubsButtonDetail;
    public TextView purchaseDescription;
    public TextView purchaseError;
    public TextView termsOfServices;

    /**
     * findViewById returns null for an id not found under root, so any field may be null and must
     * be checked before use.
     */
    public SubscriptionButtonsHolder(@NonNull final View root) {
        firstButtonGroup = root.findViewById(R.id.rl_first_button_group);
        firstSubscribeButton = root.findViewById(R.id.ll_first_subscribe_button);
        firstSubsButtonHeader = root.findViewById(R.id.tv_first_subs_button_header);
        firstSubsButtonDetail = root.findViewById(R.id.tv_first_subs_button_detail);
        secondSubscribeButton = root.findViewById(R.id.ll_second_subscribe_button);
        secondSubsButtonHeader = root.findViewById(R.id.tv_second_subs_button_header);
        secondSubsButtonDetail = root.findViewById(R.id.tv_second_subs_button_detail);
        purchaseDescription = root.findViewById(R.id.tv_purchase_description);
        purchaseError = root.findViewById(R.id.tv_purchase_error);
        termsOfServices = root.findViewById(R.id.tv_terms_of_services);
    }
}
