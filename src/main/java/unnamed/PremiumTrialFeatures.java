/*
 * Supplies the pages of a premium-trial pager and fills in each page's view. createItems lists
 * seven pages, one per type constant. bindItem reads the type back from each item to decide what
 * to bind. The timeline page gets startDate; each other page gets an icon and a description, both
 * looked up by type through the two static switch methods.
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

public class PremiumTrialFeatures {

    /**
     * Type codes 0 to 6. Each is passed as the second PagerItem argument in createItems and
     * compared in bindItem, so the values must stay distinct.
     */
    @KeepForTests
    private final static int TYPE_TIMELINE = 0;

    @KeepForTests
    private final static int TYPE_AUTO_UPDATES = 1;

    @KeepForTests
    private final static int TYPE_ANTITHEFT = 2;

    @KeepForTests
    private final static int TYPE_ANTIPHISHING = 3;

    @KeepForTests
    private final static int TYPE_APP_LOCK = 4;

    @KeepForTests
    private final static int TYPE_CONNECTED_HOME = 5;

    @KeepForTests
    private final static int TYPE_BANKING = 6;

    /**
     * Handed to the timeline component each time bindItem binds the first page.
     */
    public long startDate;

    public PremiumTrialFeatures(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns a drawable id for types 1 to 6 and 0 for anything else, including TYPE_TIMELINE,
     * which bindItem never passes here.
     */
    public static int getFeatureIcon(int featureType) {
        int icon;
        switch (featureType) {
            case TYPE_AUTO_UPDATES:
                icon = R.drawable.premium_new_updates;
                break;
            case TYPE_ANTITHEFT:
                icon = R.drawable.premium_new_antitheft;
                break;
            case TYPE_ANTIPHISHING:
                icon = R.drawable.premium_new_antiphishing;
                break;
            case TYPE_APP_LOCK:
                icon = R.drawable.app_lock_feature;
                break;
            case TYPE_CONNECTED_HOME:
                icon = R.drawable.premium_connected_home;
                break;
            case TYPE_BANKING:
                icon = R.drawable.banking_protection_feature_icon;
                break;
            default:
                icon = 0;
                break;
        }
        return icon;
    }

    /**
     * Uses the same type mapping as getFeatureIcon and returns the empty string for unknown types;
     * TYPE_BANKING uses the banking promo card text instead of a premium_features string.
     */
    public static String getFeatureDescription(int featureType){
        String description;
        switch (featureType) {
            case TYPE_AUTO_UPDATES:
                description = ResourceUtils.getString(R.string.premium_features_auto_updates_description).toString();
                break;
            case TYPE_ANTITHEFT:
                description = ResourceUtils.getString(R.string.premium_features_antitheft_description).toString();
                break;
            case TYPE_ANTIPHISHING:
                description = ResourceUtils.getString(R.string.premium_features_antiphishing_description).toString();
                break;
            case TYPE_APP_LOCK:
                description = ResourceUtils.getString(R.string.premium_features_app_lock_description).toString();
                break;
            case TYPE_CONNECTED_HOME:
                description = ResourceUtils.getString(R.string.premium_features_connected_home_description).toString();
                break;
            case TYPE_BANKING:
                description = ResourceUtils.getString(R.string.banking_protection_promo_card_description).toString();
                break;
            default:
                description = "";
                break;
        }
        return description;
    }

    public List<LayoutPagerAdapter.PagerItem> createItems() {
        ArrayList<LayoutPagerAdapter.PagerItem> items = new ArrayList<>();
        // The timeline page comes first and has its own layout; the other six share
        // premium_feature_trial and differ only in type.
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial_period, TYPE_TIMELINE));
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial, TYPE_AUTO_UPDATES));
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial, TYPE_ANTITHEFT));
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial, TYPE_ANTIPHISHING));
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial, TYPE_APP_LOCK));
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial, TYPE_CONNECTED_HOME));
        items.add(new LayoutPagerAdapter.PagerItem(R.layout.premium_feature_trial, TYPE_BANKING));

        return items;
    }

    public void bindItem(LayoutPagerAdapter.PagerItem pagerItem, View view) {
        // The value from getTitleRes() is treated as the type code given in createItems, not as a
        // string resource.
        int type = pagerItem.getTitleRes();
        if (type == TYPE_TIMELINE) {
            // findViewById returns null if the layout lacks this id, so TYPE_TIMELINE must stay
            // paired with premium_feature_trial_period.
            FreeTrialPromoComponent trialPromoComponent = view.findViewById(R.id.trial_timeline_component);
            trialPromoComponent.setStartDate(startDate);
        } else {
            ImageView icon = view.findViewById(R.id.icon);
            icon.setImageResource(getFeatureIcon(type));

            final TextView tv = view.findViewById(R.id.description);
            tv.setText(getFeatureDescription(type));
            LocaleUtils.applyLegacyRtl(tv);
        }
    }

}
