/*
 * Lets the user edit the antitheft contact details: a message, a name, a list of phone numbers and
 * a list of emails. onCreate fetches the shared view models, and onViewCreated then sets up the
 * toolbar and save button, binds the views, fills them from stored state, starts validation and
 * wires up contact picking and the contacts permission. Saving writes the fields back into the
 * same SyncPayload that was loaded. If the user clears details that were set before, a
 * confirmation dialog opens with request code 1, and onActivityResult finishes that path.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditListView;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

@AnalyticsName("Antitheft - Contact Details")
public class AntitheftContactDetailsFragment extends LegacyPermissionFragment implements ViewFactory3, PermissionPage {
    public AuraEditText messageEditText;
    public AuraEditText nameEditText;
    public AuraEditListView phoneNumbersListView;
    public AuraEditListView.EditListAdapter phoneNumbersAdapter;
    public AuraEditListView emailsListView;
    public AuraEditListView.EditListAdapter emailsAdapter;
    public SyncPayload contactDetails;
    public AntitheftSettings antitheftSettings;
    public LogStorage contactRepository;
    public LoginViewModel antitheftService;
    public ContactSelectionViewModel contactDetailsViewModel;

    /**
     * Copies every field into the loaded payload, keeping only non-empty list rows, then either
     * stores it and leaves the screen or asks for confirmation first.
     */
    private void saveContactDetails(View view) {
        this.antitheftService.saveLogin(this.messageEditText.getText().toString());
        this.contactDetails.setName(this.nameEditText.getText().toString());
        this.contactDetails.setNumbers(this.phoneNumbersAdapter.getNonEmptyItems());
        this.contactDetails.setEmails(this.emailsAdapter.getNonEmptyItems());
        // Saves right away unless the edited payload is empty and details were already set. For
        // example, clearing all fields while the flag is true opens the dialog instead.
        if (!this.contactDetails.isEmpty() || !this.antitheftSettings.isContactDetailsSet()) {
            this.contactRepository.saveState(this.contactDetails);
            // The flag records whether the stored payload now holds any content.
            this.antitheftSettings.setContactDetailsSet(!this.contactDetails.isEmpty());
            AnimationUtils2.hideKeyboard(this.messageEditText.getEditText());
            getNavigationView().getNavigator().popBackStack();
            return;
        }
        // Clearing previously saved contact details needs a confirmation
        AntitheftConfirmationDialog.newInstance2(R.string.antitheft_clear_contact_details_confirmation_title, R.string.antitheft_clear_contact_details_confirmation_description, R.string.common_clear_all, R.string.common_cancel).attachChildFragment(this, 1);
    }

    private void setSaveButtonEnabled(boolean isEnabled) {
        ((ButtonBarHost) getContentView()).getRightButton().setEnabled(isEnabled);
    }

    /**
     * Called by the phone adapter's item listener. Only the last row, and only while it is empty,
     * starts the contacts permission request; with three rows, an empty position 2 triggers it and
     * position 1 does not.
     */
    private void onPhoneNumberRowChanged(int position) {
        if (position == this.phoneNumbersAdapter.getCount() - 1 && ((String) this.phoneNumbersAdapter.getItem(position)).isEmpty()) {
            requestPermission(WizardSettingsSection.ANTITHEFT_CONTACTS);
        }
    }

    /**
     * Runs from the onGranted callback of the permission request set up in onViewCreated.
     */
    private void reloadContactList() {
        this.contactDetailsViewModel.dismiss();
    }

    public final void setToolbarTitle() {
        ((ActionBarView) getHeaderView()).setTitle(R.string.menu_antitheft);
    }

    /**
     * Setup save button.
     */
    public final void setupSaveButton() {
        ((ButtonBarHost) getContentView()).setRightButtonText(R.string.common_save);
        ((ButtonBarHost) getContentView()).setRightClickListener(view -> saveContactDetails(view));
    }

    /**
     * Fills the fields with the stored contact details.
     */
    public final void loadContactDetails() {
        // This object is mutated in place by saveContactDetails, so it must be loaded before
        // saving is possible.
        this.contactDetails = this.contactRepository.getState();
        String savedLogin = this.antitheftService.getSavedLogin();
        // A blank saved message leaves the field's existing text in place.
        if (!StringUtils.isBlank(savedLogin)) {
            this.messageEditText.setText(savedLogin);
        }
        this.nameEditText.setText(this.contactDetails.getName());
        this.phoneNumbersAdapter.setItems(this.contactDetails.getNumbers());
        this.emailsAdapter.setItems(this.contactDetails.getEmails());
        this.nameEditText.requestFocus();
    }

    /**
     * Setup contact fields validation.
     */
    public final void setupValidation() {
        // Phone rows are checked with the phone-number rule and email rows with the email rule;
        // both lists must exist, so bindViews has to run first.
        ValidationGroup validationGroup = new ActionQueue().add(new FieldValidator(this.phoneNumbersListView, EmailValidator.PHONE_NUMBER)).add(new FieldValidator(this.emailsListView, EmailValidator.EMAIL));
        // Keeps the save button's enabled state in step with the group's overall validity.
        validationGroup.setOnValidityChangedListener(isValid -> setSaveButtonEnabled(isValid));
        validationGroup.start();
    }

    /**
     * Only the phone adapter gets the add-person icon and the change listener that can trigger the
     * permission request.
     */
    public final void bindViews(View rootView) {
        this.messageEditText = (AuraEditText) rootView.findViewById(R.id.antitheft_edit_contact_details_message);
        this.nameEditText = (AuraEditText) rootView.findViewById(R.id.antitheft_edit_contact_details_name);
        AuraEditListView.EditListAdapter editListAdapter = new AuraEditListView.EditListAdapter();
        this.phoneNumbersAdapter = editListAdapter;
        editListAdapter.setDefaultIcon(R.drawable.ic_add_person);
        this.phoneNumbersAdapter.setOnItemChangedListener(position -> onPhoneNumberRowChanged(position));
        AuraEditListView auraEditListView = (AuraEditListView) rootView.findViewById(R.id.antitheft_edit_contact_details_phone_numbers);
        this.phoneNumbersListView = auraEditListView;
        auraEditListView.setAdapter(this.phoneNumbersAdapter);
        this.emailsAdapter = new AuraEditListView.EditListAdapter();
        AuraEditListView auraEditListView2 = (AuraEditListView) rootView.findViewById(R.id.antitheft_edit_contact_details_emails);
        this.emailsListView = auraEditListView2;
        auraEditListView2.setAdapter(this.emailsAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        setupSaveButton();
        // Binding must come before loading and validation, because both read the fields set here.
        bindViews(view);
        loadContactDetails();
        setupValidation();
        // Each contact selection appends numbers to the phone list.
        this.contactDetailsViewModel.getSelectedContact().observe(this, selection -> onAllContactsSelected(selection));
        // A granted contacts permission runs reloadContactList.
        createPermissionRequest(WizardSettingsSection.ANTITHEFT_CONTACTS).onGranted(() -> reloadContactList());
        LocaleUtils.applyLegacyRtl(view);
    }

    /**
     * Collects the value of each selected item and appends them after the existing phone rows; two
     * selected entries add two rows.
     */
    public final void onAllContactsSelected(ContactSelection itemListHolder) {
        List<String> arrayList = new ArrayList<>();
        for (NamedValue2 namedValue2 : itemListHolder.getItems()) {
            arrayList.add(namedValue2.getValue());
        }
        this.phoneNumbersAdapter.addItems(arrayList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the confirmation dialog, and -1 is Activity.RESULT_OK. Only the flag is
        // reset here before leaving the screen.
        if (1 == requestCode && -1 == resultCode) {
            this.antitheftSettings.setContactDetailsSet(false);
            getNavigationView().getNavigator().popBackStack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four view models must be set here, before onViewCreated uses them.
        this.antitheftSettings = (AntitheftSettings) obtainViewModel(AntitheftSettings.class);
        this.contactRepository = (LogStorage) getViewModel(LogStorage.class);
        this.antitheftService = (LoginViewModel) getViewModel(LoginViewModel.class);
        this.contactDetailsViewModel = (ContactSelectionViewModel) getViewModel(ContactSelectionViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_edit_contact_details;
    }

    /**
     * These factory overrides delegate view and holder creation to shared helpers.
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

    /**
     * setToolbarTitle casts this view to ActionBarView.
     */
    public ViewGroup getHeaderView() {
        return FragmentViewAccessor.getView(this);
    }

    /**
     * The save-button code casts this view to ButtonBarHost.
     */
    public ViewGroup getContentView() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
