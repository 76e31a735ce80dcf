/*
 * Settings menu screen that binds its rows to AppSettings, LanguageRepository,
 * VersionCheckViewModel and UninstallComponent. onCreate fetches these components and subscribes
 * to locale changes and, only when the license is active, to version-check state. onViewCreated
 * restores confirmDialogDisplayed from the saved bundle before binding the rows, because the
 * permanent-notification row reads it. Switch rows write straight to settings and refresh their
 * status description, while plain rows get listener objects built with this page. Child dialogs
 * report back through onActivityResult: request code 1 for language and 10 for the
 * permanent-notification confirmation.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.commoncore.common.entities.UpdateState;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Settings")
@FirstDive("Settings")
public class SettingsMenuPage extends BaseDialogFragment implements ViewFactory3 {
    public AppSettings settings;
    public LanguageRepository languageViewModel;
    public VersionCheckViewModel updateViewModel;
    public SimpleMenuItemView updateItem;
    /**
     * True while the confirmation for switching the permanent-notification row off is showing;
     * saved across recreation and cleared when its result arrives.
     */
    public boolean confirmDialogDisplayed;
    public SwitchMenuItemView permanentNotificationItem;

    public SettingsMenuPage() {
        super();
    }

    /**
     * Maps a flag to the enabled/disabled string used as every switch row's description.
     */
    public final String getStatusText(boolean enabled) {
        return ResourceUtils.getString(enabled? R.string.common_enabled:R.string.common_disabled);
    }

    private void onAnonymousStatisticsChanged(SwitchMenuItemView view, SwitchMenuItemView sender, boolean isOn) {
        this.settings.setMarketingEnabled(isOn);
        view.setDescription(this.getStatusText(isOn));
    }

    private void onAboutClicked(View view) {
        this.getNavigationView().showFragment(new BackupRestoreFragment());
    }

    private void onRegionClicked(View v) {
        // Opens the language dialog, preset to the current locale code, as a child fragment with
        // request code 1; the choice comes back through onActivityResult case 1.
        LanguageSelectionDialog.newInstance(this.languageViewModel.getCurrentLocaleCode()).attachChildFragment(this, 1);
    }

    public final void bindAnonymousStatistics(View view) {
        // The checked state and the description both come from this one flag, so they agree when
        // the row is first drawn.
        boolean privacyMode = this.settings.isPrivacyMode();
        SwitchMenuItemView privacyModeItem = (SwitchMenuItemView)view.findViewById(R.id.menu_item_anonymous_usage_statistics);
        privacyModeItem.setDescription(this.getStatusText(privacyMode));
        privacyModeItem.setChecked(privacyMode);
        privacyModeItem.setCheckedChangeListener((brd, isOn) -> {
            this.onAnonymousStatisticsChanged(privacyModeItem, brd, isOn);
        });
    }

    public final void bindBackupItem(View view) {
        SimpleMenuItemView backup = (SimpleMenuItemView)view.findViewById(R.id.menu_item_backup);
        backup.setOnClickListener(new BackupClickListener(this));
    }

    public final void bindLanguageItem(View view) {
        SimpleMenuItemView language = (SimpleMenuItemView)view.findViewById(R.id.menu_item_language);
        language.setDescription(ResourceUtils.getString(this.languageViewModel.getSelectedLocale()));
        language.setOnClickListener(new LanguageClickListener(this));
    }

    public final void bindSpecialOffersItem(View view) {
        boolean isLicensed = this.settings.isLicensed();
        SwitchMenuItemView specialOffers = (SwitchMenuItemView)view.findViewById(R.id.menu_item_special_offers);
        // 0 and 8 are View.VISIBLE and View.GONE; unlicensed users get the row removed from layout
        // and no listener attached.
        specialOffers.setVisibility(isLicensed?0:8);
        if(isLicensed) {
            boolean specialOffersOn = this.settings.isFirstRunDone();
            specialOffers.setDescription(this.getStatusText(specialOffersOn));
            specialOffers.setChecked(specialOffersOn);
            specialOffers.setCheckedChangeListener((brd, isOn) -> {
                this.onSpecialOffersChanged(specialOffers, brd, isOn);
            });
        }

    }

    private void onSpecialOffersChanged(SwitchMenuItemView view, SwitchMenuItemView sender, boolean isOn) {
        this.settings.setTrialReminderEnabled(isOn);
        view.setDescription(this.getStatusText(isOn));
    }

    public final void bindUninstallItem(View view) {
        // The row is looked up as SimpleMenuItemView but held as RelativeLayout, which compiles
        // only because SimpleMenuItemView is a RelativeLayout subtype.
        RelativeLayout uninstall = (SimpleMenuItemView)view.findViewById(R.id.menu_item_uninstall);
        // The feature state is read once at bind time and fixed into the listener; a later change
        // reaches it only when the view is rebuilt.
        boolean isActive = this.findComponent(UninstallComponent.class).isFeatureActive();
        uninstall.setOnClickListener(new UninstallClickListener(this, isActive));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before the binds below because bindPermanentNotificationItem shows the switch
        // as off while a confirmation is pending.
        if(savedInstanceState != null) {
            this.confirmDialogDisplayed = savedInstanceState.getBoolean("confirm_dialog_displayed", false);
        }

        ((ActionBarView)this.getView()).setTitle(ResourceUtils.getString(R.string.menu_settings));
        this.bindLanguageItem(view);
        this.bindPermanentNotificationItem(view);
        this.bindAnonymousStatistics(view);
        this.bindSpecialOffersItem(view);
        this.bindUpdateItem(view);
        this.bindUninstallItem(view);
        this.bindBackupItem(view);
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void bindUpdateItem(View view) {
        this.updateItem = (SimpleMenuItemView)view.findViewById(R.id.menu_item_update);
        // Uses the same license check that guards the observer registration in onCreate, so the
        // row is shown only when version-state updates can reach it.
        if(this.updateViewModel.isLicenseActive()) {
            this.updateItem.setVisibility(0);
            this.updateItem.setOnClickListener(new UpdateClickListener(this));
        }
        else {
            this.updateItem.setVisibility(8);
        }

    }

    private void onLocaleChanged(String localeCode) {
        // The emitted locale code is not passed on; PageNavigator receives only this page's class.
        PageNavigator.changeLanguage(this.getClass());
    }

    private void checkForUpdate(View v) {
        this.updateViewModel.updateLicenseAction();
    }

    public final void showVersionStatus(UpdateState state) {
        // A null state, or any state outside the three cases, leaves title null, so the row keeps
        // its current contents.
        if(state != null) {
            String title = null;
            String description = null;
            boolean enabled = false;
            switch(state) {
            case UP_TO_DATE:
                // Only UP_TO_DATE and NEW_VERSION_READY_TO_UPDATE enable the row; IN_PROGRESS
                // disables it while the check runs.
                enabled = true;
                title = ResourceUtils.getString(R.string.menu_version_check);
                // The common_version format takes two arguments here: the settings' device name
                // and the up-to-date text.
                description = String.format(ResourceUtils.getString(R.string.common_version), this.settings.getDeviceName(), ResourceUtils.getString(R.string.common_age_up_to_date));
                break;
            case IN_PROGRESS:
                title = ResourceUtils.getString(R.string.menu_version_check);
                description = ResourceUtils.getString(R.string.version_checking);
                break;
            case NEW_VERSION_READY_TO_UPDATE:
                enabled = true;
                title = ResourceUtils.getString(R.string.menu_version_available);
                description = String.format(ResourceUtils.getString(R.string.version_available_info), this.updateViewModel.getLicenseKey());
            }

            if(title != null) {
                this.updateItem.setEnabled(enabled);
                this.updateItem.setTitle(title);
                this.updateItem.setDescription(description);
            }
        }

    }

    public final void bindPermanentNotificationItem(View view) {
        this.permanentNotificationItem = (SwitchMenuItemView)view.findViewById(R.id.menu_item_permanent_notification);
        if(this.settings.isTelemetryDisabled()) {
            // Checked only if the setting is on and no confirmation is pending; after recreation
            // mid-dialog, the switch shows off until the result arrives.
            boolean crashReportingEnabled = this.settings.isAutoUpdateEnabled() && !this.confirmDialogDisplayed;
            this.permanentNotificationItem.setVisibility(0);
            this.permanentNotificationItem.setDescription(this.getStatusText(crashReportingEnabled));
            this.permanentNotificationItem.setChecked(crashReportingEnabled);
            this.permanentNotificationItem.setCheckedChangeListener((view1, isChecked) -> {
                this.onPermanentNotificationChanged(view1, isChecked);
            });
        }
        else {
            this.permanentNotificationItem.setVisibility(8);
        }

    }

    private void onPermanentNotificationChanged(SwitchMenuItemView view, boolean isChecked) {
        // Turning the switch on writes the setting at once. Turning it off only opens the
        // confirmation dialog with request code 10, and onActivityResult decides the stored value.
        if(isChecked) {
            this.settings.setCrashReportingEnabled(true);
        }
        else {
            (new PermanentNotificationDialog()).attachChildFragment(this, 10);
            this.confirmDialogDisplayed = true;
        }

        // The description follows the switch immediately, even while the off choice still awaits
        // confirmation.
        this.permanentNotificationItem.setDescription(this.getStatusText(isChecked));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean enabled;
        switch(requestCode) {
        case 1:
            // -1 is Activity.RESULT_OK; a cancelled or empty result keeps the current locale.
            if(-1 == resultCode && data != null) {
                this.languageViewModel.setLocale(data.getString("KEY_SELECTED_LOCAL_CODE"));
            }
            break;
        case 10:
            this.confirmDialogDisplayed = false;
            // RESULT_OK (-1) confirms turning crash reporting off, and any other result keeps it
            // enabled. Both switch and description are then reset to the stored value.
            enabled = -1 != resultCode;
            this.settings.setCrashReportingEnabled(enabled);
            this.permanentNotificationItem.setDescription(this.getStatusText(enabled));
            this.permanentNotificationItem.setChecked(enabled);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settings = this.findComponent(AppSettings.class);
        this.languageViewModel = this.findComponent(LanguageRepository.class);
        this.languageViewModel.getLocaleChanges().observe(this, (localeCode) -> {
            this.onLocaleChanged(localeCode);
        });
        this.updateViewModel = this.findComponent(VersionCheckViewModel.class);
        // Without an active license no observer is registered, so showVersionStatus never runs and
        // the update row stays hidden.
        if(this.updateViewModel.isLicenseActive()) {
            this.updateViewModel.getVersionCheckState().observe(this, (state) -> {
                this.showVersionStatus(state);
            });
        }

    }

    private void openSettingDialog(boolean devAdmEnabled, View v) {
        this.getNavigationView().showFragment(UninstallPage.newInstance(devAdmEnabled));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated when the page is recreated.
        outState.putBoolean("confirm_dialog_displayed", this.confirmDialogDisplayed);
    }

    /**
     * Static forwarders that expose the page's private click actions to code outside the class.
     */
    public static void handleLanguageClick(SettingsMenuPage page, View view) {
        page.onRegionClicked(view);
    }

    public static void handleUpdateClick(SettingsMenuPage page, View view) {
        page.checkForUpdate(view);
    }

    public static void handleUninstallClick(SettingsMenuPage page, boolean devAdmEnabled, View view) {
        page.openSettingDialog(devAdmEnabled, view);
    }

    public static void handleBackupClick(SettingsMenuPage page, View view) {
        page.onAboutClicked(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_settings_menu_page;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }
}
