/*
 * A license information page that binds its views when onViewClicked runs and shows the upgrade
 * text and a buy button. Afterwards, callers can fill the current license text, reveal the buy
 * button or license-key link, or show a promo image.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;

public class LicenseInfoPage extends PaddedFragment {
    public View buyButton;
    public TextView currentLicenseInfo;
    public View infoLayout;
    public View licenseKeyLink;
    public TextView upgradeInfo;

    public LicenseInfoPage() {
        setLayoutResId(R.layout.license_info_partner_deal_page);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Both the license-key link and the buy button use this fragment as their click listener.
        View linkView = view.findViewById(R.id.license_key_link);
        this.licenseKeyLink = linkView;
        linkView.setOnClickListener(this);
        this.infoLayout = view.findViewById(R.id.license_info_layout);
        this.currentLicenseInfo = (TextView) view.findViewById(R.id.current_license_info);
        TextView textView = (TextView) view.findViewById(R.id.upgrade_info);
        this.upgradeInfo = textView;
        // The upgrade text becomes visible here already, before showBuyButton runs.
        textView.setVisibility(0);
        this.upgradeInfo.setText(ResourceUtils.getText(R.string.license_renew_premium_to_enjoy));
        ViewUtils.setTextResourceById(view, R.id.buy_button_header, R.string.premium_renew);
        ViewUtils2.styleButton(view, R.id.buy_button);
        View buttonView = view.findViewById(R.id.buy_button);
        this.buyButton = buttonView;
        buttonView.setOnClickListener(this);
        LocaleUtils.applyLegacyRtl(view);
    }

    public void setLicenseInfo(CharSequence charSequence) {
        // Empty text hides the whole info layout (gone); otherwise the text is set and the layout
        // is shown.
        if (StringUtils.isEmptyChars(charSequence)) {
            this.infoLayout.setVisibility(8);
            return;
        }
        TextView textView = this.currentLicenseInfo;
        if (textView != null) {
            textView.setText(charSequence);
        }
        this.infoLayout.setVisibility(0);
    }

    /**
     * Needs onViewClicked to have run first, because both views are assigned there.
     */
    public void showBuyButton() {
        this.buyButton.setVisibility(0);
        this.upgradeInfo.setVisibility(0);
    }

    public void showLicenseKeyLink() {
        View view = this.licenseKeyLink;
        if (view != null) {
            view.setVisibility(0);
        }
    }

    /**
     * Reveals the promo layout found from the root view, binds the shared promo image, and makes
     * the icon full width with a height that wraps the image.
     */
    public void showPromo() {
        View promoLayout = getRootView().findViewById(R.id.promo_layout);
        promoLayout.setVisibility(0);
        ViewUtils.bindImage(promoLayout, R.id.icon, PaymentProtectionHelper.getInstance().promoImage);
        ImageView imageView = (ImageView) promoLayout.findViewById(R.id.icon);
        imageView.getLayoutParams().width = -1;
        imageView.getLayoutParams().height = -2;
        imageView.requestLayout();
    }
}
