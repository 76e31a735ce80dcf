/*
 * Supplies the content of a six-page free-trial pager. createPages lists the pages in order,
 * numbered 1 to 6: page one uses its own trial-period layout and pages two to six share one
 * layout. bindPage fills a page's view from its number. Page one gets the trial start date, and
 * the other pages get an icon and a description from the static lookups. The license email and
 * start date are read from the public fields when each page is bound, not when the adapter is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems.activation.newgui.newdesign.pages.trial.components.FreeTrialPromoComponent;
import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.proguard.KeepForTests;

import java.util.ArrayList;
import java.util.List;

public class TrialPagesAdapter {
    /**
     * Page numbers start at 1; the same values drive the lookups, the page list and binding.
     */
    @KeepForTests
    private static final int PAGE_ONE = 1;
    @KeepForTests
    private static final int PAGE_TWO = 2;
    @KeepForTests
    private static final int PAGE_THREE = 3;
    @KeepForTests
    private static final int PAGE_FOUR = 4;
    @KeepForTests
    private static final int PAGE_FIVE = 5;
    @KeepForTests
    private static final int PAGE_SIX = 6;

    public String licenseEmail;
    public long startDate;

    public TrialPagesAdapter(String licenceEmail, long startDate) {
        this.licenseEmail = licenceEmail;
        this.startDate = startDate;
    }

    /**
     * Descriptions are offset by one page: page 3 maps to the second description and page 6 to the
     * fifth. Page 2 joins the first description and the email line with a newline. Page 1 and any
     * unknown number give an empty string.
     */
    public static String getPageDescription(int pageNumber, String licenceEmail) {
        String description;
        switch (pageNumber) {
            case PAGE_TWO:
                // The license text resource is used as a format pattern, with the email as its
                // only argument.
                String licenseEmailTemplate = String.format(ResourceUtils.getText(R.string.license_sent_to_mail).toString(), licenceEmail);
                description = String.format("%s\n%s", ResourceUtils.getText(R.string.eis_page_first_description), licenseEmailTemplate);
                break;
            case PAGE_THREE:
                description = ResourceUtils.getText(R.string.eis_page_second_description).toString();
                break;
            case PAGE_FOUR:
                description = ResourceUtils.getText(R.string.eis_page_third_description).toString();
                break;
            case PAGE_FIVE:
                description = ResourceUtils.getText(R.string.eis_page_forth_description).toString();
                break;
            case PAGE_SIX:
                description = ResourceUtils.getText(R.string.eis_page_fifth_description).toString();
                break;
            default:
                description = "";
                break;
        }
        return description;
    }

    /**
     * Page 1 and unknown numbers return 0 instead of a drawable id.
     */
    public static int getPageIcon(int pageNumber) {
        int iconRes;
        switch (pageNumber) {
            case PAGE_TWO:
                iconRes = R.drawable.upgrade_md_alldevices;
                break;
            case PAGE_THREE:
                iconRes = R.drawable.upgrade_md_award;
                break;
            case PAGE_FOUR:
                iconRes = R.drawable.upgrade_md_defend;
                break;
            case PAGE_FIVE:
                iconRes = R.drawable.upgrade_md_lostdevice;
                break;
            case PAGE_SIX:
                iconRes = R.drawable.upgrade_md_enjoydevices;
                break;
            default:
                iconRes = 0;
                break;
        }
        return iconRes;
    }

    /**
     * A fresh list is built on each call, and its order is the display order, pages 1 to 6.
     */
    public List<EntityPagerAdapter.PagerItem> createPages() {
        List<EntityPagerAdapter.PagerItem> pages = new ArrayList<>();
        pages.add(new EntityPagerAdapter.PagerItem(R.layout.premium_feature_trial_period, PAGE_ONE));
        pages.add(new EntityPagerAdapter.PagerItem(R.layout.premium_feature_trial, PAGE_TWO));
        pages.add(new EntityPagerAdapter.PagerItem(R.layout.premium_feature_trial, PAGE_THREE));
        pages.add(new EntityPagerAdapter.PagerItem(R.layout.premium_feature_trial, PAGE_FOUR));
        pages.add(new EntityPagerAdapter.PagerItem(R.layout.premium_feature_trial, PAGE_FIVE));
        pages.add(new EntityPagerAdapter.PagerItem(R.layout.premium_feature_trial, PAGE_SIX));
        return pages;
    }

    public void bindPage(EntityPagerAdapter.PagerItem pagerItem, View pageView) {
        // getTitleRes() is read as the page number, so it must return the 1 to 6 values passed in
        // createPages for the branches below to match.
        int pageNumber = pagerItem.getTitleRes();

        if (pageNumber == PAGE_ONE) {
            FreeTrialPromoComponent freeTrialPromoComponent = pageView.findViewById(R.id.trial_timeline_component);
            // If the layout has no view with this id, the lookup gives null and this call throws.
            freeTrialPromoComponent.setStartDate(startDate);
        } else {
            // Pages two to six must supply views with the icon and description ids from their
            // shared layout.
            ImageView icon = pageView.findViewById(R.id.icon);
            icon.setImageResource(getPageIcon(pageNumber));

            TextView description = pageView.findViewById(R.id.description);
            description.setText(getPageDescription(pageNumber, licenseEmail));
        }

        // Runs on every page after its content is set, whichever branch was taken.
        LocaleUtils.applyLegacyRtl(pageView);
    }
}
