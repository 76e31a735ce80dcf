/*
 * Shows a premium-upgrade promo block whose look switches among a default, a free-trial and a
 * store-offer theme. On attach it looks up its views, paints the default theme, then observes the
 * promo channel from PremiumPromoViewModel. Each emitted PurchaseChannel picks a theme or hides
 * the block. The offer theme also reads the current status value and observes SKU details, and
 * fills a percentage discount tag when a SKU id matches the status label. Every show method relies
 * on the view fields filled in onAttached.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buypromocomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.ColorUtils;
import unnamed.ConnectedViewModelHost;
import unnamed.StatusViewModel2;
import unnamed.DiscountCalculator;
import unnamed.LifecycleHolder;
import unnamed.PremiumPromoViewModel;
import unnamed.PurchaseChannel;
import unnamed.ResourceUtils;

public class UpgradeToPremiumComponent extends PageComponent {

    public ViewGroup promoLayout;
    public ViewGroup premiumButton;
    public TextView premiumTitle;
    public TextView firstButtonHeader;
    public TextView discountTag;
    /**
     * One slot per tick image, iv_tick1 to iv_tick7, and the nine table rows in the next field.
     * applyTheme walks both arrays whole, so every slot must be filled before it runs.
     */
    public ImageView[] ticks = new ImageView[7];
    public TableRow[] rows = new TableRow[9];


    public UpgradeToPremiumComponent(@NonNull Context context) {
        this(context, null);
    }

    public UpgradeToPremiumComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeToPremiumComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attach(@NonNull LifecycleHolder lifecycle, int flags) {
        super.attach(lifecycle, flags);
    }

    @Override
    public int getLayout() {
        return R.layout.upgrade_to_premium_component;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycle) {
        super.onAttached(lifecycle);
        promoLayout = findViewById(R.id.subscribe_promo_layout);

        discountTag = findViewById(R.id.discount_tag);
        premiumButton = findViewById(R.id.upgrade_to_premium_button);
        premiumTitle = findViewById(R.id.tv_premium_title);
        firstButtonHeader = findViewById(R.id.subscribe_first_button_header);

        ticks[0] = findViewById(R.id.iv_tick1);
        ticks[1] = findViewById(R.id.iv_tick2);
        ticks[2] = findViewById(R.id.iv_tick3);
        ticks[3] = findViewById(R.id.iv_tick4);
        ticks[4] = findViewById(R.id.iv_tick5);
        ticks[5] = findViewById(R.id.iv_tick6);
        ticks[6] = findViewById(R.id.iv_tick7);

        rows[0] = findViewById(R.id.tr_row_1);
        rows[1] = findViewById(R.id.tr_row_2);
        rows[2] = findViewById(R.id.tr_row_3);
        rows[3] = findViewById(R.id.tr_row_4);
        rows[4] = findViewById(R.id.tr_row_5);
        rows[5] = findViewById(R.id.tr_row_6);
        rows[6] = findViewById(R.id.tr_row_7);
        rows[7] = findViewById(R.id.tr_row_8);
        rows[8] = findViewById(R.id.tr_row_9);

        // This runs after all lookups because it touches the ticks, rows, tag, button, header and
        // layout. It gives a visible default before the first promo value arrives.
        showDefaultState();

        obtainViewModel(PremiumPromoViewModel.class).getPromoChannel().observe(lifecycle, promoState -> handlePromoState(lifecycle, promoState));
    }

    /**
     * Maps a channel value to a theme. NONE hides the whole block and returns early. Every other
     * case ends in a show method that sets the layout VISIBLE again, so a later non-NONE value
     * brings the block back.
     */
    private void handlePromoState(LifecycleHolder lifecycle, PurchaseChannel promoState) {
        switch (promoState) {
            case GP_OFFER:

                // Reads the status value once, at this moment. It may be null, and
                // applySkuDiscount responds to null by hiding the discount tag.
                CountryFilter countryFilter = obtainViewModel(StatusViewModel2.class).getStatus().getValue();
                showGpOfferState(countryFilter, lifecycle);
                break;
            case GP_TRIAL_SUBS:
                showTrialState();
                break;
            case NONE:
                promoLayout.setVisibility(View.GONE);
                return;
            default:
                showDefaultState();
                break;
        }

    }

    /**
     * Paints the title text and every row background with the same colour resource, and puts the
     * given drawable in every tick.
     */
    public final void applyTheme(@DrawableRes int drawable, @ColorRes int color) {
        premiumTitle.setTextColor(ColorUtils.getColor(getContext(), color));
        for (ImageView tick : ticks) {
            tick.setImageResource(drawable);
        }
        for (TableRow row : rows) {
            row.setBackgroundColor(ColorUtils.getColor(getContext(), color));
        }

    }

    public final void showDefaultState() {
        applyTheme(R.drawable.tick_blue, R.color.dashboard_blue);
        discountTag.setVisibility(View.GONE);
        premiumButton.setBackgroundResource(R.drawable.compound_mtrl_primary_button);
        firstButtonHeader.setText(R.string.premium_upgrade_to_premium_header);
        promoLayout.setVisibility(View.VISIBLE);
    }

    public final void showTrialState() {
        applyTheme(R.drawable.tick_premium, R.color.special_offer_banner_background_color);
        discountTag.setVisibility(View.GONE);
        premiumButton.setBackgroundResource(R.drawable.special_offer_background);
        firstButtonHeader.setText(R.string.trial_try_thirty_days_free);
        promoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the offer look with the tag shown. The SKU observer registered here then sets
     * the tag's text and visibility once details arrive, using the status value passed in.
     */
    public final void showGpOfferState(CountryFilter countryFilter, LifecycleHolder lifecycle) {
        discountTag.setVisibility(View.GONE);

        obtainViewModel(ConnectedViewModelHost.class).getSkuDetails().observe(lifecycle, details -> applySkuDiscount(countryFilter, details));

        applyTheme(R.drawable.tick_premium, R.color.special_offer_banner_background_color);
        discountTag.setVisibility(View.VISIBLE);
        premiumButton.setBackgroundResource(R.drawable.special_offer_background);

        firstButtonHeader.setText(R.string.premium_upgrade_to_premium_header);
    }

    /**
     * Without both a SKU list and a status value, the tag is hidden. Otherwise each SKU whose id
     * equals the status label sets the tag from its regular and introductory micro prices. If none
     * matches, the tag keeps the visibility it already had.
     */
    private void applySkuDiscount(CountryFilter countryFilter, List<SkuDetails> skuDetails) {
        if (skuDetails != null && !(countryFilter == null)) {

            for (SkuDetails skuDetail : skuDetails) {
                if (skuDetail.getSku().equals(countryFilter.getLabel())) {

                    discountTag.setVisibility(View.VISIBLE);
                    setDiscount(DiscountCalculator.getDiscountPercent(skuDetail.getPriceAmountMicros(), skuDetail.getIntroductoryPriceAmountMicros(), 1));
                }
            }

        } else {
            discountTag.setVisibility(View.GONE);
        }
    }

    /**
     * The tag is shown with the formatted subscribe_discount text only for a positive percent. For
     * example, 25 is filled into the string and shown. Zero or a negative value hides the tag,
     * even though applySkuDiscount has just made it visible.
     */
    private void setDiscount(int discount) {
        if (discount > 0) {
            discountTag.setText(ResourceUtils.getFormattedText(R.string.subscribe_discount, discount));
            discountTag.setVisibility(View.VISIBLE);
        } else {
            discountTag.setVisibility(View.GONE);
        }
    }
}
