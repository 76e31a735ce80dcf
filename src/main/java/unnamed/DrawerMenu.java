/*
 * Builds the ordered list of navigation drawer items from a set of feature switches. Builder sets
 * the switches on a DrawerMenu, and createMenuItems turns them into icon, title, action and status
 * entries separated by dividers. Most entries either open a page through the
 * FragmentNavigationView passed to their action or run an action object. Feature entries may also
 * show a live on/off status.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenu implements ComponentHolder2 {
    /**
     * Each flag switches one optional drawer entry or group. createMenuItems reads them only when
     * it runs, so later changes do not alter a list already built.
     */
    public boolean promoEnabled;
    public boolean dashboardEnabled;
    public boolean antivirusEnabled;
    public boolean antiTheftEnabled;
    public boolean antiPhishingEnabled;
    public boolean appLockEnabled;
    public boolean callFilterEnabled;
    public boolean connectedHomeEnabled;
    public boolean securityAuditEnabled;
    public boolean bankingProtectionEnabled;
    public boolean extraSectionEnabled;
    public boolean debugEnabled;

    /**
     * Only the extra section starts on, so a menu built without any Builder calls still has its
     * fixed entries plus that section.
     */
    public DrawerMenu() {
        promoEnabled = false;
        dashboardEnabled = false;
        antivirusEnabled = false;
        antiTheftEnabled = false;
        antiPhishingEnabled = false;
        appLockEnabled = false;
        callFilterEnabled = false;
        connectedHomeEnabled = false;
        securityAuditEnabled = false;
        bankingProtectionEnabled = false;
        extraSectionEnabled = true;
        debugEnabled = false;
    }

    /**
     * The order is fixed: the promo pair and its divider, the feature entries, security report, a
     * divider, the extra section and its divider, then settings, customer care, license, about and
     * help, with debug last. For example, a default menu yields nine items: security report,
     * divider, extra section, divider, settings, customer care, license, about and help. Status
     * sources taken from components are resolved when this method runs, so those components must
     * be reachable then.
     */
    public List<BooleanSettingHolder> createMenuItems() {
        List<BooleanSettingHolder> items = new ArrayList<>();

        if (promoEnabled) {
            // Both promo entries also depend on the PROMO_CODE_ENABLED setting, so they may stay
            // hidden even when the switch is on.
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_refer)
                    .setTitle(R.string.drawer_share_promo_code)
                    .setAction(new SharePromoCodeAction())
                    .setVisibilitySetting(BaseSettings.PROMO_CODE_ENABLED)
                    .setId(R.id.drawer_promo_code_refer)
                    .build());

            items.add(new ItemState.Builder().setIcon(R.drawable.menu_redeem)
                    .setTitle(R.string.drawer_apply_promo_code)
                    .setAction(new ApplyPromoCodeAction())
                    .setVisibilitySetting(BaseSettings.PROMO_CODE_ENABLED)
                    .setId(R.id.drawer_promo_code_redeem)
                    .build());

            items.add(new DividerItem());
        }

        if (dashboardEnabled) {
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_home_tablet)
                    .setTitle(R.string.drawer_dashboard)
                    .setAction(page -> openDashboard(page))
                    .setId(R.id.drawer_dashboard)
                    .build());
        }

        if (antivirusEnabled) {
            // Feature entries carry both an active and an inactive icon, plus a ProtectionType tag
            // tying the item to its feature.
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_antivirus).setInactiveIcon(R.drawable.menu_antivirus_off)
                    .setTitle(R.string.drawer_antivirus)
                    .setAction(new OpenAntivirusAction())
                    .setStatusSetting(SettingsDefaults.sp3DefaultSetting)
                    .setId(R.id.drawer_antivirus)
                    .setFeature(ProtectionType.ANTIVIRUS)
                    .build());
        }

        if (antiTheftEnabled) {
            // The anti-theft status is shown only while the remote trial flag is off.
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_antitheft).setInactiveIcon(R.drawable.menu_antitheft_off)
                    .setTitle(R.string.drawer_anti_theft)
                    .setAction(new OpenAntiTheftAction())
                    .setStatusShown(!RemoteFeatureFlags.getInstance().isTrialEnabled)
                    .setStatusSetting(AntiTheftFeature.active)
                    .setId(R.id.drawer_antitheft)
                    .setFeature(ProtectionType.ANTITHEFT)
                    .build());
        }

        if (antiPhishingEnabled) {
            // Anti-phishing, app lock, connected home and security audit always show their status,
            // read from each feature's active setting.
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_antiphishing_new).setInactiveIcon(R.drawable.menu_antiphishing_new_off)
                    .setTitle(R.string.drawer_antiphising)
                    .setAction(new OpenAntiPhishingAction())
                    .setStatusShown(true)
                    .setStatusSetting(AntiPhishingFeature.active)
                    .setId(R.id.drawer_antiphishing)
                    .setFeature(ProtectionType.ANTIPHISHING)
                    .build());
        }

        if (bankingProtectionEnabled) {
            // Banking protection takes its status from the provider's LiveData rather than from a
            // settings key.
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_payment).setInactiveIcon(R.drawable.menu_payment_off)
                    .setTitle(R.string.banking_protection_label)
                    .setAction(page -> openBankingProtection(page))
                    .setStatusShown(true)
                    .setStatusSource(getCallComponent(BankingProtectionStatusProvider.class).getStatusLiveData())
                    .setId(R.id.drawer_banking_protection)
                    .setFeature(ProtectionType.BANKING_PROTECTION)
                    .build());
        }

        if (appLockEnabled) {
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_applock).setInactiveIcon(R.drawable.menu_applock_off)
                    .setTitle(R.string.app_lock_feature)
                    .setAction(new OpenAppLockAction())
                    .setStatusShown(true)
                    .setStatusSetting(AppLockFeature.active)
                    .setId(R.id.drawer_app_lock)
                    .setFeature(ProtectionType.APPLOCK)
                    .build());
        }

        if (callFilterEnabled) {
            // The call filter status stream becomes a Flowable that keeps only the latest value,
            // then LiveData for the item.
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_callfilter_new).setInactiveIcon(R.drawable.menu_callfilter_new_off)
                    .setTitle(R.string.drawer_call_filter)
                    .setAction(new OpenCallFilterAction())
                    .setStatusShown(true)
                    .setStatusSource(LiveDataFactory.toLiveData(getCallComponent(ProtectionStatusPresenter.class)
                            .observeStatus()
                            .toFlowable(QueueState.LATEST)))
                    .setId(R.id.drawer_call_filter)
                    .setFeature(ProtectionType.CALL_FILTER)
                    .build());
        }

        if (connectedHomeEnabled) {
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_connectedhome).setInactiveIcon(R.drawable.menu_connectedhome_off)
                    .setTitle(R.string.connected_home_feature)
                    .setAction(page -> openConnectedHome(page))
                    .setStatusShown(true)
                    .setStatusSetting(ConnectedHomeFeature.active)
                    .setId(R.id.drawer_connected_home)
                    .setFeature(ProtectionType.CONNECTED_HOME)
                    .build());
        }

        if (securityAuditEnabled) {
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_securityaudit).setInactiveIcon(R.drawable.menu_securityaudit_off)
                    .setTitle(R.string.drawer_security_audit)
                    .setAction(new OpenSecurityAuditAction())
                    .setStatusShown(true)
                    .setStatusSetting(SecurityAuditFeature.active)
                    .setId(R.id.drawer_security_audit)
                    .setFeature(ProtectionType.SECURITY_AUDIT)
                    .build());
        }

        // Security report is always added, whatever the switches say.
        items.add(new ItemState.Builder().setIcon(R.drawable.menu_securityreport)
                .setTitle(R.string.drawer_security_report)
                .setAction(page -> openSecurityReport(page))
                .setId(R.id.drawer_security_report)
                .setFeature(ProtectionType.SECURITY_REPORT)
                .build());

        items.add(new DividerItem());

        // The extra section gets its own divider, which separates it from the settings group
        // below.
        if (extraSectionEnabled) {
            items.add(new ExtraSectionItem());
            items.add(new DividerItem());
        }

        items.add(new ItemState.Builder().setIcon(R.drawable.menu_settings)
                .setTitle(R.string.drawer_settings)
                .setAction(page -> openSettings(page))
                .setId(R.id.drawer_settings)
                .build());

        items.add(new ItemState.Builder().setIcon(R.drawable.menu_customercare)
                .setTitle(R.string.drawer_customer_care)
                .setAction(new OpenCustomerCareAction())
                .setId(R.id.drawer_customer_care)
                .build());

        items.add(new ItemState.Builder().setIcon(R.drawable.menu_license)
                .setTitle(R.string.drawer_license)
                .setAction(new OpenLicenseAction())
                .setId(R.id.drawer_license)
                .build());

        items.add(new ItemState.Builder().setIcon(R.drawable.menu_info)
                .setTitle(R.string.drawer_about)
                .setAction(page -> openAbout(page))
                .setId(R.id.drawer_about)
                .build());

        // Help has no action; it carries a link to the root help page instead.
        items.add(new ItemState.Builder().setIcon(R.drawable.menu_help)
                .setTitle(R.string.drawer_help)
                .setId(R.id.drawer_help)
                .setHelpLink(new TimeoutEvent<>(BaseSettings.HELP_PAGE, HelpPages.root))
                .build());

        // The debug entry goes after help, at the very end of the list.
        if (debugEnabled) {
            items.add(new ItemState.Builder().setIcon(R.drawable.menu_button_debug)
                    .setTitle(R.string.debug)
                    .setAction(page -> openDebug(page))
                    .setId(R.id.drawer_debug)
                    .build());
        }

        return items;
    }

    /**
     * Opening the dashboard pops the back stack rather than pushing a page.
     */
    private static void openDashboard(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.getNavigator().popBackStack();
    }

    private static void openBankingProtection(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.openPage(new BankingProtectionFlow());
    }

    private static void openConnectedHome(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.openPage(new ConnectedHomeMainFragment());
    }

    private static void openSecurityReport(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.openPage(new SecurityReportFragment());
    }

    private static void openSettings(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.openPage(new SettingsMenuPage());
    }

    private static void openAbout(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.openPage(new AboutFragment());
    }

    private static void openDebug(FragmentNavigationView bottomSheetPage) {
        bottomSheetPage.openPage(new DebugFragment());
    }

    /**
     * Collects switch values on the one DrawerMenu created with the builder; each method returns
     * the builder for chaining.
     */
    public static class Builder {
        public DrawerMenu menu = new DrawerMenu();

        public Builder enablePromo(boolean enabled) {
            menu.promoEnabled = enabled;
            return this;
        }

        public Builder enableDashboard(boolean enabled) {
            menu.dashboardEnabled = enabled;
            return this;
        }

        public Builder enableAntivirus(boolean enabled) {
            menu.antivirusEnabled = enabled;
            return this;
        }

        public Builder enableAntiTheft(boolean enabled) {
            menu.antiTheftEnabled = enabled;
            return this;
        }

        public Builder enableAntiPhishing(boolean enabled) {
            menu.antiPhishingEnabled = enabled;
            return this;
        }

        public Builder enableAppLock(boolean enabled) {
            menu.appLockEnabled = enabled;
            return this;
        }

        public Builder enableCallFilter(boolean enabled) {
            menu.callFilterEnabled = enabled;
            return this;
        }

        public Builder enableConnectedHome(boolean enabled) {
            menu.connectedHomeEnabled = enabled;
            return this;
        }

        public Builder enableSecurityAudit(boolean enabled) {
            menu.securityAuditEnabled = enabled;
            return this;
        }

        public Builder enableBankingProtection(boolean enabled) {
            menu.bankingProtectionEnabled = enabled;
            return this;
        }

        public Builder enableExtraSection(boolean enabled) {
            menu.extraSectionEnabled = enabled;
            return this;
        }

        public Builder enableDebug(boolean enabled) {
            menu.debugEnabled = enabled;
            return this;
        }

        /**
         * Returns the same instance the setters changed, not a copy, so later builder calls also
         * change a menu already built.
         */
        public DrawerMenu build() {
            return menu;
        }
    }
}
