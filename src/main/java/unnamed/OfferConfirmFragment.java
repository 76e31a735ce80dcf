/*
 * Shows a confirmation page for marketing notifications, where each button stores the user's
 * choice in AppSettings. Choosing no always closes the page, while choosing yes may open a
 * subscription purchase page in its place.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class OfferConfirmFragment extends BaseDialogFragment {
    private void onYesClicked(View view) {
        getViewModel(AppSettings.class).setMarketingEnabled(true);

        // The purchase page is tried only when the status has a value; if the factory returns
        // null, the code falls through and simply closes the page.
        if (getViewModel(StatusViewModel2.class).getStatus().getValue() != null) {
            BaseDialogFragment subscriptionPageFragment = PurchaseFragmentFactory.createFragment(
                    getViewModel(SubscriptionViewModel2.class).getCurrentSubscription(),
                    "Marketing notification page");
            if (subscriptionPageFragment != null) {
                getNavigationView().showFragment(subscriptionPageFragment);
                // Returning here keeps the page stack from closing the current page right after
                // the subscription page is shown.
                return;
            }
        }

        getPageNavigator().getPageStack().closeCurrent();
    }

    private void onNoClicked(View view) {
        getViewModel(AppSettings.class).setMarketingEnabled(false);
        // Unlike yes, no never leads to a purchase page.
        getPageNavigator().getPageStack().closeCurrent();
    }

    @Override
    public void onViewCreated(View mainView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(mainView, savedInstanceState);

        mainView.findViewById(R.id.yes_button).setOnClickListener(this::onYesClicked);
        mainView.findViewById(R.id.no_button).setOnClickListener(this::onNoClicked);
        ((TextView) mainView.findViewById(R.id.special_offer_text))
                .setText(ResourceUtils.getString(R.string.offer_enable_description));
    }

    @Override
    public int getLayoutId() {
        return R.layout.offer_notifications_confirm_page;
    }
}
