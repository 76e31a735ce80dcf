/*
 * Screen that shows the user's promo code and lets them share it or open an explanation dialog.
 * onCreate fetches the PromoCodeViewModel. onViewCreated sets the title, help page and share
 * button on the containing views, binds the code and description text views, and fills them from
 * the view model's promo config. Sharing posts an analytics event and launches a text share built
 * from the code and the configured share URL. The explanation link shows a dialog that is created
 * once and reused.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Share promo code SL")
public class PromoCodeShareFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage {
    public TextView shareCodeView;
    public TextView shareDescriptionView;
    public PromoShareDialog shareDialog;
    public PromoCodeViewModel viewModel;

    /**
     * The share message is formatted from two arguments, the current promo code value and the
     * share URL setting, and is sent under a fixed title string.
     */
    private void onShareClicked(View view) {
        getComponent(EventDispatcher.class).post(AnalyticsEvent.PROMO_CODES_SHARE_PROMO_CODE);
        IntentLauncher.shareText(ResourceUtils.getString(
                R.string.promo_code_check_out_this_app),
                ResourceUtils.getFormattedString(R.string.promo_code_share_message,
                        viewModel.getPromoConfig().getPromoCodeValue(),
                        EventBus2.getSetting(BaseSettings.PROMO_CODE_SHARE_URL).getValue()));
    }

    private void onExplanationClicked(View view) {
        showShareDialog();
    }

    public final void updatePromoCode(PromoCodeResult result) {
        // A null result leaves both text views as the layout set them.
        if (result != null) {
            shareCodeView.setText(result.getPromoCodeValue());
            shareDescriptionView.setText(ResourceUtils.getText(R.string.promo_code_protect_your_friends));
        }
    }

    public final void showShareDialog() {
        // The dialog is built and set up only on the first request; later calls attach the same
        // instance again.
        if (shareDialog == null) {
            shareDialog = new PromoShareDialog();
            shareDialog.setup();
        }
        shareDialog.attachChildFragment(this, 0);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ((ActionBarView)getContentView()).setTitle(R.string.promo_code_refer_friend);
        ((ActionBarView)getContentView()).setHelpPage(HelpPages.referralCode);
        ((ButtonBarHost)getRootViewGroup()).setRightButtonText(R.string.common_share);
        ((ButtonBarHost)getRootViewGroup()).setRightClickListener(this::onShareClicked);
        // These lookups must run before updatePromoCode, which writes into both fields.
        shareCodeView = (TextView) rootView.findViewById(R.id.share_code);
        shareDescriptionView = (TextView) rootView.findViewById(R.id.share_promo_code_description);
        rootView.findViewById(R.id.promo_code_explanation).setOnClickListener(this::onExplanationClicked);
        updatePromoCode(viewModel.getPromoConfig());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched here because onCreate runs before onViewCreated, which reads
        // it.
        viewModel = getComponent(PromoCodeViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog exists only if the explanation was opened, hence the null check.
        if (shareDialog != null) {
            shareDialog.onDestroyView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_promo_code_for_subscription_layout;
    }

    /**
     * This and the next three factory overrides delegate to helper classes, passing this fragment.
     */
    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    public ViewGroup getContentView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getRootViewGroup() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
