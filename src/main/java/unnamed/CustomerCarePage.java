/*
 * Builds a customer-care screen whose rows, texts and images come from PaymentProtectionHelper's
 * license, config and status source. After the parent's onViewCreated, the page looks up its child
 * views into public fields and then fills the info texts, branding, cross-link rows and phone and
 * email rows in that order. Each row takes its title and subtitle from the config and its
 * visibility from the matching license entry. Clicks route phone rows to the CallHandler view
 * model, the email row to IntentLauncher and the link rows to IntentLauncher2, reading the license
 * again at click time.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems2.megafon.R;

public class CustomerCarePage extends CustomerCarePage2 implements ViewFactory {

    /**
     * The license is read when the row is clicked, so the call uses the current primary phone
     * entry; the entry object itself is passed, not its getValue().
     */
    private void onPrimaryPhoneClick(View view) {
        getViewModel(CallHandler.class).call(PaymentProtectionHelper.getLicense().primaryPhone);
    }

    private void onSecondaryPhoneClick(View view) {
        getViewModel(CallHandler.class).call(PaymentProtectionHelper.getLicense().secondaryPhone);
    }

    /**
     * Static because it uses no page state; only the address comes from the license, and empty
     * strings fill the other three arguments.
     */
    public static void onEmailClick(View view) {
        IntentLauncher
                .sendEmail(PaymentProtectionHelper.getLicense().email.getValue(), "", "", "");
    }

    /**
     * The license string is parsed into a Uri on each click; the A, B and C handlers differ only
     * in which cross-link entry they read.
     */
    public static void onLinkAClick(View view) {
        IntentLauncher2
                .openUri(Uri.parse(PaymentProtectionHelper.getLicense().crossLinkA.getValue()));
    }

    public static void onLinkBClick(View view) {
        IntentLauncher2
                .openUri(Uri.parse(PaymentProtectionHelper.getLicense().crossLinkB.getValue()));
    }

    public static void onLinkCClick(View view) {
        IntentLauncher2
                .openUri(Uri.parse(PaymentProtectionHelper.getLicense().crossLinkC.getValue()));
    }

    @Override
    public boolean isKnowledgeBaseEnabled() {
        // Enabled exactly when the license's knowledge base entry is not marked disabled.
        return !PaymentProtectionHelper.getLicense().knowledgeBase.isDisabled();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first, because every setup call after it reads the view fields that
        // bindViews fills.
        bindViews(view);
        setupInfoTexts();
        setupBranding();
        setupLinkItems();
        setupPhoneItems();
    }

    /**
     * Fills the public view fields by id, so the given view must be the root inflated from the
     * layout that getLayoutId names.
     */
    public final void bindViews(final View view) {
        brandingLogo = view.findViewById(R.id.customer_care_top_promo_branding);
        crossItemA = view.findViewById(R.id.customer_care_dynamic_cross_a);
        crossItemB = view.findViewById(R.id.customer_care_dynamic_cross_b);
        crossItemC = view.findViewById(R.id.customer_care_dynamic_cross_c);
        supportPhoneItem = view.findViewById(R.id.customer_care_support_phone_number);
        supportPhoneSecondItem = view.findViewById(R.id.customer_care_support_phone_number_second);
        supportEmailItem = view.findViewById(R.id.customer_care_support_email);
        noteText = view.findViewById(R.id.customer_care_note);
        infoText = view.findViewById(R.id.customer_care_info);
    }

    public final void setupBranding() {
        if (PaymentProtectionHelper.isEnabled()) {
            // getView2() is cast to BrandingFooter here, so the view it returns must implement it
            // whenever branding is enabled.
            final ImageView footerView = ((BrandingFooter) getView2()).getBrandingLogoView();
            ViewBinder.bindImage(footerView, PaymentProtectionHelper.getStatusSource().footerLogo);
            ViewBinder.bindImage(brandingLogo, PaymentProtectionHelper.getStatusSource().promoLogo);
        } else {
            // With branding off, that view is hidden and neither logo is bound, so brandingLogo
            // keeps whatever the layout gives it.
            getView2().setVisibility(View.GONE);
        }
    }

    public final void setupPhoneItems() {
        // Visibility comes from the license and text from the config; the click listener is set
        // even when the row is hidden.
        ViewBinder.bindMenuItem(supportPhoneItem,
                PaymentProtectionHelper.getConfig().phoneTitle,
                PaymentProtectionHelper.getConfig().phoneSubtitle,
                PaymentProtectionHelper.getLicense().primaryPhone.isVisible());
        supportPhoneItem.setOnClickListener(this::onPrimaryPhoneClick);

        ViewBinder.bindMenuItem(supportPhoneSecondItem,
                PaymentProtectionHelper.getConfig().secondPhoneTitle,
                PaymentProtectionHelper.getConfig().secondPhoneSubtitle,
                PaymentProtectionHelper.getLicense().secondaryPhone.isVisible());
        supportPhoneSecondItem.setOnClickListener(this::onSecondaryPhoneClick);

        ViewBinder.bindMenuItem(supportEmailItem,
                PaymentProtectionHelper.getConfig().emailTitle,
                PaymentProtectionHelper.getConfig().emailSubtitle,
                PaymentProtectionHelper.getLicense().email.isVisible());
        supportEmailItem.setOnClickListener(CustomerCarePage::onEmailClick);
    }

    public final void setupInfoTexts() {
        // Both texts come straight from the config with no visibility flag.
        ViewBinder.bindText(noteText, PaymentProtectionHelper.getConfig().noteText);
        ViewBinder.bindText(infoText, PaymentProtectionHelper.getConfig().infoText);
    }

    public final void setupLinkItems() {
        // Same pattern as the phone rows: title and subtitle from config, visibility from the
        // license, and a static handler per link.
        ViewBinder.bindMenuItem(crossItemA,
                PaymentProtectionHelper.getConfig().crossATitle,
                PaymentProtectionHelper.getConfig().crossASubtitle,
                PaymentProtectionHelper.getLicense().crossLinkA.isVisible());
        crossItemA.setOnClickListener(CustomerCarePage::onLinkAClick);

        ViewBinder.bindMenuItem(crossItemB,
                PaymentProtectionHelper.getConfig().crossBTitle,
                PaymentProtectionHelper.getConfig().crossBSubtitle,
                PaymentProtectionHelper.getLicense().crossLinkB.isVisible());
        crossItemB.setOnClickListener(CustomerCarePage::onLinkBClick);

        ViewBinder.bindMenuItem(crossItemC,
                PaymentProtectionHelper.getConfig().crossCTitle,
                PaymentProtectionHelper.getConfig().crossCSubtitle,
                PaymentProtectionHelper.getLicense().crossLinkC.isVisible());
        crossItemC.setOnClickListener(CustomerCarePage::onLinkCClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_care_main_page_dynamic;
    }

    /**
     * These fields stay null until bindViews runs from onViewCreated.
     */
    public SimpleMenuItemView crossItemA;
    public SimpleMenuItemView crossItemB;
    public SimpleMenuItemView crossItemC;

    public SimpleMenuItemView supportPhoneSecondItem;
    public SimpleMenuItemView supportPhoneItem;
    public SimpleMenuItemView supportEmailItem;

    public ImageView brandingLogo;

    public TextView noteText;
    public TextView infoText;

    @Override
    public ViewGroup createView2(Context context) {
        // Both factory methods hand this page to LayoutFactory, which builds the outer group here
        // and the footer-branded content below.
        return LayoutFactory.createViewGroup(this, context);
    }

    @Override
    public FooterBrandingView createContent(Context context) {
        return LayoutFactory.createView(this, context);
    }
}
