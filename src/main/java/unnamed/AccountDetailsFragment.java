/*
 * Shows an account form whose fields, sections and save button follow a list of registration
 * attributes. initView fills fieldEditors, one editor per FormField, and binds each to the view.
 * After that, setAccountData passes each attribute's mandatory flag and value to the matching
 * editor, shows only the sections that received an attribute, and revalidates. Every text edit or
 * country pick calls validateForm through the two listener fields, and validateForm turns the save
 * action on or off. saveState and loadState hand the editors' values to the state writer or
 * reader, so editors must exist before state is saved or loaded.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment for account details.
 */
public class AccountDetailsFragment extends RecyclerViewFragment {

    /**
     * Given to every text editor, so each edit reruns validation and the save button reflects the
     * current input.
     */
    public final ChangeListener fieldChangeListener = new ChangeListener() {
        @Override
        public void onChanged() {
            validateForm();
        }
    };

    /**
     * Used only by the country selector; the selection id and value are ignored here because
     * validateForm reads the value back from the editor.
     */
    public final ValueCallback3<Object> valueChangeListener = new ValueCallback3<Object>() {
        @Override
        public void onSelected(int id, Object selected) {
            validateForm();
        }
    };

    // Attribute types shown in the name section
    public final Set<FormField> nameFieldTypes = new HashSet<>(Arrays.asList(FormField.FNAME, FormField.LNAME));
    /**
     * Null until initView runs; setAccountData shows it only if at least one attribute has a type
     * in nameFieldTypes.
     */
    public View firstNameView;
    // Attribute types shown in the contact section
    public final Set<FormField> contactFieldTypes = new HashSet<>(Arrays.asList(FormField.COMPANY_NAME, FormField.PNUMB, FormField.EMAIL,
            FormField.CONFIRM_EMAIL, FormField.ADDRESS1, FormField.ADDRESS2, FormField.CITY, FormField.ZIP, FormField.COUNTRY, FormField.STATE, FormField.NOTE));
    /**
     * Shown only if at least one attribute has a type in contactFieldTypes.
     */
    public View companyView;
    // Attribute types shown in the confirmation section
    public final Set<FormField> confirmationFieldTypes = new HashSet<>(Arrays.asList(FormField.CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS, FormField.CONFIRM_EMAIL_NEWS));
    // Map of available attribute types to corresponding field editors
    public Map<FormField, FieldEditor> fieldEditors = new HashMap<>();
    // Save button
    public View saveButton;
    /**
     * Holds the two checkbox editors and follows confirmationFieldTypes in the same way.
     */
    public View confirmationView;
    // Attributes set up for the account form
    public List<RegistrationAttribute> countries;

    /**
     * Stores the layout id so the base fragment inflates that layout.
     */
    public AccountDetailsFragment(int layoutResourceId) {
        setLayoutId(layoutResourceId);
    }

    /**
     * Each editor writes its own value under its StateKey before the base state is written.
     */
    @Override
    public void saveState(StateWriter<StateKey> operation) {
        for (FieldEditor item : fieldEditors.values()) {
            item.saveState(operation);
        }
        super.saveState(operation);
    }

    /**
     * Mirrors saveState: the editors read their values back first, then the base state is
     * restored.
     */
    @Override
    public void loadState(StateReader<StateKey> operation) {
        for (FieldEditor item : fieldEditors.values()) {
            item.loadState(operation);
        }
        super.loadState(operation);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(ResourceIds.formContainer);
        firstNameView = view.findViewById(ResourceIds.nameSection);
        companyView = view.findViewById(ResourceIds.contactSection);
        confirmationView = view.findViewById(ResourceIds.confirmationSection);
        // Initialize save button
        saveButton = view.findViewById(ResourceIds.saveButton);
        // The fragment itself handles the click, so it must implement the listener type that
        // setOnClickListener expects.
        saveButton.setOnClickListener(this);
        // Starts disabled and stays so until validateForm finds every mandatory field valid.
        saveButton.setEnabled(false);
        view.findViewById(ResourceIds.formDetails);
        // Initialize field editors
        fieldEditors.put(FormField.FNAME, new TextFieldEditor(fieldChangeListener, ResourceIds.firstNameField, ResourceIds5.firstNameLabel, StateKey.FIRST_NAME));
        fieldEditors.put(FormField.LNAME, new TextFieldEditor(fieldChangeListener, ResourceIds.lastNameField, ResourceIds5.lastNameLabel, StateKey.LAST_NAME));
        fieldEditors.put(FormField.COMPANY_NAME, new TextFieldEditor(fieldChangeListener, ResourceIds.companyNameField, ResourceIds5.companyNameLabel, StateKey.COMPANY_NAME));
        fieldEditors.put(FormField.EMAIL, new TextFieldEditor(fieldChangeListener, ResourceIds.emailField, ResourceIds5.emailLabel, StateKey.ACTIVATION_EMAIL));
        fieldEditors.put(FormField.PNUMB, new TextFieldEditor(fieldChangeListener, ResourceIds.personNumbersField, ResourceIds5.personNumbersLabel, StateKey.PERSON_NUMBERS));
        fieldEditors.put(FormField.ADDRESS1, new TextFieldEditor(fieldChangeListener, ResourceIds.address1Field, ResourceIds5.address1Label, StateKey.ADDRESS_1));
        fieldEditors.put(FormField.ADDRESS2, new TextFieldEditor(fieldChangeListener, ResourceIds.address2Field, ResourceIds5.address2Label, StateKey.ADDRESS_2));
        fieldEditors.put(FormField.CITY, new TextFieldEditor(fieldChangeListener, ResourceIds.cityField, ResourceIds5.cityLabel, StateKey.CITY));
        fieldEditors.put(FormField.ZIP, new TextFieldEditor(fieldChangeListener, ResourceIds.zipField, ResourceIds5.zipLabel, StateKey.ZIP));
        // Country is the only selector. validateForm and setCountryOptions cast this entry to
        // ItemSelectorHolder, so replacing it with another editor type would fail those casts.
        fieldEditors.put(FormField.COUNTRY, new ItemSelectorHolder<>(ResourceIds.countryField, ResourceIds5.countryLabel, StateKey.COUNTRY, valueChangeListener));
        fieldEditors.put(FormField.STATE, new TextFieldEditor(fieldChangeListener, ResourceIds.stateField, ResourceIds5.stateLabel, StateKey.STATE));
        fieldEditors.put(FormField.NOTE, new TextFieldEditor(fieldChangeListener, ResourceIds.noteField, ResourceIds5.noteLabel, StateKey.NOTE));
        // The two checkbox editors are built without a change listener here, unlike the text and
        // selector editors.
        fieldEditors.put(FormField.CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS, new CheckBoxSettingItem(ResourceIds.licenseNotificationsCheckbox, ResourceIds5.licenseNotificationsLabel, StateKey.CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS));
        fieldEditors.put(FormField.CONFIRM_EMAIL_NEWS, new CheckBoxSettingItem(ResourceIds.emailNewsCheckbox, ResourceIds5.emailNewsLabel, StateKey.CONFIRM_EMAIL_NEWS));
        // Bind field controls if any
        for (FieldEditor item : fieldEditors.values())
            item.bind(view);
    }

