/*
 * Adds or edits one trusted antitheft contact: a name, phone numbers, the remote commands the
 * contact may use and, where supported, notifications. The contact index argument selects the
 * mode. -1 builds a new NotificationSettings and wires save to onAddClicked. Any other index edits
 * a copy from the ItemStore, wires save to onSaveClicked and adds a delete icon. bindViews reads
 * antitheftSettings, so the view models from onInit must be set before onViewCreated runs.
 * onViewCreated then binds views, restores state, fills the fields and starts the validation queue
 * that drives the save button. Confirmation dialogs answer through onActivityResult with request
 * code 1 (remove) or 2 (send instructions).
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditListView;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.guipages.view.CheckboxMenuItemView;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AnalyticsName("Antitheft - Edit Trusted Contact")
public class TrustedContactEditFragment extends LegacyPermissionFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    /**
     * The index is kept in the arguments through setContactIndex; -1 selects add mode.
     */
    public static TrustedContactEditFragment newInstance(final int index) {
        final TrustedContactEditFragment editFragment = new TrustedContactEditFragment();
        editFragment.setContactIndex(index);
        return editFragment;
    }

    public AntitheftSettings antitheftSettings;
    public ItemStore contactStore;

    public ContactSelectionViewModel contactViewModel;

    public TextView headerView;
    public AuraEditText nameEdit;
    public AuraEditListView phoneListView;
    public AuraEditListView.EditListAdapter phoneAdapter;

    public CheckboxMenuItemView lockCheckbox, sirenCheckbox, findCheckbox, wipeCheckbox;
    public SwitchMenuItemView notificationSwitch;

    public NotificationSettings contact;

    /**
     * Runs the name, phone and command checks and passes the result to updateSaveButton; it is
     * restarted whenever a command or notification toggle changes.
     */
    public ActionQueue validator = new ActionQueue();

    /**
     * Removing the only contact asks for confirmation first (request 1), and that path also turns
     * protection off; with more contacts the contact is handed to setSelected and the list opens
     * with no prompt.
     */
    private void onDeleteClicked(final View view) {
        if (contactStore.getCount() == 1) {
            confirmRemove();
        } else {
            contactStore.setSelected(contact);
            navigateToList(0);
        }
    }

    /**
     * Copies the form into contact and compares it with a fresh copy of the stored item. No change
     * just returns to the list; any change is stored through setDefault. The send-instructions
     * prompt appears only when the command list changed and is not empty. Example: stored [lock,
     * siren], form [lock] gives a prompt; form [] gives none.
     */
    private void onSaveClicked(final View view) {
        contact.setName(nameEdit.getText().toString());
        contact.setNumbers(phoneAdapter.getNonEmptyItems());
        contact.setCommandTypes(collectCommandTypes());
        if (notificationSwitch != null) {
            contact.setNotifications(notificationSwitch.isChecked());
        }

        final NotificationSettings original = contactStore.getItemCopy(getContactIndex());
        if (original.getName().equals(contact.getName())
                && original.getNumbers().equals(contact.getNumbers())
                && original.getCommandTypes().equals(contact.getCommandTypes())
                && original.isNotifications() == contact.isNotifications()) {
            navigateToList(0);
        } else {
            contactStore.setDefault(contact);
            if (!contact.getCommandTypes().isEmpty() && !original.getCommandTypes().equals(contact.getCommandTypes())) {
                confirmSendInstructions();
            } else {
                navigateToList(0);
            }
        }
    }

    /**
     * Stores the new contact and switches protection on if it was off. The prompt appears only
     * when at least one command is ticked; otherwise the setup flow moves to the next page and
     * normal use returns to the list.
     */
    private void onAddClicked(final View view) {
        contact.setName(nameEdit.getText().toString());
        contact.setNumbers(phoneAdapter.getNonEmptyItems());
        contact.setCommandTypes(collectCommandTypes());
        if (notificationSwitch != null) {
            contact.setNotifications(notificationSwitch.isChecked());
        }
        contactStore.addItem(contact);
        if (!antitheftSettings.isProtected()) {
            antitheftSettings.setProtected(true);
        }

        if (!contact.getCommandTypes().isEmpty()) {
            confirmSendInstructions();
        } else {
            if (isSetupFlow()) {
                goToNextPage();
            } else {
                navigateToList(0);
            }
        }
    }

    /**
     * Last step in the validation queue: it passes only when at least one command checkbox or the
     * notification switch is on.
     */
    private boolean validateForm(final Void dummy) {
        if (lockCheckbox.isChecked() || sirenCheckbox.isChecked() || findCheckbox.isChecked()
                || wipeCheckbox.isChecked()
                || (notificationSwitch != null && notificationSwitch.isChecked())
        ) {
            return true;
        }
        return false;
    }

    private void updateSaveButton(final boolean enabled) {
        ((ButtonBarHost) getBottomContainer()).getRightButton().setEnabled(enabled);
    }

    /**
     * The name field's icon asks for the contacts permission; the grant handler registered in
     * onViewCreated then calls reloadContacts.
     */
    private void onNameIconClicked(final AuraEditText source) {
        handlePermissionRequest(WizardSettingsSection.ANTITHEFT_CONTACTS);
    }

    /**
     * Any toggle revalidates, so the save button follows the checkboxes.
     */
    private void onCommandToggled(final SwitchMenuItemView source, final boolean isChecked) {
        validator.start();
    }

    private void onSkipClicked(final View v) {
        goToNextPage();
    }

    /**
     * Runs when the contacts permission is granted.
     */
    private void reloadContacts() {
        contactViewModel.dismiss();
    }

    /**
     * Pushes contact into the widgets; each command checkbox is ticked when the contact's command
     * list holds that command's value string, and the name field takes focus.
     */
    public final void populateFields() {
        sirenCheckbox.setChecked(contact.getCommandTypes().contains(RemoteCommand.SIREN.getValue()));
        lockCheckbox.setChecked(contact.getCommandTypes().contains(RemoteCommand.LOCK.getValue()));
        findCheckbox.setChecked(contact.getCommandTypes().contains(RemoteCommand.FIND.getValue()));
        wipeCheckbox.setChecked(contact.getCommandTypes().contains(RemoteCommand.WIPE.getValue()));

        if (notificationSwitch != null) {
            notificationSwitch.setChecked(contact.isNotifications());
        }

        phoneAdapter.setItems(contact.getNumbers());
        nameEdit.setText(contact.getName());
        nameEdit.getEditText().requestFocus();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves what the widgets show rather than contact, so unsaved edits come back after
        // re-creation; restoreState reads these same keys.
        outState.putString("trusted_contact_name", nameEdit.getText().toString());
        outState.putStringArrayList("trusted_contact_phone_numbers", (ArrayList<String>) phoneAdapter.getNonEmptyItems());
        outState.putStringArrayList("trusted_contact_command_types", (ArrayList<String>) collectCommandTypes());
        // Without the switch, the contact's current notification flag is kept.
        outState.putBoolean("trusted_contact_notifications", notificationSwitch != null ? notificationSwitch.isChecked() : contact.isNotifications());
    }

    /**
     * Animation 0 is used for ordinary returns, and 1 after removal is confirmed or when back
     * leaves an unprotected setup.
     */
    public final void navigateToList(final int animation) {
        getHostActivity().getNavigation().openPage("antitheft_trusted_contact_list_page", animation);
    }

    /**
     * Order is fixed as lock, siren, find, wipe. Example: lock and wipe ticked gives [lock value,
     * wipe value]; nothing ticked gives an empty list, which suppresses the send prompt in both
     * save paths.
     */
    public final List<String> collectCommandTypes() {
        final List<String> result = new ArrayList<>();
        if (lockCheckbox.isChecked()) {
            result.add(RemoteCommand.LOCK.getValue());
        }
        if (sirenCheckbox.isChecked()) {
            result.add(RemoteCommand.SIREN.getValue());
        }
        if (findCheckbox.isChecked()) {
            result.add(RemoteCommand.FIND.getValue());
        }
        if (wipeCheckbox.isChecked()) {
            result.add(RemoteCommand.WIPE.getValue());
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A clickable root consumes touches so they don't fall through to views beneath this page.
        view.setClickable(true);

        ((ActionBarView) getRootView()).setTitle(R.string.antitheft_menu_item_manage_trusted_contacts);
        ((ButtonBarHost) getBottomContainer()).setRightButtonText(R.string.common_save);

        // Skip is offered only in the setup flow and moves on without saving.
        if (isSetupFlow()) {
            ((ButtonBarHost) getBottomContainer()).setLeftButtonText(R.string.common_skip);
            ((ButtonBarHost) getBottomContainer()).setLeftClickListener(this::onSkipClicked);
        }

        // Views must be bound before mode setup writes the header and before populateFields fills
        // the widgets. Validation starts after that, so its first result reflects the restored
        // values.
        bindViews(view);
        restoreState(savedInstanceState);

        populateFields();
        setupValidation();
        // A contact picked from the address book replaces name and numbers but leaves the command
        // selection alone.
        contactViewModel.getSelectedContact().observe(this, this::showContact);
        createPermissionRequest(WizardSettingsSection.ANTITHEFT_CONTACTS)
                .onGranted(() -> reloadContacts());
        LocaleUtils.applyLegacyRtl(view);
    }

    public final int getContactIndex() {
        // A missing argument yields -1, which means add mode.
        return getExtras().getInt("trusted_contact_index", -1);
    }

    /**
     * Mode setup always creates contact afresh, then any saved instance state overrides its
     * fields, so edits survive re-creation.
     */
    public final void restoreState(@Nullable final Bundle savedInstanceState) {
        if (-1 == getContactIndex()) {
            setupAddMode();
        } else {
            setupEditMode();
        }

        if (savedInstanceState != null) {
            contact.setName(savedInstanceState.getString("trusted_contact_name"));
            contact.setNumbers(savedInstanceState.getStringArrayList("trusted_contact_phone_numbers"));
            contact.setCommandTypes(savedInstanceState.getStringArrayList("trusted_contact_command_types"));
            contact.setNotifications(savedInstanceState.getBoolean("trusted_contact_notifications"));
        }
    }

    public final void setupEditMode() {
        // A copy is edited, so the store changes only when save calls setDefault.
        contact = contactStore.getItemCopy(getContactIndex());

        ((ActionBarView) getRootView()).addIconAtEnd(R.drawable.action_button_delete, this::onDeleteClicked);
        ((ButtonBarHost) getBottomContainer()).setRightClickListener(this::onSaveClicked);
        headerView.setText(R.string.antitheft_edit_contact);
    }

    public final void setupAddMode() {
        contact = new NotificationSettings();
        // New contacts start with notifications off and lock, siren and find preselected; wipe is
        // off.
        contact.setNotifications(false);
        contact.setCommandTypes(Arrays.asList(
                RemoteCommand.LOCK.getValue(),
                RemoteCommand.SIREN.getValue(),
                RemoteCommand.FIND.getValue()
        ));

        ((ButtonBarHost) getBottomContainer()).setRightClickListener(this::onAddClicked);
        headerView.setText(R.string.antitheft_add_contact);
    }

    public final void setupValidation() {
        // Checks run in this order: non-empty name, at least one valid phone number (required),
        // then the command check in validateForm.
        validator.enqueue(new TextInputField(nameEdit, EmailValidator.NOT_EMPTY))
                .enqueue(new ListInputField(phoneListView, EmailValidator.PHONE_NUMBER).setRequired(true))
                .enqueue(new VoidTask(this::validateForm));
        validator.setListener(this::updateSaveButton);
        validator.start();
    }

    public final void bindViews(final View view) {
        headerView = view.findViewById(R.id.antitheft_trusted_contact_detail_header);
        nameEdit = view.findViewById(R.id.antitheft_trusted_contact_detail_name);
        nameEdit.setIcon(R.drawable.ic_add_person);
        nameEdit.setIconClickedListener(this::onNameIconClicked);

        phoneAdapter = new AuraEditListView.EditListAdapter();
        phoneListView = view.findViewById(R.id.antitheft_trusted_contact_detail_phone_numbers);
        phoneListView.setAdapter(phoneAdapter);

        SwitchMenuItemView.CheckedChangeListener checkedChangeListener = this::onCommandToggled;

        lockCheckbox = (CheckboxMenuItemView) view.findViewById(R.id.antitheft_trusted_contact_detail_command_lock);
        lockCheckbox.getTitle().setTypeface(null, Typeface.BOLD);
        lockCheckbox.setTitle(ResourceUtils.getFormattedString(R.string.common_quoted_format, RemoteCommand.LOCK.getCommandText()));
        lockCheckbox.setCheckedChangeListener(checkedChangeListener);

        sirenCheckbox = (CheckboxMenuItemView) view.findViewById(R.id.antitheft_trusted_contact_detail_command_siren);
        sirenCheckbox.getTitle().setTypeface(null, Typeface.BOLD);
        sirenCheckbox.setTitle(ResourceUtils.getFormattedString(R.string.common_quoted_format, RemoteCommand.SIREN.getCommandText()));
        sirenCheckbox.setCheckedChangeListener(checkedChangeListener);

        findCheckbox = (CheckboxMenuItemView) view.findViewById(R.id.antitheft_trusted_contact_detail_command_find);
        findCheckbox.getTitle().setTypeface(null, Typeface.BOLD);
        findCheckbox.setTitle(ResourceUtils.getFormattedString(R.string.common_quoted_format, RemoteCommand.FIND.getCommandText()));
        findCheckbox.setCheckedChangeListener(checkedChangeListener);

        wipeCheckbox = (CheckboxMenuItemView) view.findViewById(R.id.antitheft_trusted_contact_detail_command_wipe);
        wipeCheckbox.getTitle().setTypeface(null, Typeface.BOLD);
        wipeCheckbox.setTitle(ResourceUtils.getFormattedString(R.string.common_quoted_format, RemoteCommand.WIPE.getCommandText()));
        wipeCheckbox.setCheckedChangeListener(checkedChangeListener);

        // The switch is used only when both notifications and siren are supported; otherwise
        // notificationSwitch stays null, and each use checks for null.
        if (antitheftSettings.supportsNotifications() && antitheftSettings.supportsSiren()) {
            notificationSwitch = (SwitchMenuItemView) view.findViewById(R.id.antitheft_trusted_contact_detail_notifications);
            notificationSwitch.setCheckedChangeListener(checkedChangeListener);
        } else {
            view.findViewById(R.id.antitheft_trusted_contact_detail_notifications_section).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the number list from the picked contact's items, in their given order.
     */
    public final void showContact(ItemListHolder selected) {
        nameEdit.setText(selected.getLabel());
        List<String> phoneNumbers = new ArrayList<>();
        for (SelectedNumber number : selected.getItems()) {
            phoneNumbers.add(number.getValue());
        }
        phoneAdapter.setItems(phoneNumbers);
    }

    /**
     * Replaces the whole arguments bundle with one holding only the index.
     */
    public final void setContactIndex(final int index) {
        final Bundle arguments = new Bundle();
        arguments.putInt("trusted_contact_index", index);
        setArguments(arguments);
    }

    /**
     * The dialog is attached as a child with the request code, and its answer comes back through
     * onActivityResult.
     */
    public final void showConfirmation(@StringRes final int titleRes, @StringRes final int messageRes,
                                  @StringRes final int okTextRes, @StringRes final int cancelTextRes, final int requestCode) {
        final AntitheftConfirmationDialog confirmation
                = AntitheftConfirmationDialog.newInstance(titleRes, messageRes, okTextRes, cancelTextRes);
        confirmation.attachChildFragment(this, requestCode);
    }

    public final void confirmRemove() {
        showConfirmation(R.string.antitheft_remove_trusted_contact_confirmation_title,
                R.string.antitheft_remove_trusted_contact_confirmation_description,
                R.string.common_remove,
                R.string.common_cancel,
                1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the positive answer here. Code 1 acts only on confirmation. Code 2 leaves the page
        // on either answer: the next setup page in the setup flow, otherwise the list.
        switch (requestCode) {
            case 1:
                if (-1 == resultCode) {
                    contactStore.setSelected(contact);
                    antitheftSettings.setProtected(false);
                    navigateToList(1);
                }
                break;
            case 2:
                if (-1 == resultCode) {
                    contactStore.deleteItem(contact);
                }
                if (isSetupFlow()) {
                    goToNextPage();
                } else {
                    navigateToList(0);
                }
                break;
        }
    }

    public final void confirmSendInstructions() {
        showConfirmation(R.string.antitheft_send_instruction_sms_confirmation_title,
                R.string.antitheft_send_instruction_sms_confirmation_description,
                R.string.common_send,
                R.string.common_do_not_send,
                2);
    }

    @Override
    public boolean handleBackPressed() {
        boolean result;
        // In the setup flow, or once protection is on, back is handled as usual; otherwise back
        // opens the list and is reported as consumed.
        if (isSetupFlow() || antitheftSettings.isProtected()) {
            result = super.handleBackPressed();
        } else {
            navigateToList(1);
            result = true;
        }
        return result;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // These view models are used from bindViews and restoreState on, so they have to be set
        // before onViewCreated.
        antitheftSettings = getViewModel(AntitheftSettings.class);
        contactStore = getViewModel(ItemStore.class);
        contactViewModel = getViewModel(ContactSelectionViewModel.class);
    }

    @Override
    public boolean isSetupFlow() {
        // Several branches depend on this result: the skip button, what happens after adding,
        // after the send prompt and on back.
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setCurrentPage(int position) {
        DeviceAdminHelper2.finishWithResult(this, position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.antitheft_trusted_contact_detail_page;
    }

    @Override
    public void goToNextPage() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void updateState(int index, Object value) {
        DeviceAdminHelper2.sendResult(this, index, value);
    }

    @Override
    public ViewGroup createView(final Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(final Context context) {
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

    public ViewGroup getBottomContainer() {
        // Callers cast this container to ButtonBarHost to reach the save and skip buttons.
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean canGoBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

}
