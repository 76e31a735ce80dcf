/*
 * Pages of a dashboard upgrade-promo carousel are filled in here, on top of EntityPagerAdapter,
 * which produces each page view before this class sets its contents. A page that contains a
 * banner_description view gets an icon, title and text from bannerItems through getVisibleItems,
 * which asks the view model for the current and next indices. adjustPosition then maps the pager
 * position into that two-entry list. Any other page exposes five SizeAwareTextView descriptions
 * that share one listener. When one of them redraws at a new text size, the others are set to the
 * same size and their icon padding is recalculated.
 */
package com.quanorix.ems.guipages.pagecomponents.dashboardbanner;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems.next.hilt.guipages.viewmodels.DashboardBannerCarouselViewModel;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DrawableUtils;
import unnamed.EntityPagerAdapter;
import unnamed.ResourceUtils;

public class BannerPagerAdapter<T extends EntityPagerAdapter.PagerItem> extends EntityPagerAdapter{

    public final DashboardBannerCarouselViewModel viewModel;
    public View.OnClickListener upgradeClickListener;

    /**
     * Both values go through DrawableUtils.pxToDp, the same call adjustDescriptionSize applies to
     * a reported text size, so the subtraction there compares like with like.
     */
    public final int descriptionSize = DrawableUtils.pxToDp(ResourceUtils.getDimension(R.dimen.dashboard_tile_description_size));
    public final int iconPadding = DrawableUtils.pxToDp(ResourceUtils.getDimension(R.dimen.dashboard_general_banner_icon_padding_size));
    /**
     * Seven entries indexed by the view model's resolveCurrentIndex and nextIndex, of which
     * getVisibleItems exposes only two at a time; note the BannerItem constructor takes the title
     * before the text.
     */
    public final List<BannerItem> bannerItems = Arrays.asList(new BannerItem(R.drawable.banner_antitheft, R.string.upgrade_antitheft_header,R.string.upgrade_antitheft_text),
            new BannerItem(R.drawable.banner_antiphishing, R.string.upgrade_antiphishing_header, R.string.upgrade_antiphishing_text),
            new BannerItem(R.drawable.banner_applock, R.string.upgrade_applock_header, R.string.upgrade_applock_text),
            new BannerItem(R.drawable.banner_payment_protection, R.string.upgrade_payment_protection_header, R.string.upgrade_payment_protection_text),
            new BannerItem(R.drawable.banner_network_inspector,R.string.upgrade_network_inspector_header, R.string.upgrade_network_inspector_text),
            new BannerItem(R.drawable.banner_call_filter, R.string.upgrade_call_filter_header,  R.string.upgrade_call_filter_text),
            new BannerItem(R.drawable.banner_security_audit, R.string.upgrade_security_audit_header, R.string.upgrade_security_audit_text));
    /**
     * Overwritten by every instantiateItem call for a page without banner_description, so these
     * and descriptionViews always refer to the most recently built such page, and
     * adjustDescriptionSize resizes that page's views only.
     */
    public SizeAwareTextView description1, description2, description3, description4, description5;
    public List<SizeAwareTextView> descriptionViews;
    /**
     * Created lazily once and then reused, so every description view on every page holds the same
     * method reference.
     */
    public SizeAwareTextView.OnTextSizeChangedListener textSizeListener;

    public BannerPagerAdapter(DashboardBannerCarouselViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static class BannerItem {
        public int iconRes;
        public int textRes;
        public int titleRes;

        public BannerItem(int iconRes, int titleRes, int textRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.textRes = textRes;
        }

        public int getTextRes() {
            return textRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    public void setUpgradeClickListener(View.OnClickListener upgradeClickListener) {
        this.upgradeClickListener = upgradeClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) super.instantiateItem(container, position);

        // The upgrade listener is read when the page is built, so setUpgradeClickListener affects
        // only pages instantiated after it is called.
        Button upgradeButton = view.findViewById(R.id.banner_upgrade_button);
        upgradeButton.setOnClickListener(upgradeClickListener);

        if (view.findViewById(R.id.banner_description) != null) {
            ImageView icon = view.findViewById(R.id.banner_icon);
            TextView title = view.findViewById(R.id.banner_title);
            TextView description = view.findViewById(R.id.banner_description);
            // adjustPosition must yield 0 or 1, because getVisibleItems returns a new two-entry
            // list and any other index throws IndexOutOfBoundsException; the list is rebuilt for
            // each of the three lookups below.
            int index = viewModel.adjustPosition(position);
            description.setText(ResourceUtils.getString(getVisibleItems().get(index).getTextRes()));
            title.setText(ResourceUtils.getString(getVisibleItems().get(index).getTitleRes()));
            icon.setImageResource(getVisibleItems().get(index).getIconRes());
        } else {
            description1 = view.findViewById(R.id.description1);
            description2 = view.findViewById(R.id.description2);
            description3 = view.findViewById(R.id.description3);
            description4 = view.findViewById(R.id.description4);
            description5 = view.findViewById(R.id.description5);

            descriptionViews = new ArrayList<>();
            descriptionViews.add(description1);
            descriptionViews.add(description2);
            descriptionViews.add(description3);
            descriptionViews.add(description4);
            descriptionViews.add(description5);

            // The listener is created before the loop so each of the five views receives the same
            // non-null instance.
            ensureTextSizeListener();
            for (SizeAwareTextView beneficiaryView : descriptionViews) {
                beneficiaryView.setOnTextSizeChangedListener(textSizeListener);
            }
        }

        return view;
    }

    public final void ensureTextSizeListener() {
        if (this.textSizeListener == null) {
            this.textSizeListener = this::adjustDescriptionSize;
        }
    }

    // Applies the new text size to the other descriptions and shrinks their icon padding accordingly
    private void adjustDescriptionSize(SizeAwareTextView view, float textSize) {
        // All five views of the latest page must have been found; otherwise the reported size
        // change is ignored rather than applied to only some of them.
        if (description1 != null &&
                description2 != null &&
                description3 != null &&
                description4 != null &&
                description5 != null) {
            for (SizeAwareTextView beneficiaryView: descriptionViews) {
                // The view that reported the change keeps its size, and any other view whose size
                // already matches is skipped, so the draw notification a resized view raises later
                // finds nothing left to change.
                if (!beneficiaryView.equals(view)) {
                    if (beneficiaryView.getTextSize() != view.getTextSize()) {
                        // A single preset size pins uniform auto-sizing to exactly the reported
                        // pixel size.
                        beneficiaryView.setAutoSizeTextTypeUniformWithPresetSizes(new int[]{(int) textSize}, TypedValue.COMPLEX_UNIT_PX);
                        // Example: if descriptionSize is 14 and the new size converts to 12,
                        // textSizeDiff is 2 and the padding becomes dpToPx(iconPadding - 2); a
                        // larger text gives a negative difference and so more padding.
                        int textSizeDiff = descriptionSize - DrawableUtils.pxToDp((int) textSize);
                        beneficiaryView.setCompoundDrawablePadding(DrawableUtils.dpToPx(iconPadding - textSizeDiff));
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on every call from whatever the view model reports at that moment; an index outside
     * 0 to 6 makes bannerItems.get throw.
     */
    public final List<BannerItem> getVisibleItems() {
        List<BannerItem> bannerItemList = new ArrayList<>();
        bannerItemList.add(bannerItems.get(viewModel.resolveCurrentIndex()));
        bannerItemList.add(bannerItems.get(viewModel.nextIndex()));
        return bannerItemList;
    }
}
