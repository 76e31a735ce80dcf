/*
 * Shows a customer-care support form in a dialog page. onCreate gets the view model. onViewCreated
 * fills the form from it and ties the footer submit button's enabled state to the form. Submitting
 * builds a LicenseRequest from the form and passes it to the view model. If that returns false, a
 * dialog is shown. In both cases the page then navigates back. m0 stores the issue description
 * text through the view model.
 */
package unnamed;

import android.view.ViewGroup;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.customercare.page.CustomerCareFormComponent;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Customer care report")
public class CustomerCareReportPage extends BaseDialogFragment implements ViewFactory3, FooterButtonsPage {
    public CustomerCareViewModel viewModel;
    public CustomerCareFormComponent formComponent;

    public final void configureSubmitButton() {
        // Rely on form validation.
        getFooterView().setLeftButtonVisible(false);
        getFooterView().setRightButtonVisible(true);
        getFooterView().setRightButtonText(ResourceUtils.getString(R.string.common_submit));
        getFooterView().setRightClickListener(this::onSubmitClicked);
        // The button starts disabled, and only the form's binding callback, set up in
        // onViewCreated, turns it on.
        getFooterView().getRightButton().setEnabled(false);
    }

    private void onSubmitClicked(View unused) {
        submitReport();
    }

    public final void showExitDialog() {
        new ConnectionErrorDialogFragment().show(this, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        getHeaderView().setTitle(R.string.customer_care_support_request);
        getHeaderView().getMoreButton().setVisibility(View.GONE);

        formComponent = view.findViewById(R.id.customer_care_form);
        // viewModel must already be set by onCreate.
        formComponent.setSupportDetails(viewModel.getContactDetails(), viewModel.getDeviceDetails());

        formComponent.setCaseTypes(viewModel.getCaseTypes());

        configureSubmitButton();

        // Runs after configureSubmitButton, so the callback toggles the button that was just
        // configured.
        formComponent.initFormBindings(getFooterView().getRightButton()::setEnabled);

        PageViewUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(CustomerCareViewModel.class);
    }

    @Override
    public void m0() {
        super.m0();
        // formComponent is assigned only in onViewCreated, so this needs the view to have been
        // created.
        viewModel.saveIssueDescription(formComponent.getIssueDescriptionView());
    }

    public final void submitReport() {
        LicenseRequest result = new LicenseRequest();
        formComponent.populateRequest(result);

        if (!viewModel.submitRequest(result)) {
            showExitDialog();
        }

        // Runs even after a false submission result has shown the dialog.
        getActivity().onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_care_support_request_page;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }
}
