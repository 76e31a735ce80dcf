/*
 * Edits the registration and consent form in settings. The form object is created lazily, bound on
 * view creation and filled with the country list, the stored attributes and, for unregistered
 * users, the stored account email. On save, each stored attribute is mapped to a field and value
 * pair read from the form, and the list is written to REGISTRATION_DATA.
 */
package unnamed;

import android.util.Pair;

import com.quanorix.commongui.gui.common.fragments.FragmentView;
import com.quanorix.framework.commands.Handler;

import java.util.LinkedList;
import java.util.List;

public class ConsentSettingsFragment extends BaseSettingsPage {

    public AccountDetailsFragment consentData;

    @Override
    public final AccountDetailsFragment getConsentData() {
        if (consentData == null) {
            consentData = createConsentData();
        }

        return consentData;
    }

    /**
     * Overridable factory for the lazily created form.
     */
    public AccountDetailsFragment createConsentData() {
        return new AccountDetailsFragment(DialogStyle.DEFAULT);
    }

    @Override
    public void onViewCreated(FragmentView fragmentView) {
        super.onViewCreated(fragmentView);

        // The country options are set before binding, and the stored attributes are loaded after
        // binding.
        setTitle(ResourceIds5.CONSENT_SETTINGS_TITLE);

        updateCountry();

        consentData.bind(this);

        onConsentsUpdated(getLibrary(SettingsLibrary.class).get(SecuritySettings.blockedListKey));

        if (!consentData.isRegistered()) {
            AccountHelper accountHelper = getComponent(AccountHelper.class);
            consentData.setEmail(accountHelper.getStoredAccount());
        }
    }

    public final void updateCountry() {
        // The list includes a choose-one entry; the country matching the provider's code is
        // preselected.
        List<CountryCatalog.Country> options = CountryCatalog.createCountryListWithChooseOne();
        CountryCodeProvider catalog = getComponent(CountryCodeProvider.class);
        CountryCatalog.Country selected = CountryCatalog.findCountry(options, catalog.getCountryCode());
        consentData.setCountryOptions(options, selected);
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${899}")
    public void onConsentsUpdated(List<RegistrationAttribute> registrationAttributes) {
        consentData.setAccountData(registrationAttributes);
    }

    @Override
    public void onRefreshRequested(int result) {
        // Only the save button persists the form; the superclass is called for every result.
        if (result == ResourceIds.BUTTON_SAVE) {
            SettingsLibrary settingsLibrary = getLibrary(SettingsLibrary.class);
            List<Pair<FormField, String>> consentPairs = collectConsentPairs();
            settingsLibrary.set(ISettings.REGISTRATION_DATA, consentPairs);

            showSavedFeedback();
        }

        super.onRefreshRequested(result);
    }

    /**
     * One pass over the stored attributes. Example: EMAIL and CONFIRM_EMAIL both take the EMAIL
     * field's value. COUNTRY uses the selected item's ISO code, or the provider's code when there
     * is no editor. Either of the two notification types writes both checkbox pairs, so a list
     * that holds both types gets each pair twice.
     */
    public final List<Pair<FormField, String>> collectConsentPairs() {
        List<Pair<FormField, String>> consentPairs = new LinkedList<>();
        AccountDetailsFragment fragment = getConsentData();
        List<RegistrationAttribute> consentList = fragment.getCountries();
        for (RegistrationAttribute attribute : consentList) {
            switch (attribute.getType()) {
                case EMAIL:
                case CONFIRM_EMAIL: {
                    String email = consentData.getFieldValue(FormField.EMAIL);
                    consentPairs.add(new Pair<>(attribute.getType(), email));
                    break;
                }
                case COUNTRY: {
                    CountryCodeProvider catalog = getComponent(CountryCodeProvider.class);
                    String countryCode = catalog.getCountryCode();
                    ItemSelectorHolder countryEditor = (ItemSelectorHolder) consentData.getFieldEditor(FormField.COUNTRY);
                    if (countryEditor != null) {
                        CountryCatalog.Country selectedItem = (CountryCatalog.Country) countryEditor.getSelectedItem();
                        countryCode = selectedItem.getIsoCode();
                    }
                    consentPairs.add(new Pair<>(FormField.COUNTRY, countryCode));
                    break;
                }
                case CONFIRM_EMAIL_NEWS:
                case CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS: {
                    addValidityPair(consentPairs, FormField.CONFIRM_EMAIL_NEWS);
                    addValidityPair(consentPairs, FormField.CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS);
                    break;
                }
                default: {
                    addConsentValue(consentPairs, attribute.getType());
                    break;
                }
            }
        }
        return consentPairs;
    }

    public final void addConsentValue(List<Pair<FormField, String>> consentPairs, FormField attributeId) {
        String value = consentData.getFieldValue(attributeId);
        consentPairs.add(new Pair<>(attributeId, value));
    }

    /**
     * Gives "1" when the editor exists and is unchecked, and "0" when it is checked or missing.
     */
    public final void addValidityPair(List<Pair<FormField, String>> consentPairs, FormField attributeId) {
        CheckBoxSettingItem check = (CheckBoxSettingItem) consentData.getFieldEditor(attributeId);
        String value = check != null && !check.isChecked() ? "1" : "0";
        consentPairs.add(new Pair<>(attributeId, value));
    }

    public void showSavedFeedback() {
        // Feedback is shown only while the page is visible.
        if (isShown()) {
            showFeedback(ConnectionState.SAVED);
        }
    }

    @Override
    public Object getPlaceholderValue() {
        ActivityLogger.getInstance().forClass(ConsentSettingsFragment.class).logError("${970}");
        return null;
    }
}
