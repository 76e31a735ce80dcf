/*
 * Intro screen that lets the user turn on antiphishing. onCreate fetches the antiphishing settings
 * view model and marks antiphishing as the active protection feature. onViewCreated then fills in
 * the title, help page, headline, description and image. The enable action needs the settings
 * fetched in onCreate: it turns the feature on, then replaces the navigation history with the
 * antiphishing page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("Antiphishing intro")
@AnalyticsName("Antiphishing Enable")
public class AntiphishingEnableScreen extends PlaceholderFeaturePage {
    public AntiphishingSettings antiphishingSettings;

    @Override
    public void onEnableAction() {
        // Uses the view model stored by onCreate, so this must not run before onCreate.
        antiphishingSettings.setEnabled(true);
        // Clearing the back stack before opening the feature page means Back from that page does
        // not land on this intro again.
        getNavigationHost().getBackStack().clear();
        getNavigationHost().openPage(new AntiphishingPage());
    }

    @Override
    public void onLinkAction() {
        Navigator.getInstance().showLearnMore(this, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getView()).setTitle(R.string.tile_antiphishing);
        ((ActionBarView) getView()).setHelpPage(AntiphishingLinks.antiphishingHelpPage);

        setHeadlineRes(R.string.antiphishing_description_short);
        setDescriptionRes(R.string.antiphishing_description_learn_more);
        setImageRes(R.drawable.enable_antiphish);

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        antiphishingSettings = getViewModel(AntiphishingSettings.class);
        // Records antiphishing as the current feature in the shared protection settings as soon as
        // the screen is created, before the user acts.
        getViewModel(ProtectionSettingsStore.class).setActiveFeature(ProtectionType.ANTIPHISHING);
    }
}
