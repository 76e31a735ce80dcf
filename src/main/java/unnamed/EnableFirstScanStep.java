/*
 * Startup wizard page that offers the first antivirus scan, with its content chosen from
 * subscription state. onCreate resolves the SubscriptionState that buildPageModel reads, so it
 * must run before onViewCreated. onViewCreated builds the model and fills the title, the
 * description, and either a header image or a promo code component. The right button marks the
 * antivirus scan section done, and once that section's feature is granted the page calls
 * dismissWithCancel.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems.promocodes.newgui.components.PromoCodeComponent;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

public class EnableFirstScanStep extends StartupWizardBasePage {

    /**
     * Shared request code handed to the promo code component when it attaches; it is drawn from
     * ViewIdGenerator once, when the class is initialized.
     */
    public static final int requestCode = ViewIdGenerator.nextId();

    public ViewGroup imagePlaceholder;
    /**
     * buildPageModel and addPromoCodeComponent both dereference this, so it has to be resolved
     * before the view is built.
     */
    public SubscriptionState wizardState;

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_enable_first_scan_page;
    }

    @Override
    public void onRightClicked() {
        setSectionDone(WizardSettingsSection.ANTIVIRUS_SCAN);
    }

    /**
     * Conditions are checked in a fixed order: an available feature wins over online, and online
     * wins over metered. With none of them true, the plain premium card is used. For example,
     * offline and metered with a license gives the highlighted premium card, while offline and
     * metered without one gives the trial card.
     */
    public PageModel buildPageModel() {
        PromoCardBuilder cb = new PromoCardBuilder();

        if (wizardState.isFeatureAvailable()) {
            return cb.asReferral(wizardState.isSyncDue()).build();
        } else if (wizardState.isOnline()){
            return wizardState.hasLicense() ? cb.asPremiumMany().build() : cb.asPremiumEnjoy().build();
        } else if (wizardState.isMetered()) {
            return wizardState.hasLicense() ? cb.asPremiumHighlighted().build() : cb.asTrial().build();
        } else {
            return cb.asPremium().build();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imagePlaceholder = (ViewGroup) view.findViewById(R.id.fl_image_placeholder);

        final PageModel m = buildPageModel();
        getTitleView().setText(m.getTitle());
        getDescriptionView().setText(m.getDescription());
        // Runs after the text is set; for a promo code model it inserts the component into the
        // activity's main content instead of showing the header image.
        applyPageModel(m);

        imagePlaceholder.setVisibility(View.VISIBLE);

        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.startup_wizard_start_first_scan));
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);

        // Once the antivirus scan section is granted, the page reacts through dismissWithCancel.
        getSectionFeature(WizardSettingsSection.ANTIVIRUS_SCAN).whenGranted(this::dismissWithCancel);
        LayoutDirectionHelper.applyLegacyRtl(view);
    }

    public final void addPromoCodeComponent() {
        PromoCodeResult promoCode = wizardState.getSubscription();
        PageComponent component = new PromoCodeComponent(getContext(), promoCode);
        // Attaches with the shared requestCode; the next line then adds it at index 0, making it
        // the first child of the activity's main content container, so the page must already be
        // attached to an activity.
        component.attach(this, requestCode);
        ((ViewGroup) getActivity().findViewById(R.id.startup_wizard_main_content)).addView(component, 0);
    }

    public final void dismissWithCancel() {
        showTitleRes(-1);
    }

    public final void applyPageModel(final PageModel m) {
        // An image resource of -2 swaps the header image for the promo code component; any other
        // value is passed directly to setImageResource.
        if (m.getImageRes() == -2) {
            addPromoCodeComponent();
        } else {
            getHeaderImage().setVisibility(View.VISIBLE);
            getHeaderImage().setImageResource(m.getImageRes());
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Back is swallowed whenever consumesBack() is true; otherwise the base page decides.
        return consumesBack() ? true : super.handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here, before onViewCreated, because buildPageModel reads it while the view is
        // being set up.
        wizardState = resolveComponent(SubscriptionState.class);
    }

    @Override
    public boolean showBackButton() {
        // The left button is also hidden in onViewCreated, so back navigation goes only through
        // handleBackPressed.
        return false;
    }

}
