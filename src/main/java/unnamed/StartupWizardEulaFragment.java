/*
 * Builds the first startup-wizard page: a welcome title, a description whose EULA and
 * privacy-policy spans are clickable, and country and language pickers, with only the right-hand
 * button shown. onCreate fetches the language and country view models, and onViewCreated reads
 * them to fill the pickers, so that order must hold. Picker taps open selection dialogs as child
 * fragments with request codes 100 (language) and 101 (country), which onActivityResult matches to
 * store a chosen locale or refresh the country label. Locale changes published by the language
 * repository are observed and routed to clearPendingSelection.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraSpinnerLikeTextView;
import com.quanorix.ems2.megafon.R;

public class StartupWizardEulaFragment extends StartupWizardBasePage {
    public ChooseOptionViewModel countryProvider;

    public AuraSpinnerLikeTextView countrySpinner;
    public AuraSpinnerLikeTextView languageSpinner;

    public LanguageRepository languageRepository;
    /**
     * Handed to LinkSpanHelper so taps on the description's spans arrive here with their link key.
     */
    public final StringCallback linkClickListener = this::onEulaLinkClicked;

    public StartupWizardEulaFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_accept_eula_page;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    private void onCountryClicked(View view) {
        // Request code 101 sends the result to the country branch of onActivityResult.
        new CountrySelectDialog().attachChildFragment(this, 101);
    }

    private void onLanguageClicked(View view) {
        // Request code 100 sends the result to the language branch of onActivityResult.
        LanguageSelectionDialog.newInstance(languageRepository.getCurrentLocaleCode())
                .attachChildFragment(this, 100);
    }

    public final void onEulaLinkClicked(String link) {
        // Link keys other than these two are ignored.
        if ("EULA".equals(link)) {
            showTitleRes(1);
        } else if ("PRIVACY_POLICY".equals(link)) {
            EventBus2.send(BaseSettings.OPEN_HELP_PAGE, HelpPages.PRIVACY_POLICY);
        }
    }

    @Override
    public void onRightClicked() {
        showTitleRes(-1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSpinners(view);
        setupWelcomeText();
        configureButtons();

        LocaleUtils.applyLegacyRtl(view);
    }

    public final void setupSpinners(View view) {
        countrySpinner = view.findViewById(R.id.spinner_country);
        countrySpinner.setOnClickListener(this::onCountryClicked);
        countrySpinner.setText(ResourceUtils.getString(countryProvider.getCountryNameRes()));

        languageSpinner = view.findViewById(R.id.spinner_language);
        // With exactly one available locale the picker and its label are hidden and get no click
        // listener; zero or several locales leave it shown.
        if (languageRepository.getAvailableLocaleCodes().size() == 1) {
            languageSpinner.setVisibility(View.GONE);
            view.findViewById(R.id.spinner_language_label).setVisibility(View.GONE);
        } else {
            languageSpinner.setOnClickListener(this::onLanguageClicked);
            languageSpinner.setText(ResourceUtils.getString(languageRepository.getSelectedLocale()));
        }
    }

    public final void setupWelcomeText() {
        getTitleView().setText(ResourceUtils.getString(R.string.startup_wizard_welcome));

        LinkSpanHelper linkSpanHelper = new LinkSpanHelper();
        // Defaults must be set before collectLinks so the spans it builds carry the listener.
        linkSpanHelper.setDefaults(linkClickListener);
        SpannableString richText = linkSpanHelper.collectLinks(new SpannableString(ResourceUtils.getStyledText(R.string.eula_and_privacy_accept_v2)));

        getDescriptionView().setText(richText);
        // Without LinkMovementMethod the clickable spans would not respond to taps.
        getDescriptionView().setMovementMethod(LinkMovementMethod.getInstance());
        getDetailView().setVisibility(View.GONE);
    }

    public final void configureButtons() {
        ((ButtonBarHost) getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.common_next));
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing; a language result without a data bundle is
        // also dropped.
        if (Activity.RESULT_OK == resultCode) {
            if (100 == requestCode) {
                if (data != null) {
                    String languageLocale = data.getString("KEY_SELECTED_LOCAL_CODE");
                    languageRepository.setLocale(languageLocale);
                }
            } else if (101 == requestCode) {
                // The label is re-read from the shared view model rather than from the result
                // bundle.
                countrySpinner.setText(ResourceUtils.getString(countryProvider.getCountryNameRes()));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languageRepository = getViewModel(LanguageRepository.class);
        // The observer is bound to this fragment's lifecycle, and each emitted locale code runs
        // clearPendingSelection.
        languageRepository.getLocaleChanges().observe(this, StartupWizardEulaFragment::clearPendingSelection);

        countryProvider = getViewModel(ChooseOptionViewModel.class);
    }

    public static void clearPendingSelection(String selection) {
        // The emitted locale code is not used; the navigator always receives null.
        PageNavigator.changeLanguage(null);
    }
}
