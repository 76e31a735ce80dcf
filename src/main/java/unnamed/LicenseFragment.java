/*
 * Shows the license screen: when its content fragment is attached it adds a customer-care item to
 * the list, points the page's listener at this fragment, sets the page text and optional promo and
 * buy button, and always shows a license-key link. Clicks on the support item open customer care,
 * and other item clicks go to the base class. The license-key link opens a key page for the
 * license found by findActiveLicense, and the buy button opens a web address taken from license
 * settings.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.commongui.gui.common.fragments.FragmentView;
import com.quanorix.ems2.megafon.R;

import java.util.Arrays;

public class LicenseFragment extends LicenseBaseFragment {
    public final GuiAction supportItem = MessageFactory.createResolved(0, R.string.customer_care_support_request, ActionRequest.EVERYONE);
    public LicenseInfoPage actionBarHelper = new LicenseInfoPage();

    @Override
    public void onItemClicked(int i) {
        // Any item other than the one added here is left to the base class.
        if (i == this.supportItem.getId()) {
            navigateTo(ActivationPresenter.CUSTOMER_CARE);
        } else {
            super.onItemClicked(i);
        }
    }

    /**
     * Scans every stored LicenseInfo entry and returns the first whose result is
     * licenseKeyActivation. When no entry matches, it returns a new empty ScanSettings rather than
     * null, so LicenseKeyPage always receives an object.
     */
    public final ScanSettings findActiveLicense() {
        ScanSettings scanSettings = new ScanSettings();
        for (ScanSettings scanSettings2 : Scheduler.get(LicenseInfo.class).getAll()) {
            if (scanSettings2.getResult() == ActivationType3.licenseKeyActivation) {
                return scanSettings2;
            }
        }
        return scanSettings;
    }

    @Override
    public void onButtonClicked(int i) {
        // The base class sees every button id first; this class then handles only its two ids.
        super.onButtonClicked(i);
        if (R.id.license_key_link == i) {
            navigateTo(new LicenseKeyPage(findActiveLicense()));
        } else if (R.id.buy_button == i) {
            // The deal web address is passed through replaceImsiHashed along with the
            // webLinkEncodeImsiKey value, and the result is parsed and opened.
            IntentLauncher2.openUri(Uri.parse(findComponent(PlaceholderReplacer.class).replaceImsiHashed(PaymentProtectionHelper.getLicense().activateDealWebSite.getValue(), PaymentProtectionHelper.getLicense().webLinkEncodeImsiKey.getValue())));
        }
    }

    @Override
    public LicenseInfoPage getPage() {
        return this.actionBarHelper;
    }

    public void configureToolbar() {
        getPage().setLicenseInfo((CharSequence) EventBus.request(LicenseStrings.TITLE).get());
        if (PaymentProtectionHelper.getStatusSource().promo.isEnabled()) {
            getPage().showPromo();
        }
        // The buy button appears only when that address is present.
        if (PaymentProtectionHelper.getLicense().activateDealWebSite.isPresent()) {
            getPage().showBuyButton();
        }
        getPage().showLicenseKeyLink();
    }

    @Override
    public void attachContentFragment(FragmentView fragmentView) {
        super.attachContentFragment(fragmentView);
        // The listener is set before configureToolbar so the page's buttons report back to this
        // fragment.
        this.actionBarHelper.setLicenseListener(this);
        getContentFragment().getFragment().setItems(Arrays.asList(this.supportItem), true);
        configureToolbar();
        setTitleResource(R.string.activation_your_license);
    }
}
