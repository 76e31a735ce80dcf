/*
 * Startup wizard page that collects three consent choices as checkboxes, seeded from the fragment
 * arguments in onViewCreated. Both buttons finish the page with result -1 and a ConsentState built
 * from the boxes. The right allow-all button checks all three boxes first, while the left button
 * keeps the current choices. A link in the program label opens the help page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class UserConsentFragment extends StartupWizardBasePage {
    public CheckBox customerExperienceCheckBox;
    public CheckBox feedbackSystemCheckBox;
    public CheckBox marketingCheckBox;

    /**
     * The link text argument is ignored, and each click sends OPEN_HELP_PAGE with HelpPages.ceip
     * on EventBus2.
     */
    public static void openConsentDetails(String str) {
        EventBus2.send(BaseSettings.OPEN_HELP_PAGE, HelpPages.ceip);
    }

    @Override
    public void onRightClicked() {
        this.feedbackSystemCheckBox.setChecked(true);
        // The marketing box is checked even when it is hidden, so allow-all records marketing as
        // ENABLED.
        this.customerExperienceCheckBox.setChecked(true);
        this.marketingCheckBox.setChecked(true);
        onEvent(-1, buildConsent());
    }

    @Override
    public void onLeftClicked() {
        onEvent(-1, buildConsent());
    }

    @NonNull
    public final ConsentState buildConsent() {
        // The first two choices pass as booleans, while marketing maps to a Decision: checked
        // gives ENABLED and unchecked gives NOT_DECIDED rather than any other value.
        return new ConsentState(this.feedbackSystemCheckBox.isChecked(), this.customerExperienceCheckBox.isChecked(), this.marketingCheckBox.isChecked() ? ConsentState.Decision.ENABLED : ConsentState.Decision.NOT_DECIDED);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.feedbackSystemCheckBox = view.findViewById(R.id.feedback_system_checkbox);
        // requireArguments throws if the fragment has no arguments, and a missing boolean key
        // reads as false.
        this.feedbackSystemCheckBox.setChecked(requireArguments().getBoolean("BUNDLE_KEY_LIVE_GRID_FEEDBACK_SYSTEM_ENABLED"));
        this.customerExperienceCheckBox = view.findViewById(R.id.customer_experience_program_checkbox);
        this.customerExperienceCheckBox.setChecked(requireArguments().getBoolean("BUNDLE_KEY_CUSTOMER_EXPERIENCE_PROGRAM_ENABLED"));
        AnimationUtils2.setRtfText((TextView) view.findViewById(R.id.customer_experience_program_label), R.string.allow_customer_experience_improvement_program_detail, (str) -> UserConsentFragment.openConsentDetails(str));
        this.marketingCheckBox = view.findViewById(R.id.marketing_notifications_checkbox);
        // Visibility and checked state come from separate keys, so a hidden box can still start
        // checked and still feed buildConsent.
        this.marketingCheckBox.setVisibility(requireArguments().getBoolean("BUNDLE_KEY_MARKETING_NOTIFICATIONS_LAYOUT_VISIBLE", false) ? View.VISIBLE : View.GONE);
        this.marketingCheckBox.setChecked(requireArguments().getBoolean("BUNDLE_KEY_MARKETING_NOTIFICATIONS_ENABLED", false));
        setupTexts();
        setupButtons();
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void setupButtons() {
        ((ButtonBarHost) getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.user_consent_allow_all));
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setLeftButtonText(ResourceUtils.getString(R.string.common_next));
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(true);
    }

    public final void setupTexts() {
        getTitleView().setText(ResourceUtils.getString(R.string.startup_user_consent));
        // Only the title is shown; the base page's description and detail views are hidden.
        getDescriptionView().setVisibility(View.GONE);
        getDetailView().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_user_consent_page;
    }
}