    /**
     * Starts from whether attributes are loaded, clears the flag on the first mandatory attribute
     * whose field is invalid, then clears it if the country still shows the placeholder. For
     * example, a mandatory EMAIL with an invalid editor disables save even when the other fields
     * are fine.
     */
    @Override
    public void validateForm() {
        // Without attributes the button stays disabled
        boolean enable = countries != null;
        // First check for mandatory fields
        if (countries != null) {
            for (RegistrationAttribute item : countries) {
                // isFieldValid returns true for a type with no editor, so a mandatory attribute
                // without a matching control never blocks saving.
                if (item.isMandatory() && !isFieldValid(item.getType())) {
                    enable = false;
                    break;
                }
            }
        }
        // Disable the button while the "no country selected" entry is chosen
        if (fieldEditors.containsKey(FormField.COUNTRY)) {
            // The value is compared with the localized "no country selected" string, so the
            // placeholder must be exactly that text for this check to work.
            ItemSelectorHolder control = (ItemSelectorHolder) fieldEditors.get(FormField.COUNTRY);
            if (control != null)
                enable = enable && !ResourceUtils.getString(ResourceIds5.noCountrySelected).equals(control.getValue());
        }
        // Enable or disable button
        setActionEnabled(enable);
    }

    /**
     * Returns an empty string rather than null when the type has no editor.
     */
    public String getFieldValue(FormField type) {
        return fieldEditors.containsKey(type) ? fieldEditors.get(type).getValue() : "";
    }

    /**
     * Needs initView to have run, since it reads the COUNTRY editor from the map. It fills the
     * picker first and then selects the given country.
     */
    public void setCountryOptions(List<CountryCatalog.Country> items, CountryCatalog.Country country) {
        ItemSelectorHolder control = (ItemSelectorHolder) fieldEditors.get(FormField.COUNTRY);
        control.getItemPicker().setItems(items);
        control.getItemPicker().selectItem(country);
    }

    /**
     * Keeps the list for later validation, sets up each attribute that has an editor, and sets
     * each section's visibility from whether any of that section's types appeared. Attributes
     * without an editor are skipped and don't make a section visible.
     */
    public void setAccountData(List<RegistrationAttribute> data) {
        // Initialize name fields type
        boolean hasNameValues = false;
        boolean hasCompanyValues = false;
        boolean hasConfirmationValues = false;
        // Stored before the loop so the validateForm call at the end sees the new attributes.
        countries = data;
        // Enable and initialize field editors
        for (RegistrationAttribute item : data) {
            if (fieldEditors.containsKey(item.getType())) {
                FieldEditor fieldEditor = fieldEditors.get(item.getType());
                // The first argument is always true here; the editor receives the attribute's
                // mandatory flag and its initial value.
                fieldEditor.setup(true, item.isMandatory(), item.getValue());
                if (nameFieldTypes.contains(item.getType()))
                    hasNameValues = true;
                if (contactFieldTypes.contains(item.getType()))
                    hasCompanyValues = true;
                // A type can match more than one set; the three checks are independent.
                if(confirmationFieldTypes.contains(item.getType()))
                    hasConfirmationValues=true;
            }
        }
        // Show/hide name and contact field groups
        ViewUtils.setVisible(firstNameView, hasNameValues);
        ViewUtils.setVisible(companyView, hasCompanyValues);
        ViewUtils.setVisible(confirmationView, hasConfirmationValues);
        // Revalidates after every editor has been given its new value.
        validateForm();
    }

    /**
     * Does nothing when no EMAIL editor was created.
     */
    public void setEmail(String email) {
        if (fieldEditors.containsKey(FormField.EMAIL))
            fieldEditors.get(FormField.EMAIL).setValue(email);
    }

    /**
     * Returns null for a type that has no editor.
     */
    public FieldEditor getFieldEditor(FormField type) {
        return fieldEditors.get(type);
    }


    /**
     * Returns the attribute list last passed to setAccountData, or null before that call.
     */
    public List<RegistrationAttribute> getCountries() {
        return countries;
    }

    /**
     * A type with no editor counts as valid.
     */
    public final boolean isFieldValid(FormField type) {
        return fieldEditors.containsKey(type) ? fieldEditors.get(type).isValid() : true;
    }

}
