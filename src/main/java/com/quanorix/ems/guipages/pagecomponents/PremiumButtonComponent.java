/*
 * Shows an upgrade button whose label and styling follow two PremiumModel streams. Pricing decides
 * whether the button is visible and what it says. Special-offer resources set its background,
 * padding and text color. onAttachContext obtains the model and subscribes both observers.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.LifecycleHolder;
import unnamed.PremiumModel;
import unnamed.PurchaseChannel;
import unnamed.ResourceUtils;
import unnamed.SpecialOfferResources;
import unnamed.StringUtils;

public class PremiumButtonComponent extends PageComponent {

    public TextView upgradeButton = findViewById(R.id.btn_upgrade);
    public PremiumModel premiumModel;

    public PremiumButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, Context context) {
        super.onAttachContext(lifecycleHolder, context);
        premiumModel = obtainViewModel(PremiumModel.class);
        observeState(lifecycleHolder);
    }

    @Override
    public int getLayout() {
        return R.layout.premium_button_component;
    }

    public final void observeState(LifecycleHolder lifecycleHolder) {
        premiumModel.getPricing().observe(lifecycleHolder, this::applyPricing);
        premiumModel.getSpecialOffer().observe(lifecycleHolder, this::setConfig);
    }

    /**
     * A null pair or the NONE channel hides the component. Otherwise, first is the discount
     * percent and second is the purchase channel.
     */
    private void applyPricing(Pair<Integer, PurchaseChannel> pair) {
        if (pair == null || pair.second == PurchaseChannel.NONE) {
            hide();
        } else {
            showPrice(pair.first, pair.second);
        }
    }

    /**
     * The horizontal margin goes on the left and right sides, and the half inner margin on the top
     * and bottom.
     */
    private void setConfig(SpecialOfferResources specialOfferResources) {
        upgradeButton.setBackgroundResource(specialOfferResources.getBackgroundDrawableId());
        int verticalPadding = ResourceUtils.getDimen(R.dimen.page_content_inner_margin_half);
        int horizontalPadding = ResourceUtils.getDimen(R.dimen.activity_horizontal_margin);
        upgradeButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        upgradeButton.setTextColor(ResourceUtils.getColor(specialOfferResources.getTextColorId()));
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The trial channel always shows the free-trial text. Other channels show the discount text
     * only for a positive percent, e.g. 20 fills the discount format with 20; zero or less shows
     * the plain upgrade text. The component becomes visible in every case.
     */
    public void showPrice(int discountPercentage, PurchaseChannel purchaseChannel) {
        switch (purchaseChannel) {
            case GP_TRIAL_SUBS:
                upgradeButton.setText(R.string.trial_thirty_days_free);
                break;
            default:
                if (discountPercentage > 0) {
                    String format = getResources().getString(R.string.discount_off);
                    upgradeButton.setText(StringUtils.format(format, discountPercentage));
                } else {
                    upgradeButton.setText(R.string.upgrade);
                }
                break;
        }

        setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        upgradeButton.setOnClickListener(onClickListener);
    }
}
