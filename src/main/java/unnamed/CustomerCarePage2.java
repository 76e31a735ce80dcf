/*
 * Builds the customer care screen: the view model is fetched in onCreate, then onViewCreated
 * styles the action bar and wires each menu row to either a new page or a view-model call. Support
 * request and file submission push new pages through the navigation view, while the knowledge base
 * row and showHelp both route to the view model. Calling runs through a permission flow: a click
 * only requests the permission, and the grant callback registered at bind time dials the
 * configured number. Tapping the logo or the robot image five times triggers a separate view-model
 * action.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;

@AnalyticsName("Customer care")
public class CustomerCarePage2 extends LegacyPermissionFragment implements ContextViewFactory {

    /**
     * Assigned in onCreate, which runs before onViewCreated, so every click handler wired there
     * can rely on it being set.
     */
    public CustomerCareViewModel presenter;

    /**
     * Both tap counters only ever grow, and each action fires on exactly the fifth tap because the
     * check is an equality, so later taps do nothing more for this fragment instance.
     */
    public int logoTapCount = 0;
    public int robotTapCount = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getContentView()).setTitle(com.quanorix.ems2.megafon.R.string.customer_care);
        ((ActionBarView) getContentView()).getMoreButton().setVisibility(View.GONE);
        ((ActionBarView) getContentView()).setHelpPage(HelpPages.customerCare);
        ((ActionBarView) getContentView()).setBackgroundDrawable(ResourceUtils.getDrawable(
                com.quanorix.ems2.megafon.R.drawable.gradient_turqoise_linear_base));

        ((SimpleMenuItemView) view.findViewById(com.quanorix.ems2.megafon.R.id.customer_care_support_request)).setOnClickListener(
                v -> openSupportRequest(v));

        // The row and its info text share the same visibility test, so overriding
        // isKnowledgeBaseEnabled hides or shows them together.
        SimpleMenuItemView knowledgeBaseItem = ((SimpleMenuItemView) view.findViewById(com.quanorix.ems2.megafon.R.id.customer_care_knowledge_base));
        knowledgeBaseItem.setOnClickListener(v -> openKnowledgeBase(v));
        knowledgeBaseItem.setVisibility(isKnowledgeBaseEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(com.quanorix.ems2.megafon.R.id.customer_care_knowledge_base_info).setVisibility(isKnowledgeBaseEnabled() ? View.VISIBLE : View.GONE);

        ((SimpleMenuItemView) view.findViewById(com.quanorix.ems2.megafon.R.id.customer_care_submit_file)).setOnClickListener(
                v -> openFileSubmit(v));

        bindCallItem(view);
        bindLogoItem(view);
        bindRobotItem(view);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public int getLayoutRes() {
        return com.quanorix.ems2.megafon.R.layout.customer_care_main_page;
    }

    public final void bindLogoItem(View view) {
        view.findViewById(com.quanorix.ems2.megafon.R.id.image_eset_logo).setOnClickListener(v -> onLogoClick(v));
    }

    public final void bindRobotItem(View view) {
        view.findViewById(com.quanorix.ems2.megafon.R.id.image_robot).setOnClickListener(v -> onRobotClick(v));
    }

    /**
     * Returns early when the inflated layout has no call row. A blank remote support number hides
     * the row and registers no grant callback. Otherwise the callback captures the number read
     * here, so a grant dials that value.
     */
    public final void bindCallItem(View view) {
        SimpleMenuItemView callItem = view.findViewById(com.quanorix.ems2.megafon.R.id.customer_care_call);

        if (callItem == null) {
            return;
        }

        String phoneNumber = RemoteFeatureFlags.getInstance().supportPhoneNumber;
        callItem.setOnClickListener(v -> onCallClick(v));
        callItem.setVisibility(StringUtils.isBlank(phoneNumber) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isBlank(phoneNumber)) {
            getPermissionResult(WizardSettingsSection.CUSTOMER_CARE_CALL)
                    .onGranted(() -> dialNumber(phoneNumber));
        }
    }

    public final void showHelp() {
        presenter.openKnowledgeBase();
    }

    /**
     * Only requests the call permission; the number is dialed by the grant callback set up in
     * bindCallItem, not here.
     */
    private void onCallClick(View v) {
        requestPermission(WizardSettingsSection.CUSTOMER_CARE_CALL);
    }

    private void dialNumber(String phoneNumber) {
        presenter.callNumber(phoneNumber);
    }

    private void onRobotClick(View v) {
        robotTapCount++;
        if (robotTapCount == 5) {
            presenter.handleRobotTaps();
        }
    }

    private void onLogoClick(View v) {
        logoTapCount++;
        if (logoTapCount == 5) {
            presenter.handleLogoTaps();
        }
    }

    private void openSupportRequest(View v) {
        getNavigationView().showFragment(new SupportRequestPage());
    }

    private void openKnowledgeBase(View v) {
        showHelp();
    }

    /**
     * Returns true in this class, so both knowledge base views are shown; the method is not final,
     * so a subclass can return false to hide them.
     */
    public boolean isKnowledgeBaseEnabled() {
        return true;
    }

    private void openFileSubmit(View v) {
        getNavigationView().showFragment(new SubmitFilePage());
    }

    /**
     * Returns false for every URL, so this page handles none of them itself.
     */
    @Override
    public boolean shouldHandleUrl(@NonNull String url) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        presenter = getViewModel(CustomerCareViewModel.class);
    }

    @Override
    public ViewGroup getContentView() {
        return PageViews.getContentView(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewFactories2.createViewGroup(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return ViewFactories2.createView(this, context);
    }

}
