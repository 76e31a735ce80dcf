/*
 * Shows a banking-protection info page with one right-hand button, and that button's role depends
 * on whether the page was opened for a result. The interface methods pass this fragment to static
 * helpers, so result state, view building and dependency lookup are kept outside the class.
 * onViewCreated sets the title, then wires either a continue button that reports RESULT_OK or an
 * OK button that may enable a filter on ListViewModel through a do-not-show-again check box before
 * going back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

/**
 * Banking protection safe launcher info page.
 */
public class BankingProtectionFragment extends BaseDialogFragment
        implements PageResultHandler, ViewFactory3, PermissionPage, ComponentHolder2 {

    @Override
    public boolean isForResult() {
        // onViewCreated reads this once while building the view, so the button wiring chosen there
        // stays fixed for that view.
        return EndpointConnectionManager.isForResult(this);
    }

    @Override
    public void setResult(int result) {
        EndpointConnectionManager.setResult(this, result);
    }

    @Override
    public int getLayoutId() {

        return com.quanorix.ems2.megafon.R.layout.banking_protection_page_safe_launcher_info;
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public void closePage() {
        EndpointConnectionManager.closePage(this);
    }

    @Override
    public void setResultData(int requestCode, Object extra) {
        EndpointConnectionManager.setResultData(this, requestCode, extra);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> dependencyClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, dependencyClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> dependencyClass) {
        return LegacyExtensionsKt.getComponent(this, dependencyClass);
    }

    /**
     * onViewCreated casts this to ActionBarView, so the helper must return that type or a
     * ClassCastException follows.
     */
    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
    }

    /**
     * Cast to ButtonBarHost in onViewCreated, so the helper must return a view of that type.
     */
    public ViewGroup getButtonBarView() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> dependencyClass) {
        return LegacyExtensionsKt.getRepository(this, dependencyClass);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> dependencyClass) {
        return LegacyExtensionsKt.getCallComponent(this, dependencyClass);
    }

    @Override
    public void restoreResultState(Bundle savedInstanceState) {
        EndpointConnectionManager.restoreResultState(this, savedInstanceState);
    }

    @Override
    public boolean hasResult() {
        return EndpointConnectionManager.hasResult(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getActionBarView()).setTitle(com.quanorix.ems2.megafon.R.string.banking_protection_label);

        // The check box must exist in the layout from getLayoutId; if findViewById returns null,
        // the setVisibility calls below throw.
        CheckBox doNotShowAgain = (CheckBox) view.findViewById(com.quanorix.ems2.megafon.R.id.checkbox_do_not_show_again);

        // In result mode the check box is hidden, so the filter cannot be enabled from this page
        // and the caller learns the outcome only through setResult.
        if (isForResult()) {
            doNotShowAgain.setVisibility(View.GONE);
            ((ButtonBarHost) getButtonBarView()).setRightButtonText(com.quanorix.ems2.megafon.R.string.common_continue);
            ((ButtonBarHost) getButtonBarView()).setRightClickListener(this::onContinueClicked);
        } else {
            ListViewModel listViewModel = getViewModel(ListViewModel.class);
            // Once the filter is enabled, the check box is hidden on later visits because the
            // choice is already stored.
            doNotShowAgain.setVisibility((listViewModel.isFilterEnabled()) ? View.GONE : View.VISIBLE);
            ((ButtonBarHost) getButtonBarView()).setRightButtonText(com.quanorix.ems2.megafon.R.string.common_ok);
            ((ButtonBarHost) getButtonBarView()).setRightClickListener(v -> onOkClicked(doNotShowAgain, listViewModel, v));
        }
    }

    private void onContinueClicked(View v) {
        // Only the result code is set; nothing in this method closes the page.
        setResult(Activity.RESULT_OK);
    }

    private void onOkClicked(CheckBox cbDoNotShowAgain, ListViewModel listViewModel, View v) {
        // A null or non-Activity context fails this check, so the click then neither enables the
        // filter nor goes back.
        if (getContext() instanceof Activity) {
            if (cbDoNotShowAgain.isChecked()) {
                // An unchecked box leaves the filter state as it was; it is never turned off here.
                listViewModel.enableFilter();
            }
            ((Activity) getContext()).onBackPressed();
        }
    }
}
