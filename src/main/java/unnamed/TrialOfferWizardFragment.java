/*
 * Shows a startup wizard page that offers either an EIS plan or a trial. A swipeable feature pager
 * lists the selling points of the plan chosen on the subscribe component. onViewCreated wires
 * everything: it sets up that component, hides the right button, turns the left button into Skip,
 * links the slide indicator to the pager, and creates a binder with item data for each plan. Each
 * change of plan swaps the adapter's items and binder and reattaches the adapter. Skip moves to
 * the antivirus-scan section, and once that section reports done the page calls showTitleRes(-1).
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.ems.activation.newgui.common.components.SliderIndicatorComponent;
import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.SubscribeTrialEisButtonComponent;
import com.quanorix.ems2.megafon.R;

public class TrialOfferWizardFragment extends StartupWizardBasePage {
    /**
     * The two binders each supply the item list for one plan and fill page views for it; they are
     * created in onViewCreated, before the selection observer that uses them is registered.
     */
    public TrialOfferBinder mTrialOfferBinder;
    /**
     * One adapter instance is reused for both plans; only its items and binder are swapped.
     */
    public FeaturePagerAdapter mOfferAdapter;
    public ViewPager mFeaturePager;
    public SliderIndicatorComponent mSliderIndicator;
    public SubscribeTrialEisButtonComponent mTrialButton;
    public EisOfferBinder mEisOfferBinder;

    /**
     * A purchase choice reported by the subscribe component leads to showTitleRes(4); the
     * PurchaseInfo itself is not read.
     */
    private void onBuyOptionSelected(PurchaseInfo purchaseInfo) {
        showTitleRes(4);
    }

    private void bindEisOffer(FeaturePagerAdapter.Item item, View view, ListBinding.ListEvent listEvent) {
        this.mEisOfferBinder.bind(item, view);
    }

    private void bindTrialOffer(FeaturePagerAdapter.Item item, View view, ListBinding.ListEvent listEvent) {
        this.mTrialOfferBinder.bind(item, view);
    }

    /**
     * FIRST shows the EIS items; every other choice falls through to the trial items.
     */
    private void onOfferSelectionChanged(SubscribeTrialEisButtonComponent.PlanChoice planChoice) {
        if (planChoice == SubscribeTrialEisButtonComponent.PlanChoice.FIRST) {
            this.mOfferAdapter.setItems(this.mEisOfferBinder.getItems());
            this.mOfferAdapter.setItemBinder((ListBinding.Binder<FeaturePagerAdapter.Item>) (item, view, listEvent) -> bindEisOffer(item, view, listEvent));
            // Setting the adapter again after changing its contents makes the ViewPager rebuild
            // its pages from the new list.
            this.mFeaturePager.setAdapter(this.mOfferAdapter);
            return;
        }
        this.mOfferAdapter.setItems(this.mTrialOfferBinder.getItems());
        this.mOfferAdapter.setItemBinder((ListBinding.Binder<FeaturePagerAdapter.Item>) (item, view, listEvent) -> bindTrialOffer(item, view, listEvent));
        this.mFeaturePager.setAdapter(this.mOfferAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_trial_offer_eis_page;
    }

    @Override
    public boolean handleBackPressed() {
        // When consumesBack is true the press is swallowed; otherwise the parent class handles it.
        return !consumesBack() ? super.handleBackPressed() : true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onLeftClicked() {
        // Skip leads to the antivirus-scan section rather than ending the wizard outright.
        navigateToSection(WizardSettingsSection.ANTIVIRUS_SCAN);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mFeaturePager = (ViewPager) view.findViewById(R.id.feature_pager);
        this.mSliderIndicator = (SliderIndicatorComponent) view.findViewById(R.id.slide_indicator_layout);
        SubscribeTrialEisButtonComponent subscribeTrialEisButtonComponent = (SubscribeTrialEisButtonComponent) view.findViewById(R.id.stb_trial_component);
        this.mTrialButton = subscribeTrialEisButtonComponent;
        // The three strings are passed to the subscribe component's setup; the LiveData it returns
        // reports the user's purchase choice.
        subscribeTrialEisButtonComponent.setup(this, "Wizard upgrade with EIS trial", "Startup wizard trial offer", "MANUAL").observe(this, purchaseInfo -> onBuyOptionSelected(purchaseInfo));
        ((ButtonBarHost) getButtonBar()).getRightButton().setVisibility(8);
        ((ButtonBarHost) getButtonBar()).getLeftButton().setText(R.string.common_skip);
        // Registers the callback before the left button can be pressed, so a completed
        // antivirus-scan section always leads to finishWizard.
        sectionResult(WizardSettingsSection.ANTIVIRUS_SCAN).whenDone(() -> finishWizard());
        // The indicator is tied to the pager before any adapter is set; the adapter arrives on the
        // first plan selection.
        this.mSliderIndicator.setViewPager(this.mFeaturePager);
        this.mOfferAdapter = new FeaturePagerAdapter<>();
        // The trial binder gets the device serial number from the AccountHelper view model. Both
        // binders also take the current time, read when the view is created.
        String accountId = getViewModel(AccountHelper.class).getDeviceSerialNumber();
        this.mEisOfferBinder = new EisOfferBinder(System.currentTimeMillis());
        this.mTrialOfferBinder = new TrialOfferBinder(accountId, System.currentTimeMillis());
        // Tied to the view lifecycle, so plan changes stop being observed once the view is
        // destroyed and start again when it is recreated.
        this.mTrialButton.getSelectedItem().observe(getViewLifecycleOwner(), planChoice -> onOfferSelectionChanged(planChoice));
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void finishWizard() {
        showTitleRes(-1);
    }
}
