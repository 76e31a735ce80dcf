/*
 * Builds and fills the pages of a five-page premium-features pager. getFeatureItems makes one item
 * per page, all with the same layout, tagged with numbers 1 to 5. bindFeatureView reads that
 * number back through getTitleRes and uses it as the shared key for getIconResId, getHeaderResId
 * and getDescription. The email and monthFree flag given to the constructor affect every page: the
 * email only enters page 1's text, while monthFree shows or hides the month-free view on each
 * page.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.proguard.KeepForTests;

import java.util.ArrayList;
import java.util.List;

public class PremiumFeaturesPage {
    /**
     * These page numbers match the literal 1 to 5 used by getFeatureItems and by each lookup
     * method.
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

    public String email;
    public boolean monthFree;

    public PremiumFeaturesPage(boolean z, String str) {
        this.monthFree = z;
        this.email = str;
    }

    /**
     * Any number other than 1 to 5 yields an empty string.
     */
    public static String getDescription(int i, String str) {
        String charSequence;
        if (i == 1) {
            // Fills the license-sent-to-mail template with the given email before joining it to
            // the first description.
            String format = String.format(ResourceUtils.getText(R.string.license_sent_to_mail).toString(), str);
            Object[] objArr = new Object[2];
            objArr[0] = ResourceUtils.getText(R.string.eis_page_first_description);
            objArr[1] = format;
            // Page 1 shows two lines: the first-page description, a newline, then the formatted
            // mail sentence.
            charSequence = String.format("%s\n%s", objArr);
        } else if (i == 2) {
            charSequence = ResourceUtils.getText(R.string.eis_page_second_description).toString();
        } else if (i == 3) {
            charSequence = ResourceUtils.getText(R.string.eis_page_third_description).toString();
        } else {
            charSequence = i == 4 ? ResourceUtils.getText(R.string.eis_page_forth_description).toString() : i == 5 ? ResourceUtils.getText(R.string.eis_page_fifth_description).toString() : "";
        }
        return charSequence;
    }

    /**
     * The second argument, 1 to 5, is the page key that bindFeatureView later reads back through
     * getTitleRes.
     */
    public List<EntityPagerAdapter.PagerItem> getFeatureItems() {
        List<EntityPagerAdapter.PagerItem> arrayList = new ArrayList<>();
        arrayList.add(new EntityPagerAdapter.PagerItem(R.layout.cross_selling_premium_feature_item, 1));
        arrayList.add(new EntityPagerAdapter.PagerItem(R.layout.cross_selling_premium_feature_item, 2));
        arrayList.add(new EntityPagerAdapter.PagerItem(R.layout.cross_selling_premium_feature_item, 3));
        arrayList.add(new EntityPagerAdapter.PagerItem(R.layout.cross_selling_premium_feature_item, 4));
        arrayList.add(new EntityPagerAdapter.PagerItem(R.layout.cross_selling_premium_feature_item, 5));
        return arrayList;
    }

    public void bindFeatureView(EntityPagerAdapter.PagerItem pagerItem, View view) {
        // The page key comes from the item, so the same view layout can show any of the five
        // pages.
        int titleRes = pagerItem.getTitleRes();
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(getIconResId(titleRes));
        TextView textView = (TextView) view.findViewById(R.id.header);
        textView.setText(ResourceUtils.getText(getHeaderResId(titleRes)));
        TextView textView2 = (TextView) view.findViewById(R.id.description);
        textView2.setText(getDescription(titleRes, this.email));
        // 0 and 8 are View.VISIBLE and View.GONE, so the month-free view is shown only when
        // monthFree is true.
        view.findViewById(R.id.monthFree).setVisibility(this.monthFree ? 0 : 8);
        CompatUtils.invalidateIfSupported(textView);
        CompatUtils.invalidateIfSupported(textView2);
    }

    public static int getIconResId(int i) {
        // The ternary chain maps keys as follows: 1 is alldevices, 2 is award, 3 is defend, 4 is
        // lostdevice and 5 is enjoydevices; any other key yields 0.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? 0 : R.drawable.upgrade_md_enjoydevices : R.drawable.upgrade_md_lostdevice : R.drawable.upgrade_md_defend : R.drawable.upgrade_md_award : R.drawable.upgrade_md_alldevices;
    }

    public static int getHeaderResId(int i) {
        // This uses the same key-to-page order as getIconResId, so 3 gives the third header and
        // unknown keys give 0.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? 0 : R.string.eis_page_fifth_header : R.string.eis_page_forth_header : R.string.eis_page_third_header : R.string.eis_page_second_header : R.string.eis_page_first_header;
    }
}
