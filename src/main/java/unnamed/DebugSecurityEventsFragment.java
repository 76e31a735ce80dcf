/*
 * Debug screen that lists buttons for posting sample security-report events and for driving the
 * report view model. onCreate obtains the SecurityReportViewModel. onViewCreated then sets the
 * title and adds three view-model actions followed by seven sections of event buttons. Each button
 * pairs a string resource with a handler. The private handlers call the view model. The static
 * handlers each post one event, built by EventTracker.track from an enum constant of AppLockState,
 * SecurityEventType, CallEventType, HomeNotificationType, NetworkThreatType, PhishingEventType or
 * SecurityEvent, and then sent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class DebugSecurityEventsFragment extends BaseFragment3 {
    /**
     * Set in onCreate. The dummy values, new month and remove database buttons call into it, so it
     * has to exist before those buttons can be clicked.
     */
    public SecurityReportViewModel reportViewModel;

    /**
     * Every static log method ignores its View. The parameter only gives the method the same
     * click-handler shape as the private handlers, so it can be passed to addDebugItem as a method
     * reference.
     */
    public static void logAppUnlockedEvent(View view) {
        EventTracker.track(AppLockState.APP_UNLOCKED).send();
    }

    public static void logAppUnauthorizedAttemptsEvent(View view) {
        EventTracker.track(AppLockState.APP_UNAUTHORIZED_ATTEMPTS).send();
    }

    /**
     * Bound to the banking "protected apps" entry, so the banking section logs SecurityEventType
     * constants rather than the AppLockState constants the app-lock section uses.
     */
    public static void logProtectedAppAddedEvent(View view) {
        EventTracker.track(SecurityEventType.PROTECTED_APP_ADDED).send();
    }

    public static void logSafeLaunchEvent(View view) {
        EventTracker.track(SecurityEventType.SAFE_LAUNCH).send();
    }

    /**
     * Unlike the static loggers, the three private handlers need reportViewModel, so they are
     * bound through this:: references.
     */
    private void onDummyValuesClicked(View view) {
        reportViewModel.generateDummyValues();
    }

    public static void logIssueFoundEvent(View view) {
        EventTracker.track(SecurityEventType.ISSUE_FOUND).send();
    }

    private void onNewMonthClicked(View v) {
        reportViewModel.startNewMonth();
    }

    public static void logScanPerformedEvent(View view) {
        EventTracker.track(SecurityEventType.SCAN_PERFORMED).send();
    }

    private void onRemoveDbClicked(View v) {
        reportViewModel.removeDatabase();
    }

    public static void logNewOutgoingCallEvent(View view) {
        EventTracker.track(CallEventType.NEW_OUTGOING_CALL).send();
    }

    public static void logNewIncomingCallEvent(View view) {
        EventTracker.track(CallEventType.NEW_INCOMING_CALL).send();
    }

    public static void logNewBlockedCommunicationEvent(View view) {
        EventTracker.track(CallEventType.NEW_BLOCKED_COMMUNICATION).send();
    }

    /**
     * The connected-home entries log HomeNotificationType constants.
     */
    public static void logScanNetworkEvent(View view) {
        EventTracker.track(HomeNotificationType.SCAN_NETWORK).send();
    }

    public static void logNewDeviceEvent(View view) {
        EventTracker.track(HomeNotificationType.NEW_DEVICE).send();
    }

    public static void logNewVulnerabilityEvent(View view) {
        EventTracker.track(HomeNotificationType.NEW_VULNERABILITY).send();
    }

    /**
     * The security-audit entries log NetworkThreatType constants.
     */
    public static void logPublicWifiDetectedEvent(View view) {
        EventTracker.track(NetworkThreatType.PUBLIC_WIFI_DETECTED).send();
    }

    public static void logRoamingDetectedEvent(View view) {
        EventTracker.track(NetworkThreatType.ROAMING_DETECTED).send();
    }

    public static void logNewWebsiteVisitedEvent(View view) {
        EventTracker.track(PhishingEventType.NEW_WEBSITE_VISITED).send();
    }

    public static void logNewPhishingSiteEvent(View view) {
        EventTracker.track(PhishingEventType.NEW_PHISHING_SITE).send();
    }

    /**
     * The antivirus entries log SecurityEvent constants, a type separate from SecurityEventType.
     */
    public static void logNewAppScannedEvent(View view) {
        EventTracker.track(SecurityEvent.NEW_APP_SCANNED).send();
    }

    public static void logNewThreatEvent(View view) {
        EventTracker.track(SecurityEvent.NEW_THREAT).send();
    }

    public static void logVirusDatabaseUpdatedEvent(View view) {
        EventTracker.track(SecurityEvent.VIRUS_DATABASE_UPDATED).send();
    }

    public static void logFilesScannedEvent(View view) {
        EventTracker.track(SecurityEvent.FILES_SCANNED).send();
    }

    public static void logNewDetectionEvent(View view) {
        EventTracker.track(SecurityEvent.NEW_DETECTION).send();
    }

    public static void logProtectedAppsEvent(View view) {
        EventTracker.track(AppLockState.PROTECTED_APPS).send();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base implementation runs first, before the title is set and any item is added.
        super.onViewCreated(view, savedInstanceState);

        ((TitleHost) k()).setTitle(R.string.debug_security_report_events);

        // The three view-model actions are added ahead of all event sections.
        addDebugItem(R.string.debug_benefits_dummy_values, this::onDummyValuesClicked);
        addDebugItem(R.string.debug_benefits_new_month_started, this::onNewMonthClicked);
        addDebugItem(R.string.debug_benefits_remove_db, this::onRemoveDbClicked);

        // Sections are added in this call order: antivirus, antiphishing, call filter, security
        // audit, app lock, banking, connected home. That order differs from the order in which the
        // helper methods are declared.
        addAntivirusDebugItems();
        addAntiphishingDebugItems();
        addCallFilterDebugItems();
        addSecurityAuditDebugItems();
        addAppLockDebugItems();
        addBankingDebugItems();
        addConnectedHomeDebugItems();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the fragment lifecycle, onCreate runs before onViewCreated, so the view model is set
        // before any button referring to it is created.
        reportViewModel = getViewModel(SecurityReportViewModel.class);
    }

    /**
     * Each section helper adds one entry per event, pairing a debug string resource with the
     * static logger for that event.
     */
    public final void addAntiphishingDebugItems() {
        addDebugItem(R.string.debug_statistics_event_antiphishing_new_visited_page, DebugSecurityEventsFragment::logNewWebsiteVisitedEvent);
        addDebugItem(R.string.debug_statistics_event_antiphishing_new_phishing_page, DebugSecurityEventsFragment::logNewPhishingSiteEvent);
    }

    /**
     * Five antivirus entries, covering scans, threats, database updates, file scans and
     * detections.
     */
    public final void addAntivirusDebugItems() {
        addDebugItem(R.string.debug_statistics_event_antivirus_application_scan, DebugSecurityEventsFragment::logNewAppScannedEvent);
        addDebugItem(R.string.debug_statistics_event_antivirus_new_threat, DebugSecurityEventsFragment::logNewThreatEvent);
        addDebugItem(R.string.debug_statistics_event_antivirus_update_virus_databases, DebugSecurityEventsFragment::logVirusDatabaseUpdatedEvent);
        addDebugItem(R.string.debug_statistics_event_antivirus_files_scanned, DebugSecurityEventsFragment::logFilesScannedEvent);
        addDebugItem(R.string.debug_statistics_event_antivirus_new_detection, DebugSecurityEventsFragment::logNewDetectionEvent);
    }

    /**
     * Three app-lock entries, all of which log AppLockState constants.
     */
    public final void addAppLockDebugItems() {
        addDebugItem(R.string.debug_statistics_event_applock_protected_apps, DebugSecurityEventsFragment::logProtectedAppsEvent);
        addDebugItem(R.string.debug_statistics_event_applock_apps_unlocked, DebugSecurityEventsFragment::logAppUnlockedEvent);
        addDebugItem(R.string.debug_statistics_event_applock_unauthorized_access, DebugSecurityEventsFragment::logAppUnauthorizedAttemptsEvent);
    }

    /**
     * Four banking entries.
     */
    public final void addBankingDebugItems() {
        addDebugItem(R.string.debug_statistics_event_banking_protected_apps, DebugSecurityEventsFragment::logProtectedAppAddedEvent);
        addDebugItem(R.string.debug_statistics_event_banking_safe_launches, DebugSecurityEventsFragment::logSafeLaunchEvent);
        addDebugItem(R.string.debug_statistics_event_banking_issues_found, DebugSecurityEventsFragment::logIssueFoundEvent);
        addDebugItem(R.string.debug_statistics_event_banking_scans_performed, DebugSecurityEventsFragment::logScanPerformedEvent);
    }

    /**
     * Three call-filter entries.
     */
    public final void addCallFilterDebugItems() {
        addDebugItem(R.string.debug_statistics_event_call_filter_new_outgoing_call, DebugSecurityEventsFragment::logNewOutgoingCallEvent);
        addDebugItem(R.string.debug_statistics_event_call_filter_new_incoming_call, DebugSecurityEventsFragment::logNewIncomingCallEvent);
        addDebugItem(R.string.debug_statistics_event_call_filter_new_blocked_communication, DebugSecurityEventsFragment::logNewBlockedCommunicationEvent);
    }

    /**
     * Three connected-home entries.
     */
    public final void addConnectedHomeDebugItems() {
        addDebugItem(R.string.debug_statistics_event_connected_home_network_scans, DebugSecurityEventsFragment::logScanNetworkEvent);
        addDebugItem(R.string.debug_statistics_event_connected_home_new_devices, DebugSecurityEventsFragment::logNewDeviceEvent);
        addDebugItem(R.string.debug_statistics_event_connected_home_new_vulnerabilities, DebugSecurityEventsFragment::logNewVulnerabilityEvent);
    }

    /**
     * Two security-audit entries.
     */
    public final void addSecurityAuditDebugItems() {
        addDebugItem(R.string.debug_statistics_event_security_audit_public_wifi, DebugSecurityEventsFragment::logPublicWifiDetectedEvent);
        addDebugItem(R.string.debug_statistics_event_security_audit_roaming, DebugSecurityEventsFragment::logRoamingDetectedEvent);
    }


}
