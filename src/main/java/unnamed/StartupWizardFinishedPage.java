/*
 * Shows the last page of the startup wizard; its text and header depend on promo code, license,
 * trial and account state read from StartupWizardViewModel. onCreate obtains the view model and
 * onViewCreated builds the page config from it, so that order is required. The right button,
 * labeled to start the first scan, requests the antivirus scan section, and that section's finish
 * listener ends the wizard; the left button is hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.promocodes.newgui.components.PromoCodeComponent;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

public class StartupWizardFinishedPage extends StartupWizardBasePage {
    /**
     * Taken from ViewIdGenerator once, when the class loads, and used as the request code when the
     * promo code component is attached.
     */
    public static final int PROMO_CODE_REQUEST_CODE = ViewIdGenerator.nextId();
    public StartupWizardViewModel wizardModel;

    @Override
    public boolean handleBackPressed() {
        // Back is consumed whenever consumesBack() is true; otherwise the base page handles it.
        if (!consumesBack()) {
            return super.handleBackPressed();
        }
        return true;
    }

    @Override
    public void onRightClicked() {
        handlePermissionRequest(WizardSettingsSection.ANTIVIRUS_SCAN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_finished_page;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wizardModel = getViewModel(StartupWizardViewModel.class);
    }

    public WizardPageConfig buildPageConfig() {
        PromoCardBuilder b = new PromoCardBuilder();

        // The checks run in priority order: a promo code wins over an active license, which wins
        // over an active trial. For a license or trial, a connected account picks the with-account
        // variant, and with none of these the default config is used.
        if (wizardModel.hasPromoCode()) {
            return b.promoCode(wizardModel.getPromoCode()).build();
        } else if (wizardModel.isLicenseActive()) {
            if (wizardModel.isAccountConnected()) {
                return b.licenseWithAccount().build();
            } else {
                return b.license().build();
            }
        } else if (wizardModel.isTrialActive()) {
            if (wizardModel.isAccountConnected()) {
                return b.trialWithAccount().build();
            } else {
                return b.trial().build();
            }
        } else {
            return b.defaultConfig().build();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WizardPageConfig pageConfig = buildPageConfig();

        getTitleView().setText(pageConfig.getTitle());
        getDescriptionView().setText(pageConfig.getDescription());
        applyPageConfig(pageConfig);
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.startup_wizard_start_first_scan));
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);

        getSectionLauncher(WizardSettingsSection.ANTIVIRUS_SCAN).setOnFinishedListener(this::finishWizard);

        LocaleUtils.applyLegacyRtl(view);
    }

    public final void addPromoCodeComponent() {
        PromoCodeResult promoCodeResult = wizardModel.getPromoCodeResult();
        PageComponent promoCodeComponent = new PromoCodeComponent(getPageContext(), promoCodeResult);
        promoCodeComponent.attach(this, PROMO_CODE_REQUEST_CODE);

        ViewGroup middleLayout = requireRootView().findViewById(R.id.startup_wizard_main_content);
        // Index 0 makes the promo code component the first child of the main content.
        // requireRootView works only once the view exists, which holds because this is reached
        // from onViewCreated.
        middleLayout.addView(promoCodeComponent, 0);
    }

    public final void finishWizard() {
        showTitleRes(-1);
    }

    public final void applyPageConfig(@NonNull WizardPageConfig pageConfig) {
        // -2 means the page shows the promo code component instead of a header image
        if (pageConfig.getImageRes() == -2) {
            addPromoCodeComponent();
        } else {
            getHeaderImage().setVisibility(View.VISIBLE);
            getHeaderImage().setImageResource(pageConfig.getImageRes());
        }
    }
}
