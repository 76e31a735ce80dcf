/*
 * Builds a debug menu of tappable actions. onCreate resolves a web client ID from the settings
 * component, builds a Google Sign-In client from it and fetches two view models. onViewCreated
 * then sets the header title and registers one labelled action per debug operation, and most
 * handlers just forward the tap to a single method on the debug view model. Because onViewCreated
 * reads both view models, onCreate must run first. Google revoke and sign-out run asynchronously
 * and report their outcome in a toast, and the ComponentHolder2 lookups all delegate to
 * LegacyExtensionsKt with this fragment as the argument.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quanorix.commongui.gui.navigation.DelayedNavigator;
import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;
import com.quanorix.ems2.megafon.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DebugActionsFragment extends ActionListFragment implements ComponentHolder2 {
    /**
     * Built in onCreate from the host activity and the sign-in options, and used only by
     * revokeGoogleSignIn and signOutGoogle; it is null until onCreate has run.
     */
    public com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;

    /**
     * View model behind nearly every action handler and the adware toggle; it is assigned in
     * onCreate, so no handler may fire before that.
     */
    public DebugMenuScreen debugSettings;
    /**
     * Decides in onViewCreated whether the grant-storage action is listed, and supplies that
     * action's navigator and navigation target.
     */
    public ManageExternalStoragePermissionViewModel storagePermissionViewModel;


    /**
     * Like the overrides below, this passes this fragment to a LegacyExtensionsKt helper and
     * returns its result unchanged.
     */
    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> componentType) {
        return LegacyExtensionsKt.getSettingsComponent(this, componentType);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentType) {
        return LegacyExtensionsKt.getComponent(this, componentType);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> componentType) {
        return LegacyExtensionsKt.getRepository(this, componentType);
    }

    /**
     * onShowEula uses this call-scoped lookup to reach the license state source.
     */
    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> componentType) {
        return LegacyExtensionsKt.getCallComponent(this, componentType);
    }

    /**
     * Static so it can be registered as DebugActionsFragment::onShowPuaDialog; it opens the page
     * through PageNavigator instead of this fragment's getNavigation().
     */
    public static void onShowPuaDialog(final View view) {
        PageNavigator.startPage(EnhanceSecurityDetectionFragment.class);
    }

    /**
     * This handler and the other single-View handlers below ignore their view, which is there only
     * to match the callback type that addAction takes.
     */
    private void onDangerousAppDetected(final View view) {
        debugSettings.addAppSample();
    }

    private void onExternalMediaDetected(final View view) {
        debugSettings.addExternalMedia();
    }

    private void onMultipleMediaThreatsFound(final View view) {
        debugSettings.addScanResults();
    }

    private void onAccessThreatFound(final View view) {
        debugSettings.addSampleThreat();
    }

    private void onPerformFullWipe(final View view) {
        debugSettings.performFullWipe();
    }

    private void onReloadApplication(final View view) {
        debugSettings.reloadApplication();
    }

    /**
     * Despite the handler's name, it only calls openHealthDatabase on the view model.
     */
    private void onClearAppHealthDb(final View view) {
        debugSettings.openHealthDatabase();
    }

    private void onPeriodicRefresh(final View view) {
        debugSettings.periodicRefresh();
    }

    private void onLastOfferNotification(final View view) {
        debugSettings.setupSubscriptionOffer();
    }

    /**
     * Tapping this runs resetLastUpdateTime on the view model, so the handler and label names do
     * not describe what it does.
     */
    private void onCheckIgnoredSpyware(final View view) {
        debugSettings.resetLastUpdateTime();
    }

    private void onDowngrade(final View view) {
        debugSettings.downgrade();
    }

    /**
     * The resync action calls activateFrontend.
     */
    private void onPerformResync(final View view) {
        debugSettings.activateFrontend();
    }

    /**
     * The navigator is captured once, when the action is registered in onViewCreated, but the
     * target is read from the view model at tap time.
     */
    private void onGrantManageStorage(final DelayedNavigator delayedNavigator, final View view) {
        delayedNavigator.navigate(getContext(), storagePermissionViewModel.getNavigationTarget());
    }

    /**
     * The upgrade action sends a frontend event through the view model.
     */
    private void onPerformUpgrade(final View view) {
        debugSettings.sendFrontendEvent();
    }

    /**
     * The get-license-file action calls activateWithCredentials.
     */
    private void onPerformGetLicenseFile(final View view) {
        debugSettings.activateWithCredentials();
    }

    private void onPerformAssociatedActivation(final View view) {
        debugSettings.performAssociatedActivation();
    }

    private void onPerformAssociatedProcess(final View view) {
        debugSettings.performAssociatedProcess();
    }

    /**
     * The activation action calls startServices.
     */
    private void onPerformActivation(final View view) {
        debugSettings.startServices();
    }

    private void onFireBatteryLow(final View view) {
        debugSettings.fireBatteryLow();
    }

    private void onShowAllNotifications(final View view) {
        debugSettings.showTestNotifications();
    }

    private void onAddPhishingPages(final View view) {
        debugSettings.addBlockedWebsites();
    }

    private void onProactiveLock(final View view) {
        debugSettings.proactiveLock();
    }

    private void onLockDevice(final View view) {
        debugSettings.lockDevice();
    }

    private void onShowEula(final View view) {
        // The cast restates the generic return type. The label is built with a first argument of 0
        // and a fixed string, and is handed to the license state source.
        final LicenseStateSource navigationEndpointsProvider = (LicenseStateSource) getCallComponent(LicenseStateSource.class);
        navigationEndpointsProvider.setLicenseInfo(new PrioritizedLabel(0, "EULA-HOM-EMSSTOR"));
    }

    private void onGenerateActivityLogs(final View view) {
        // The sample events are requested before the log page opens, so that page is opened after
        // the logging call.
        debugSettings.logSampleActivityEvents();
        getNavigation().openPage(new ActivityLogPage());
    }

    private void onSecurityReportEvents(final View view) {
        getNavigation().openPage(new SecurityReportEventsPage());
    }

    /**
     * Resetting the promo settings is done by disabling all features on the view model.
     */
    private void onResetFeaturesPromo(final View view) {
        debugSettings.disableAllFeatures();
    }

    private void onResetMarketingCards(final View view) {
        debugSettings.resetMarketingCards();
    }

    private void onRemoveAppVersionSetting(final View view) {
        debugSettings.removeAppVersionSetting();
    }

    private void onRemoveLicense(final View view) {
        debugSettings.removeLicense();
    }

    /**
     * Removing the seat ID calls clearStoredValue on the view model.
     */
    private void onRemoveSeatId(final View view) {
        debugSettings.clearStoredValue();
    }

    private void onGoogleSignOut(final View view) {
        signOutGoogle();
    }

    private void onGoogleRevoke(final View view) {
        revokeGoogleSignIn();
    }

    private void onRemoveDeviceAdmin(final View view) {
        debugSettings.removeDeviceAdmin();
    }

    private void onSnapshotDebugMonitors(final View view) {
        debugSettings.createSnapshotDirectory();
    }

    private void onFetchPortalMessages(final View view) {
        debugSettings.fetchPortalMessages();
    }

    /**
     * The copy-private-space action calls registerHandler.
     */
    private void onCopyPrivateSpace(final View view) {
        debugSettings.registerHandler();
    }

    private void onScanCardMockOldDatabase(final View view) {
        debugSettings.mockOldScanDatabase();
    }

    private void onDisableAdwareDetector(final View view) {
        // The toggle's label is chosen only when addAdwareDetectorToggle builds the list, so the
        // current page is reloaded after the flag flips; without the reload the stale label would
        // stay.
        debugSettings.setDebugFeatureEnabled(false);
        Toast.makeText(getContext(), "adware detector disabled", Toast.LENGTH_SHORT).show();
        getNavigation().getCurrentPage().reload();
    }

    private void onEnableAdwareDetector(final View view) {
        debugSettings.setDebugFeatureEnabled(true);
        Toast.makeText(getContext(), "adware detector enbled", Toast.LENGTH_SHORT).show();
        getNavigation().getCurrentPage().reload();
    }

    /**
     * Success and failure callbacks for the Sign-In Tasks. The Void result carries nothing, and a
     * null exception message is shown as the text "null" through string concatenation.
     */
    private void onGoogleRevokeSuccess(Void result) {
        Toast.makeText(getContext(), "Google Revoke was successful", Toast.LENGTH_LONG).show();
    }

    private void onGoogleRevokeFailure(Exception e) {
        Toast.makeText(getContext(), "Google Revoke - failed due to: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void onGoogleSignOutSuccess(Void result) {
        Toast.makeText(getContext(), "Google Sign Out was successful", Toast.LENGTH_LONG).show();
    }

    private void onGoogleSignOutFailure(Exception e) {
        Toast.makeText(getContext(), "Google Sign Out - failed due to: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * revokeAccess returns a Task at once, and the listeners fire later with the outcome. The
     * client must already exist, so this needs onCreate to have run.
     */
    public final void revokeGoogleSignIn() {
        googleSignInClient.revokeAccess()
            .addOnSuccessListener(this::onGoogleRevokeSuccess)
            .addOnFailureListener(this::onGoogleRevokeFailure);
    }

    /**
     * Same pattern as revokeGoogleSignIn, but it calls signOut, which ends the session without
     * revoking the granted access.
     */
    public final void signOutGoogle() {
        googleSignInClient.signOut()
            .addOnSuccessListener(this::onGoogleSignOutSuccess)
            .addOnFailureListener(this::onGoogleSignOutFailure);
    }

    /**
     * Registers exactly one of the two adware actions, depending on the view model's flag at the
     * moment it is called.
     */
    public final void addAdwareDetectorToggle() {
        if (debugSettings.isDebugFeatureOn()) {
            addAction(R.string.debug_adware_detector_disable, this::onDisableAdwareDetector);
        } else {
            addAction(R.string.debug_adware_detector_enable, this::onEnableAdwareDetector);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ID resolved from the settings component under the key AppSettings2.emptyLabel is
        // passed to requestIdToken below.
        final String webClientId = ((ComponentHolder3) getSettingsComponent(ComponentHolder3.class)).resolve(AppSettings2.emptyLabel);

        // Default sign-in scope, plus an ID token for the resolved client ID and the user's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId).requestEmail()
            .build();

        // requireActivity throws IllegalStateException if the fragment is not attached, which
        // cannot happen inside onCreate.
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(requireActivity(), gso);

        // Both view models are fetched here so they already exist when onViewCreated registers
        // actions that read them.
        debugSettings = getViewModel(DebugMenuScreen.class);
        storagePermissionViewModel = getViewModel(ManageExternalStoragePermissionViewModel.class);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the header is an ActionBarView and throws ClassCastException otherwise.
        final ActionBarView actionBarView = (ActionBarView) getHeader();
        actionBarView.setTitle(R.string.debug_actions);

        addAction(R.string.debug_fetch_portal_messages, this::onFetchPortalMessages);

        // Evaluated once each time the view is created, so granting the permission hides the entry
        // only after the view is rebuilt.
        if (storagePermissionViewModel.isSupported() && !storagePermissionViewModel.isPermissionGranted()) {
            DelayedNavigator delayedNavigator = storagePermissionViewModel.getNavigator();
            // The lambda captures the navigator fetched above and passes it, together with the
            // tapped view, to onGrantManageStorage.
            addAction(R.string.debug_grant_manage_storage, (view1) -> onGrantManageStorage(delayedNavigator, view1));
        }

        addAction(R.string.debug_google_sign_in_revoke, this::onGoogleRevoke);
        addAction(R.string.debug_google_sign_in_sign_out, this::onGoogleSignOut);

        addAction(R.string.debug_check_ignored_spyware, this::onCheckIgnoredSpyware);

        addAction(R.string.debug_on_access_threat_found, this::onAccessThreatFound);
        addAction(R.string.debug_multiple_media_threats_found, this::onMultipleMediaThreatsFound);
        addAction(R.string.debug_external_media_detected, this::onExternalMediaDetected);
        addAction(R.string.debug_dangerous_app_detected, this::onDangerousAppDetected);

        addAction(R.string.debug_downgrade, this::onDowngrade);

        addAction(R.string.debug_security_report_events, this::onSecurityReportEvents);
        addAction(R.string.debug_generate_activity_logs, this::onGenerateActivityLogs);

        addAction(R.string.debug_show_eula_and_privacy_update, this::onShowEula);

        addAction(R.string.debug_lock_device, this::onLockDevice);
        addAction(R.string.debug_proactive_lock, this::onProactiveLock);

        addAction(R.string.debug_add_phishing_pages, this::onAddPhishingPages);
        addAction(R.string.debug_show_all_notifications, this::onShowAllNotifications);
        addAction(R.string.debug_fire_battery_low, this::onFireBatteryLow);

        addAction(R.string.debug_perform_activation_process, this::onPerformActivation);
        addAction(R.string.debug_perform_associated_process, this::onPerformAssociatedProcess);
        addAction(R.string.debug_perform_associated_activation, this::onPerformAssociatedActivation);
        addAction(R.string.debug_perform_resync_process, this::onPerformResync);
        addAction(R.string.debug_perform_upgrade_process, this::onPerformUpgrade);
        addAction(R.string.debug_perform_get_license_file, this::onPerformGetLicenseFile);
        addAction(R.string.debug_remove_seat_id, this::onRemoveSeatId);
        addAction(R.string.debug_perform_full_wipe, this::onPerformFullWipe);
        addAction(R.string.debug_remove_license, this::onRemoveLicense);

        addAction(R.string.debug_remove_app_version_setting, this::onRemoveAppVersionSetting);

        addAction(R.string.debug_marketing_cards_and_notifications, this::onResetMarketingCards);
        addAction(R.string.debug_reset_features_promo_settings, this::onResetFeaturesPromo);

        // This action is registered with a static method reference, since onShowPuaDialog needs no
        // instance.
        addAction(R.string.debug_show_pua_dialog, DebugActionsFragment::onShowPuaDialog);

        addAction(R.string.debug_scan_card_mock_old_database, this::onScanCardMockOldDatabase);

        addAction(R.string.debug_reload_application, this::onReloadApplication);

        addAction(R.string.debug_copy_private_space, this::onCopyPrivateSpace);

        addAction(R.string.debug_clear_app_health_db, this::onClearAppHealthDb);

        addAction(R.string.debug_remove_device_admin, this::onRemoveDeviceAdmin);

        addAction(R.string.debug_periodic_refresh, this::onPeriodicRefresh);

        addAction(R.string.debug_snapshot_debug_monitors, this::onSnapshotDebugMonitors);

        addAction(R.string.debug_last_offer_notification, this::onLastOfferNotification);

        // The adware toggle is registered last, after all fixed actions.
        addAdwareDetectorToggle();
    }
}
