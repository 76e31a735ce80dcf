/*
 * Edits one trusted SIM chosen by index. onCreate gets both view models and observes the profile
 * model's results. setupViews then takes a clone of the chosen SIM, fills the name field (from
 * saved state on recreation) and wires Delete and Save. Save is enabled only while the name passes
 * validation. Save passes the SIM with its new name to addProfile, and Delete removes it at once
 * or, for the SIM matching getProfileName, only after a confirmation dialog answers with request
 * code 1. Each result reaches onSimOperationResult, which returns to the list page with
 * pendingAction or shows an error toast.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

// Fragment that displays and allows editing of a trusted SIM's details (name, delete/save)
@AnalyticsName("Antitheft - Edit Trusted SIM")
public class TrustedSimDetailFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage {
    
    /**
     * Read only in handleBackPressed, to check activation.
     */
    public AntitheftViewModel viewModel;
    /**
     * Source of the edited SIM, target of add and remove, and the source of the operation results.
     */
    public ProfileViewModel simListViewModel;
    public AuraEditText nameEdit;

    /**
     * Key under which setSimIndex stores the index in the page arguments.
     */
    private static final String EXTRA_TRUSTED_SIM_INDEX = "trusted_sim_index";
    /**
     * Assigned in setupViews from clone() of the indexed profile; both Save and Delete hand this
     * object to the view model.
     */
    public SimInfo trustedSim;
    /**
     * The action code sent to the list page. It is 0 after a save or a direct delete, and 1 after
     * a confirmed removal or after a delete empties the list.
     */
    public int pendingAction = 0;

    public TrustedSimDetailFragment() {
    }

    public static TrustedSimDetailFragment newInstance(int simIndex) {
        TrustedSimDetailFragment fragment = new TrustedSimDetailFragment();
        fragment.setSimIndex(simIndex);
        return fragment;
    }

    /**
     * Confirmation is asked only when the IMSI equals getProfileName(). Then the dialog answers
     * with request code 1; otherwise removeProfile runs at once with pendingAction 0.
     */
    private void onDeleteClicked(View v) {
        if (trustedSim.getImsi().equals(simListViewModel.getProfileName()))
            AntitheftConfirmationDialog.newInstance(
                    R.string.antitheft_remove_trusted_sim_confirmation_title,
                    R.string.antitheft_remove_trusted_sim_confirmation_description,
                    R.string.common_remove, R.string.common_cancel)
                    .attachChildFragment(this, 1);
        else {
            simListViewModel.removeProfile(this.trustedSim);
            setPendingAction(0);
        }
    }

    private void onSaveClicked(View v) {
        // The typed name is written into trustedSim first, so addProfile receives the edit.
        trustedSim.setName(nameEdit.getText().toString());
        simListViewModel.addProfile(this.trustedSim);
        setPendingAction(0);
    }

    public final void openTrustedSimList(int action) {
        // The field is cleared, but the argument already holds the value to send.
        pendingAction = 0;
        getPageHost().getNavigator().returnTo("antitheft_trusted_sim_list_page", action);
    }

    public final int getSimIndex() {
        // getInt returns 0 when the key is absent, so a page built without setSimIndex edits
        // profile 0.
        return getPageArguments().getInt(EXTRA_TRUSTED_SIM_INDEX);
    }

    public final void bindSaveButtonState() {
        // Every validity change of the name is forwarded to the Save button's setEnabled.
        InputValidator simNameTextInputField = new TextInputField(nameEdit, InputRules.DEFAULT);
        ButtonBarHost presenter = (ButtonBarHost) getBottomBar();
        simNameTextInputField.addValidityListener(presenter.getRightButton()::setEnabled);

        // Runs once after the listener is attached, so the current text is checked before any
        // edit.
        simNameTextInputField.validate();
    }

    public final void setupViews(View root, @Nullable Bundle savedInstanceState) {
        TextView header = root.findViewById(R.id.antitheft_trusted_sim_detail_header);
        nameEdit = (AuraEditText) root.findViewById(R.id.antitheft_trusted_sim_detail_name);

        // Needs simListViewModel, so this must run after onCreate.
        this.trustedSim = simListViewModel.getProfile(getSimIndex()).clone();

        ActionBarView actionBarView = (ActionBarView) getActionBar();
        actionBarView.addActionIcon(R.id.action_bar_icon_button_delete, R.drawable.action_button_delete, this::onDeleteClicked);

        ButtonBarHost bottomBar = (ButtonBarHost) getBottomBar();
        bottomBar.setRightClickListener(this::onSaveClicked);
        header.setText(R.string.antitheft_edit_sim);

        // On recreation the name saved under trusted_sim_name replaces the stored name before it
        // is shown.
        if (savedInstanceState != null) {
            this.trustedSim.setName(savedInstanceState.getString("trusted_sim_name"));
        }

        nameEdit.setText(this.trustedSim.getName());
    }

    /**
     * Example: a successful DELETE that leaves getCount() at 0 sets pendingAction to 1 before
     * returning. A successful save returns with whatever pendingAction holds, and a failure keeps
     * the page open.
     */
    public final void onSimOperationResult(FlaggedValue result) {
        if (result.isEnabled()) {
            if (ProfileOperation.DELETE == result.getValue() && this.simListViewModel.getCount() == 0)
                pendingAction = 1;
            openTrustedSimList(pendingAction);
        } else
            ToastUtils.showLongToast(getPageContext(), R.string.common_communication_error);
    }

    public final void setPendingAction(int action) {
        this.pendingAction = action;
    }

    public final void setSimIndex(int index) {
        Bundle savedInstance = new Bundle();
        savedInstance.putInt(EXTRA_TRUSTED_SIM_INDEX, index);
        setPageArguments(savedInstance);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the same key that setupViews reads back.
        outState.putString("trusted_sim_name", nameEdit.getText().toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touch events, so they do not reach views beneath the page.
        view.setClickable(true);
        ActionBarView actionBar = (ActionBarView) getActionBar();
        actionBar.setTitle(R.string.antitheft_menu_item_trusted_sims);
        ButtonBarHost bottomBar = (ButtonBarHost) getBottomBar();
        bottomBar.setRightButtonText(R.string.common_save);
        // setupViews assigns nameEdit and its text, which bindSaveButtonState then validates, so
        // this order is required.
        setupViews(view, savedInstanceState);
        bindSaveButtonState();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle result) {
        super.onActivityResult(requestCode, resultCode, result);
        // removal confirmed in the confirmation dialog
        if (1 == requestCode && -1 == resultCode) {
            this.simListViewModel.removeProfile(this.trustedSim);
            setPendingAction(1);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // A return of true means the back press is consumed.
        boolean pageIsActive = true;

        // If not activated, back goes straight to the list with action 1; otherwise the base class
        // decides.
        if (!viewModel.isActivated()) {
            openTrustedSimList(1);
        } else {
            pageIsActive = super.handleBackPressed();
        }
        return pageIsActive;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(AntitheftViewModel.class);
        simListViewModel = getViewModel(ProfileViewModel.class);
        // The observer is tied to this fragment's lifecycle and sends each posted result to
        // onSimOperationResult.
        simListViewModel.getStateLiveData().observe(this, this::onSimOperationResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_trusted_sim_detail_page;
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
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    /**
     * The root view serves as the action bar and is cast to ActionBarView by the callers.
     */
    public ViewGroup getActionBar() {
        return getRootView();
    }

    /**
     * Callers cast this view group to ButtonBarHost for the Save button.
     */
    public ViewGroup getBottomBar() {
        return getViewGroup();
    }
}
