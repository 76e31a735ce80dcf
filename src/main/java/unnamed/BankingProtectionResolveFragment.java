/*
 * Shows a dialog page that reports threats found by banking protection and lets the user resolve
 * them or leave. onCreate copies a count and two flags from the required arguments into public
 * fields, and onViewCreated reads them to pick the status background and texts, so onCreate has to
 * run first. Both buttons go through proposeNextStep to DeviceAdminHelper2.finishWithResult; the
 * other navigation, state and container hooks each hand this fragment to a helper class.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class BankingProtectionResolveFragment extends BaseDialogFragment implements ViewFactory3, ToolbarContract, NavigationBarContract {

    /**
     * Any value other than exactly 1, including 0 and negatives, selects the plural texts in
     * onViewCreated.
     */
    public int threatsCount = 0;
    /**
     * True selects the risk gradient for the status view, false the warning gradient.
     */
    public boolean criticalSeverity = false;
    /**
     * Switches the texts between the detection wording and the threat wording.
     */
    public boolean containsDetection = false;

    /*
     * Listeners
     */
    private void onResolveClicked(View view) {
        // Resolve sends 152 and leave sends 0, both through proposeNextStep, so each result
        // reaches finishWithResult the same way.
        proposeNextStep(152);
    }

    private void onLeaveClicked(View view) {
         proposeNextStep(0);
    }
    /*
     * end Listeners
     */

    /*
     * Life cycle
     */

    // Reads the threat count and flags from the fragment arguments.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws IllegalStateException if the fragment was created without an arguments bundle.
        Bundle arguments = requireArguments();


        // getInt gives 0 when the key is missing, so a bundle without a count shows the plural
        // texts.
        threatsCount = arguments.getInt("THREATS_COUNT");
        criticalSeverity = arguments.getBoolean("THREATS_SEVERITY_CRITICAL", false);
        containsDetection = arguments.getBoolean("THREATS_CONTAINS_DETECTION", false);
    }

    // Sets up the toolbar, the buttons and the texts for the found threats.
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView)getToolbar()).setTitle(R.string.banking_protection_label);
        ((ButtonBarHost)getNavigationBar()).setRightButtonText(R.string.banking_protection_scan_option_resolve);
        ((ButtonBarHost)getNavigationBar()).setRightClickListener(this::onResolveClicked);

        ((ButtonBarHost)getNavigationBar()).setLeftButtonText(ResourceUtils.getString(R.string.banking_protection_scan_option_leave));
        ((ButtonBarHost)getNavigationBar()).setLeftClickListener(this::onLeaveClicked);

        // Not null-checked: the layout from getLayoutId must contain status, title and description
        // views.
        view.findViewById(R.id.status).setBackground(ResourceUtils.getDrawable(criticalSeverity
                ? R.drawable.banking_protection_risk_background_gradient
                : R.drawable.banking_protection_warning_background_gradient));

        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvDescription = (TextView) view.findViewById(R.id.description);

        // The count picks singular or plural and containsDetection picks the wording; for example
        // 3 with containsDetection true shows the detections title and description.
        if (threatsCount == 1) {
            if (containsDetection) {
                tvTitle.setText(R.string.banking_protection_resolve_threats_title_detection);
                tvDescription.setText(R.string.banking_protection_resolve_threats_description_detection);

            } else {
                tvTitle.setText(R.string.banking_protection_resolve_threats_title_threat);
                tvDescription.setText(R.string.banking_protection_resolve_threats_description_threat);
            }

        } else {
            if (containsDetection) {
                tvTitle.setText(R.string.banking_protection_resolve_threats_title_detections);
                tvDescription.setText(R.string.banking_protection_resolve_threats_description_detections);
            } else {
                tvTitle.setText(R.string.banking_protection_resolve_threats_title_threats);
                tvDescription.setText(R.string.banking_protection_resolve_threats_description_threats);
            }
        }

        // Read again from the arguments rather than kept in a field; a missing key gives false, so
        // the back button stays visible.
        if (requireArguments().getBoolean("WIZARD_MODE_UNSAFE_LAUNCH")) {
            ((ActionBarView)getToolbar()).getBackButton().setVisibility(View.GONE);
            ((ActionBarView)getToolbar()).refresh();
        }

        LocaleUtils.applyLegacyRtl(view);
    }

    /*
     * end Life cycle.
     */

    /*
     * Navigation handling
     */

   @Override
    public boolean handleBackPress() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void proposeNextStep(int nextStepProposal) {
        DeviceAdminHelper2.finishWithResult(this, nextStepProposal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bp_page_resolve_antivirus;
    }

    @Override
    public void onEnter() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onResult(int requestId, Object result) {
        DeviceAdminHelper2.sendResult(this, requestId, result);
    }

    @Override
    public boolean handleUpPress() {
        // Decided by canHandleBack, whereas handleBackPress uses hasDialogFragment.
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void saveState(Bundle outState) {
        DeviceAdminHelper2.saveState(this, outState);
    }

    /*
     * Containers
     */

    @Override
    public ViewGroup getToolbar() {
        // The casts in onViewCreated need this to be an ActionBarView, or they throw
        // ClassCastException.
        return ContentContainerHelper.getToolbar(this);
    }

    @Override
    public ViewGroup getNavigationBar() {
        return ContainerProvider.getNavigationBar(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ViewGroup createNavigationBarContainer(Context context) {
        return PageContentHelper.createNavigationBarContainer(this, context);
    }

    @Override
    public ButtonBarHost createNavigationBar(Context context) {
        return PageContentHelper.createNavigationBar(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }
}
