/*
 * Declares the shared, typed event handles the program refers to by field, each built once in the
 * static block by a DataRequestFactory method that takes a string key and, for most handles, a
 * payload Class. The factory method chosen fixes the handle type. createDataRequest and
 * createDataRequestWithDefault return a ServiceHandler of the payload class, and
 * createDefaultRequest returns a ServiceHandler of SharedInstanceHolder. The two
 * createDeprecatedRequest variants return a LegacyParameter, and createRequest returns a
 * CallbackHandler of two classes. Every key used in the block also appears as a String constant in
 * EventNames, but the block writes the keys as literals, so a renamed key must be changed in both
 * places.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.quanorix.commoncore.common.entities.InstallSource;
import com.quanorix.commoncore.common.entities.UpdateState;
import com.quanorix.ems.connectedhome.core.common.entities.Device;

import java.util.List;
import java.util.Set;

/**
 * Because this class extends DataRequestFactory, the JVM initializes DataRequestFactory before
 * running the static block below, so any static state in the factory exists before the first
 * handle is built. No instance members are declared, and all access goes through the static
 * fields.
 */
public class EventType extends DataRequestFactory {
    /**
     * Every field here is a blank final that Java requires the static block to assign exactly
     * once. A new field therefore needs a matching assignment there, or the class does not
     * compile. The String.class argument in the block and this type argument have to be kept in
     * step by hand when either changes.
     */
    public static final ServiceHandler<String> stringEvent1;
    /**
     * Built with ModuleType.class. If the payload type changes, the declared type argument here
     * and the Class literal in the block must change together.
     */
    public static final ServiceHandler<ModuleType> modelEvent;
    /**
     * A LegacyParameter rather than a ServiceHandler. In this class that type comes only from
     * createDeprecatedRequest or createDeprecatedRequestWithDefault, so changing the field type
     * also means changing the factory call.
     */
    public static final LegacyParameter<LicensePlan> stickyModelEvent;
    /**
     * Declared with the SharedInstanceHolder type and created by createDefaultRequest, the
     * single-argument factory that takes a key and no payload Class.
     */
    public static final ServiceHandler<SharedInstanceHolder> plainEventD;
    @Deprecated
    public static final LegacyParameter<LicenseStatus> deprecatedStickyEvent;
    @Deprecated
    public static final LegacyParameter<LicenseLevel> deprecatedDefaultStateEvent;
    /**
     * Despite the name, this LegacyParameter carries a StatusListener2 payload and is built with
     * createDeprecatedRequest, which receives no third argument.
     */
    public static final LegacyParameter<StatusListener2> stickyEvent;
    public static final ServiceHandler<Integer> integerEvent1;
    /**
     * Built with createDeprecatedRequest and ReferralCodeResult.class. Its neighbour recordEvent
     * uses createDataRequest instead, so the two differ in both handle type and factory path.
     */
    public static final LegacyParameter<ReferralCodeResult> stickyRecordEvent;
    public static final ServiceHandler<ActivationRequest2> recordEvent;
    public static final ServiceHandler<SharedInstanceHolder> plainEventK;
    /**
     * The payload is the raw List type, so the compiler checks neither what goes into the list nor
     * what comes out. Receivers must cast the elements themselves, and a wrong element type
     * surfaces only at that cast.
     */
    public static final ServiceHandler<List> listEvent;
    public static final ServiceHandler<SharedInstanceHolder> plainEventM;
    public static final ServiceHandler<SharedInstanceHolder> plainEventN;
    public static final ServiceHandler<SharedInstanceHolder> plainEventO;
    public static final ServiceHandler<SharedInstanceHolder> plainEventP;
    public static final ServiceHandler<Integer> integerEvent2;
    public static final ServiceHandler<Integer> integerEvent3;
    public static final ServiceHandler<String> stringEvent2;
    public static final ServiceHandler<String> stringEvent3;
    /**
     * Declared as SharedInstanceHolder like the plainEvent fields, but created by
     * createDataRequest with SharedInstanceHolder.class rather than by createDefaultRequest.
     * Switching it between the two factory paths keeps this declared type unchanged.
     */
    public static final ServiceHandler<SharedInstanceHolder> modelEventU;
    public static final ServiceHandler<SharedInstanceHolder> modelEventV;
    /**
     * Both installed-application list handles use the raw List, so element typing is unchecked, as
     * with listEvent. Their keys are readable literals matching the EventNames constants of the
     * same names.
     */
    public static final ServiceHandler<List> installedApplicationsChangedEvent;
    public static final ServiceHandler<List> installedApplicationsUninstalledEvent;
    public static final ServiceHandler<SharedInstanceHolder> plainEventY;
    public static final ServiceHandler<SharedInstanceHolder> plainEventZ;
    public static final ServiceHandler<String> stringEvent5;
    public static final ServiceHandler<SharedInstanceHolder> plainEventB;
    public static final ServiceHandler<SharedInstanceHolder> plainEventC;
    /**
     * The payload is a single String, where installedApplicationsUninstalledEvent carries a raw
     * List.
     */
    public static final ServiceHandler<String> deviceAdminRemovedExternalAppEvent;
    public static final ServiceHandler<SharedInstanceHolder> plainEventE;
    public static final ServiceHandler<SharedInstanceHolder> plainEventF;
    /**
     * One of the LegacyParameter fields built with createDeprecatedRequestWithDefault. It gets
     * Boolean.TRUE as the third argument, while accessibilityEnabledStateChangedEvent gets
     * Boolean.FALSE and mdmHostnameVerificationResultEvent gets no third argument.
     */
    public static final LegacyParameter<Boolean> stickyBooleanEvent;
    public static final ServiceHandler<SharedInstanceHolder> plainEventH;
    public static final ServiceHandler<SharedInstanceHolder> plainEventI;
    public static final ServiceHandler<SharedInstanceHolder> plainEventJ;
    public static final ServiceHandler<SharedInstanceHolder> plainEventK2;
    public static final ServiceHandler<SharedInstanceHolder> plainEventL;
    public static final ServiceHandler<SharedInstanceHolder> plainEventMm;
    public static final ServiceHandler<SharedInstanceHolder> plainEventNn;
    public static final ServiceHandler<SharedInstanceHolder> plainEventOo;
    public static final ServiceHandler<SharedInstanceHolder> plainEventPp;
    public static final ServiceHandler<SharedInstanceHolder> plainEventQ;
    public static final ServiceHandler<SharedInstanceHolder> plainEventR;
    public static final ServiceHandler<SharedInstanceHolder> plainEventS;
    public static final ServiceHandler<SharedInstanceHolder> plainEventT;
    public static final ServiceHandler<SharedInstanceHolder> plainEventU;
    public static final ServiceHandler<SharedInstanceHolder> plainEventV;
    public static final ServiceHandler<InstalledApp> applicationInstalledEvent;
    public static final ServiceHandler<SharedInstanceHolder> refreshActiveDeviceAdminAppsEvent;
    /**
     * Carries an InstalledApp payload like applicationInstalledEvent. The uninstall handle below
     * carries only a String.
     */
    public static final ServiceHandler<InstalledApp> applicationChangedEvent;
    public static final ServiceHandler<String> applicationUninstalledNameEvent;
    /**
     * Both started-application handles carry an ItemEvent. This one is a ServiceHandler from
     * createDataRequest, while applicationStartedEvent is a LegacyParameter from
     * createDeprecatedRequest, so their subscribers deal with different handle types.
     */
    public static final ServiceHandler<ItemEvent> unknownApplicationStartedEvent;
    public static final LegacyParameter<ItemEvent> applicationStartedEvent;
    /**
     * Another raw List payload, with element types unchecked by the compiler.
     */
    public static final ServiceHandler<List> applicationsRunningEvent;
    public static final ServiceHandler<ItemEvent> applicationFinishedEvent;
    /**
     * The success handle has no payload class, while the failure handle below carries a Long. The
     * two must be handled as different handle types even though they pair up by name.
     */
    public static final ServiceHandler<SharedInstanceHolder> ecpPortalAuthenticationSuccessEvent;
    /**
     * The failed-outcome handles of the portal authentication, association and disassociation
     * flows each carry a Long: this one, ecpAssociationFinishedWithErrorEvent and
     * ecpDisassociationFinishedWithErrorEvent. Their finished counterparts carry either no payload
     * class or an AssociationType.
     */
    public static final ServiceHandler<Long> ecpPortalAuthenticationFailedEvent;
    public static final ServiceHandler<SharedInstanceHolder> correctFingerprintPasswordEvent;
    public static final ServiceHandler<SharedInstanceHolder> incorrectFingerprintLockoutEvent;
    public static final ServiceHandler<SharedInstanceHolder> correctSecurityPasswordEvent;
    public static final ServiceHandler<SharedInstanceHolder> incorrectSecurityPasswordEvent;
    public static final ServiceHandler<SharedInstanceHolder> modulesUpdateStartedEvent;
    /**
     * The only ServiceHandler built with createDataRequestWithDefault whose third argument,
     * DurationSetting.NOT_SET, is neither a Boolean nor null.
     */
    public static final ServiceHandler<DurationSetting> modulesUpdateFinishedEvent;
    public static final ServiceHandler<SharedInstanceHolder> bootupModulesUpdateFinishedEvent;
    /**
     * Carries an UpdateProgress payload between the started and finished update handles. Those two
     * carry no payload class and a DurationSetting, respectively.
     */
    public static final ServiceHandler<UpdateProgress> modulesUpdateProgressChangedEvent;
    public static final ServiceHandler<AssociationType> ecpAssociationFinishedEvent;
    public static final ServiceHandler<Long> ecpAssociationFinishedWithErrorEvent;
    public static final ServiceHandler<SharedInstanceHolder> ecpDisassociationFinishedEvent;
    public static final ServiceHandler<Long> ecpDisassociationFinishedWithErrorEvent;
    /**
     * Activity results, picked contacts and picked photos each have their own payload class, so
     * each handle only accepts its matching type at compile time.
     */
    public static final ServiceHandler<ActivityResult> externalActivityResultEvent;
    public static final ServiceHandler<ItemListHolder> contactsContactSelectedEvent;
    public static final ServiceHandler<PickedImage> photoPickedEvent;
    /**
     * A LegacyParameter whose payload type is InstallSource, imported from the commoncore entities
     * package. The block passes InstallSource.EMPTY as the third argument.
     */
    public static final LegacyParameter<InstallSource> pushMessagingRegistrationIdChangedEvent;
    /**
     * Built with createDataRequestWithDefault and an explicit null third argument, the only call
     * in the block that passes null. What the factory does with that null is decided inside
     * DataRequestFactory.
     */
    public static final ServiceHandler<String> pushMessageReceivedEvent;
    /**
     * Carries an android.net.Uri payload, unlike the other handles, which carry Intents or project
     * types.
     */
    public static final ServiceHandler<Uri> externalActionEvent;
    public static final ServiceHandler<SharedInstanceHolder> importExportFinishedEvent;
    public static final ServiceHandler<SharedInstanceHolder> importSuccessEvent;
    public static final ServiceHandler<String> exportSuccessEvent;
    /**
     * The SMS handles use nested types of SmsSentReceiver and SmsRetryQueue. The result handle's
     * payload type differs from that of the two sending-outcome handles, which share
     * SmsRetryQueue.QueuedMessage.
     */
    public static final ServiceHandler<SmsSentReceiver.SmsResult> smsResultReceivedEvent;
    public static final ServiceHandler<SmsRetryQueue.QueuedMessage> smsSendingSucceededEvent;
    public static final ServiceHandler<SmsRetryQueue.QueuedMessage> smsSendingFailedEvent;
    /**
     * The three media handles each carry a String payload and are created by createDataRequest
     * with String.class.
     */
    public static final ServiceHandler<String> mediaEjectEvent;
    public static final ServiceHandler<String> mediaBadRemovalEvent;
    public static final ServiceHandler<String> mediaMountEvent;
    /**
     * A CallbackHandler taking two type arguments, created by createRequest with Boolean.class and
     * SharedInstanceHolder.class. parentModuleActiveChangedEvent and
     * specialPermissionStateChangedEvent use exactly the same pair, so the three can share
     * handling code typed on that pair.
     */
    public static final CallbackHandler<Boolean, SharedInstanceHolder> moduleStateChangedEvent;
    /**
     * Has the same declared type as nfcStateChangedEvent, but is created by createDataRequest with
     * SharedInstanceHolder.class, where the NFC handle uses createDefaultRequest. The difference
     * is visible only in the static block.
     */
    public static final ServiceHandler<SharedInstanceHolder> simStateChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> nfcStateChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> locationProvidersStateChangedEvent;
    /**
     * Carries an Integer payload, while the neighbouring state handles carry no payload class.
     */
    public static final ServiceHandler<Integer> geofencingApiFailureEvent;
    public static final CallbackHandler<Boolean, SharedInstanceHolder> parentModuleActiveChangedEvent;
    /**
     * Carries a LocationResult2 payload, created by createDataRequest with that class.
     */
    public static final ServiceHandler<LocationResult2> onRequestLocationFoundEvent;
    public static final ServiceHandler<Boolean> passwordResetRequestFinishedEvent;
    /**
     * The payload is the raw android.util.Pair, so the types of first and second are unchecked and
     * must be cast by receivers. analyticsTrackCustomDimensionEvent is declared the same way.
     */
    public static final ServiceHandler<Pair> notificationIssueStateChangedEvent;
    public static final ServiceHandler<String> analyticsSetCampaignEvent;
    public static final ServiceHandler<Pair> analyticsTrackCustomDimensionEvent;
    public static final ServiceHandler<SharedInstanceHolder> applicationAlreadyInstalledEvent;
    public static final ServiceHandler<SharedInstanceHolder> applicationAlreadyUpdatedEvent;
    /**
     * A LegacyParameter carrying a String, built with createDeprecatedRequest and therefore
     * without a third argument.
     */
    public static final LegacyParameter<String> applicationLanguageChangedEvent;
    /**
     * The settings-open handles for accessibility, overlay and usage stats each carry an
     * android.content.Intent payload.
     */
    public static final ServiceHandler<Intent> accessibilitySettingsOpenEvent;
    /**
     * Built with Boolean.FALSE as the third argument. It is the only Boolean handle in the class
     * given FALSE, since the other Boolean calls with a third argument pass TRUE.
     */
    public static final LegacyParameter<Boolean> accessibilityEnabledStateChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> timeChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> onShutDownEvent;
    public static final ServiceHandler<SharedInstanceHolder> updaterPeriodicUpdateEvent;
    public static final ServiceHandler<String> permissionGrantedEvent;
    public static final ServiceHandler<SharedInstanceHolder> securityPasswordWasRemovedEvent;
    public static final ServiceHandler<SharedInstanceHolder> securityPasswordWasSetEvent;
    /**
     * The payload is the raw Set type, so element types are unchecked, as with the raw List
     * handles.
     */
    public static final LegacyParameter<Set> childDeviceLocalIssuesChangedEvent;
    /**
     * The payload type UpdateState comes from the commoncore entities package, not from this
     * package.
     */
    public static final ServiceHandler<UpdateState> versionCheckStateChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> dayChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> monthChangedEvent;
    /**
     * The third of the three createRequest handles. Like the other two, it pairs Boolean with
     * SharedInstanceHolder.
     */
    public static final CallbackHandler<Boolean, SharedInstanceHolder> specialPermissionStateChangedEvent;
    /**
     * The overlay, usage-stats, notification-access and notification-policy state handles are each
     * built with createDataRequestWithDefault and Boolean.TRUE. passwordResetRequestFinishedEvent
     * and setAnalyticsReportingEnabledEvent carry Boolean too but get no third argument.
     */
    public static final ServiceHandler<Boolean> overlayPermissionStateUpdateEvent;
    public static final ServiceHandler<Intent> overlayPermissionSettingsOpenEvent;
    public static final ServiceHandler<SharedInstanceHolder> backgroundLocationPermissionRequestedEvent;
    public static final ServiceHandler<SharedInstanceHolder> closeOverlayTipRequestedEvent;
    public static final ServiceHandler<Boolean> usageStatsStateUpdateEvent;
    public static final ServiceHandler<Intent> usageStatsSettingsOpenEvent;
    public static final ServiceHandler<Boolean> notificationAccessPermissionStateChangedEvent;
    public static final ServiceHandler<Boolean> accessNotificationPolicyPermissionStateChangedEvent;
    /**
     * Another raw List payload with unchecked elements.
     */
    public static final ServiceHandler<List> permissionsFromSettingsRequestedEvent;
    /**
     * Typed with EmptyPlaceholder, and built with createDataRequest and EmptyPlaceholder.class,
     * not with createDefaultRequest.
     */
    public static final ServiceHandler<EmptyPlaceholder> purchaseItemSuccessEvent;
    /**
     * Carries an Integer payload, created by createDataRequest with Integer.class.
     */
    public static final ServiceHandler<Integer> onTrimMemoryEvent;
    public static final ServiceHandler<String> installedViaCampaignEvent;
    public static final ServiceHandler<SharedInstanceHolder> promoCodeConfigurationChangedEvent;
    public static final ServiceHandler<PromoCodeResult> promoCodeConfigurationDownloadedEvent;
    public static final ServiceHandler<LogEntry> activityLogNewLogEvent;
    public static final ServiceHandler<SharedInstanceHolder> securityDetectionsImprovementsChangedEvent;
    public static final ServiceHandler<SharedInstanceHolder> showThirtyYearsNotificationEvent;
    public static final ServiceHandler<Boolean> setAnalyticsReportingEnabledEvent;
    public static final ServiceHandler<SharedInstanceHolder> googleAutoRestoreFinishedEvent;
    /**
     * The payload type Device comes from the connectedhome core entities package, which is
     * imported at the top for this handle alone.
     */
    public static final ServiceHandler<Device> onNetworkDeviceFoundEvent;
    public static final ServiceHandler<SharedInstanceHolder> onNetworkScannerFinishedEvent;
    public static final ServiceHandler<SharedInstanceHolder> defaultNotificationClickActionPerformedEvent;
    public static final ServiceHandler<Boolean> smsToolActivationTokenReceivedEvent;
    /**
     * Carries an Integer payload, created by createDataRequest with Integer.class.
     */
    public static final ServiceHandler<Integer> localWebServerStartedEvent;
    /**
     * The last handle declared. It is a LegacyParameter of Boolean built with plain
     * createDeprecatedRequest, so unlike stickyBooleanEvent and
     * accessibilityEnabledStateChangedEvent it gets no third argument.
     */
    public static final LegacyParameter<Boolean> mdmHostnameVerificationResultEvent;

    static {
        // The block runs once, on the first active use of EventType, such as reading any of these
        // fields. It runs under the JVM's class-initialization lock, so all threads see the same
        // fully assigned handles. If any factory call throws, the first use fails with
        // ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
        stringEvent1 = DataRequestFactory.createDataRequest("${1458}", String.class);
        modelEvent = DataRequestFactory.createDataRequest("${1459}", ModuleType.class);
        // This key is passed as a literal rather than through EventNames.STICKY_MODEL_EVENT. Both
        // hold the same text, and a change to one must be copied to the other by hand.
        stickyModelEvent = DataRequestFactory.createDeprecatedRequest("${1461}", LicensePlan.class);
        plainEventD = DataRequestFactory.createDefaultRequest("${1462}");
        deprecatedStickyEvent = DataRequestFactory.createDeprecatedRequest("${1463}", LicenseStatus.class);
        // Example of the three-argument deprecated factory: the key, LicenseLevel.class and
        // LicenseLevel.UNKNOWN, whose type matches the Class argument.
        deprecatedDefaultStateEvent = DataRequestFactory.createDeprecatedRequestWithDefault("${1464}", LicenseLevel.class, LicenseLevel.UNKNOWN);
        stickyEvent = DataRequestFactory.createDeprecatedRequest("${1460}", StatusListener2.class);
        integerEvent1 = DataRequestFactory.createDataRequest("${1465}", Integer.class);
        stickyRecordEvent = DataRequestFactory.createDeprecatedRequest("${1466}", ReferralCodeResult.class);
        recordEvent = DataRequestFactory.createDataRequest("${1467}", ActivationRequest2.class);
        plainEventK = DataRequestFactory.createDefaultRequest("${1468}");
        listEvent = DataRequestFactory.createDataRequest("${1469}", List.class);
        plainEventM = DataRequestFactory.createDefaultRequest("${1473}");
        plainEventN = DataRequestFactory.createDefaultRequest("${1474}");
        plainEventO = DataRequestFactory.createDefaultRequest("${1475}");
        plainEventP = DataRequestFactory.createDefaultRequest("${1476}");
        integerEvent2 = DataRequestFactory.createDataRequest("${1482}", Integer.class);
        integerEvent3 = DataRequestFactory.createDataRequest("${1483}", Integer.class);
        stringEvent2 = DataRequestFactory.createDataRequest("${1484}", String.class);
        stringEvent3 = DataRequestFactory.createDataRequest("${1485}", String.class);
        modelEventU = DataRequestFactory.createDataRequest("${1480}", SharedInstanceHolder.class);
        modelEventV = DataRequestFactory.createDataRequest("${1481}", SharedInstanceHolder.class);
        // A readable key. EventNames.INSTALLED_APPLICATIONS_CHANGED holds the same literal, so
        // code comparing names against that constant pairs with this handle.
        installedApplicationsChangedEvent = DataRequestFactory.createDataRequest("INSTALLED_APPLICATIONS_CHANGED", List.class);
        installedApplicationsUninstalledEvent = DataRequestFactory.createDataRequest("INSTALLED_APPLICATIONS_UNINSTALLED", List.class);
        plainEventY = DataRequestFactory.createDefaultRequest("${1470}");
        plainEventZ = DataRequestFactory.createDefaultRequest("${1471}");
        stringEvent5 = DataRequestFactory.createDataRequest("${1472}", String.class);
        plainEventB = DataRequestFactory.createDefaultRequest("${1477}");
        plainEventC = DataRequestFactory.createDefaultRequest("${1478}");
        deviceAdminRemovedExternalAppEvent = DataRequestFactory.createDataRequest("DEVICE_ADMIN_REMOVED_EXTERNAL_APPLICATION", String.class);
        plainEventE = DataRequestFactory.createDefaultRequest("${1479}");
        plainEventF = DataRequestFactory.createDefaultRequest("${1486}");
        // The Boolean.TRUE here and the Boolean.FALSE given to
        // accessibilityEnabledStateChangedEvent are the only Boolean third arguments passed to
        // createDeprecatedRequestWithDefault.
        stickyBooleanEvent = DataRequestFactory.createDeprecatedRequestWithDefault("${1493}", Boolean.class, Boolean.TRUE);
        plainEventH = DataRequestFactory.createDefaultRequest("${1487}");
        plainEventI = DataRequestFactory.createDefaultRequest("${1488}");
        plainEventJ = DataRequestFactory.createDefaultRequest("${1489}");
        plainEventK2 = DataRequestFactory.createDefaultRequest("${1490}");
        plainEventL = DataRequestFactory.createDefaultRequest("${1491}");
        plainEventMm = DataRequestFactory.createDefaultRequest("${1492}");
        plainEventNn = DataRequestFactory.createDefaultRequest("${1494}");
        plainEventOo = DataRequestFactory.createDefaultRequest("${1495}");
        plainEventPp = DataRequestFactory.createDefaultRequest("${1496}");
        plainEventQ = DataRequestFactory.createDefaultRequest("${1497}");
        plainEventR = DataRequestFactory.createDefaultRequest("${1498}");
        plainEventS = DataRequestFactory.createDefaultRequest("${1499}");
        plainEventT = DataRequestFactory.createDefaultRequest("${1500}");
        plainEventU = DataRequestFactory.createDefaultRequest("${1501}");
        plainEventV = DataRequestFactory.createDefaultRequest("${1502}");
        // Created with InstalledApp.class, matching the declared payload type.
        applicationInstalledEvent = DataRequestFactory.createDataRequest("APPLICATION_INSTALLED", InstalledApp.class);
        refreshActiveDeviceAdminAppsEvent = DataRequestFactory.createDefaultRequest("REFRESH_ACTIVE_DEVICE_ADMIN_APPS");
        applicationChangedEvent = DataRequestFactory.createDataRequest("APPLICATION_CHANGED", InstalledApp.class);
        applicationUninstalledNameEvent = DataRequestFactory.createDataRequest("APPLICATION_UNINSTALLED", String.class);
        unknownApplicationStartedEvent = DataRequestFactory.createDataRequest("UNKNOWN_APPLICATION_STARTED", ItemEvent.class);
        // Uses the same ItemEvent.class as unknownApplicationStartedEvent, but goes through
        // createDeprecatedRequest, so this key yields a LegacyParameter.
        applicationStartedEvent = DataRequestFactory.createDeprecatedRequest("APPLICATION_STARTED", ItemEvent.class);
        applicationsRunningEvent = DataRequestFactory.createDataRequest("APPLICATIONS_RUNNING", List.class);
        applicationFinishedEvent = DataRequestFactory.createDataRequest("APPLICATION_FINISHED", ItemEvent.class);
        ecpPortalAuthenticationSuccessEvent = DataRequestFactory.createDefaultRequest("ECP_PORTAL_AUTHENTICATION_SUCCESS");
        ecpPortalAuthenticationFailedEvent = DataRequestFactory.createDataRequest("ECP_PORTAL_AUTHENTICATION_FAILED", Long.class);
        correctFingerprintPasswordEvent = DataRequestFactory.createDefaultRequest("CORRECT_FINGERPRINT_PASSWORD");
        incorrectFingerprintLockoutEvent = DataRequestFactory.createDefaultRequest("INCORRECT_FINGERPRINT_LOCKOUT");
        correctSecurityPasswordEvent = DataRequestFactory.createDefaultRequest("CORRECT_SECURITY_PASSWORD");
        incorrectSecurityPasswordEvent = DataRequestFactory.createDefaultRequest("INCORRECT_SECURITY_PASSWORD");
        modulesUpdateStartedEvent = DataRequestFactory.createDefaultRequest("MODULES_UPDATE_STARTED");
        // DurationSetting.NOT_SET is passed as the third argument, and its type matches
        // DurationSetting.class.
        modulesUpdateFinishedEvent = DataRequestFactory.createDataRequestWithDefault("MODULES_UPDATE_FINISHED", DurationSetting.class, DurationSetting.NOT_SET);
        bootupModulesUpdateFinishedEvent = DataRequestFactory.createDefaultRequest("BOOTUP_MODULES_UPDATE_FINISHED");
        modulesUpdateProgressChangedEvent = DataRequestFactory.createDataRequest("MODULES_UPDATE_PROGRESS_CHANGED", UpdateProgress.class);
        ecpAssociationFinishedEvent = DataRequestFactory.createDataRequest("ECP_ASSOCIATION_FINISHED", AssociationType.class);
        ecpAssociationFinishedWithErrorEvent = DataRequestFactory.createDataRequest("ECP_ASSOCIATION_FINISHED_WITH_ERROR", Long.class);
        ecpDisassociationFinishedEvent = DataRequestFactory.createDefaultRequest("ECP_DISASSOCIATION_FINISHED");
        ecpDisassociationFinishedWithErrorEvent = DataRequestFactory.createDataRequest("ECP_DISASSOCIATION_FINISHED_WITH_ERROR", Long.class);
        externalActivityResultEvent = DataRequestFactory.createDataRequest("EXTERNAL_ACTIVITY_RESULT", ActivityResult.class);
        contactsContactSelectedEvent = DataRequestFactory.createDataRequest("CONTACTS_CONTACT_SELECTED", ItemListHolder.class);
        photoPickedEvent = DataRequestFactory.createDataRequest("PHOTO_PICKED", PickedImage.class);
        // The LegacyParameter variant with a third argument, InstallSource.EMPTY, matching
        // InstallSource.class.
        pushMessagingRegistrationIdChangedEvent = DataRequestFactory.createDeprecatedRequestWithDefault("PUSH_MESSAGING_REGISTRATION_ID_CHANGED", InstallSource.class, InstallSource.EMPTY);
        // The explicit null is passed as the third argument. Replacing this call with
        // createDataRequest would change which factory method builds the handle, even though the
        // field type would be unchanged.
        pushMessageReceivedEvent = DataRequestFactory.createDataRequestWithDefault("PUSH_MESSAGE_RECEIVED", String.class, null);
        externalActionEvent = DataRequestFactory.createDataRequest("EXTERNAL_ACTION", Uri.class);
        importExportFinishedEvent = DataRequestFactory.createDefaultRequest("IMPORT_EXPORT_FINISHED");
        importSuccessEvent = DataRequestFactory.createDefaultRequest("IMPORT_SUCCESS");
        exportSuccessEvent = DataRequestFactory.createDataRequest("EXPORT_SUCCESS", String.class);
        smsResultReceivedEvent = DataRequestFactory.createDataRequest("SMS_RESULT_RECEIVED", SmsSentReceiver.SmsResult.class);
        smsSendingSucceededEvent = DataRequestFactory.createDataRequest("SMS_SENDING_SUCCEEDED", SmsRetryQueue.QueuedMessage.class);
        smsSendingFailedEvent = DataRequestFactory.createDataRequest("SMS_SENDING_FAILED", SmsRetryQueue.QueuedMessage.class);
        mediaEjectEvent = DataRequestFactory.createDataRequest("MEDIA_EJECT", String.class);
        mediaBadRemovalEvent = DataRequestFactory.createDataRequest("MEDIA_BAD_REMOVAL", String.class);
        mediaMountEvent = DataRequestFactory.createDataRequest("MEDIA_MOUNT", String.class);
        // createRequest receives two Class literals, in the order of the CallbackHandler type
        // arguments: Boolean first, SharedInstanceHolder second. Swapping them here would no
        // longer match the declared field order.
        moduleStateChangedEvent = DataRequestFactory.createRequest("MODULE_STATE_CHANGED", Boolean.class, SharedInstanceHolder.class);
        // Uses createDataRequest with SharedInstanceHolder.class, while the NFC and
        // location-provider lines below use createDefaultRequest for the same declared type.
        simStateChangedEvent = DataRequestFactory.createDataRequest("SIM_STATE_CHANGED", SharedInstanceHolder.class);
        nfcStateChangedEvent = DataRequestFactory.createDefaultRequest("NFC_STATE_CHANGED");
        locationProvidersStateChangedEvent = DataRequestFactory.createDefaultRequest("LOCATION_PROVIDERS_STATE_CHANGED");
        geofencingApiFailureEvent = DataRequestFactory.createDataRequest("GEOFENCING_API_FAILURE", Integer.class);
        parentModuleActiveChangedEvent = DataRequestFactory.createRequest("PARENT_MODULE_ACTIVE_CHANGED", Boolean.class, SharedInstanceHolder.class);
        onRequestLocationFoundEvent = DataRequestFactory.createDataRequest("ON_REQUEST_LOCATION_FOUND", LocationResult2.class);
        passwordResetRequestFinishedEvent = DataRequestFactory.createDataRequest("PASSWORD_RESET_REQUEST_FINISHED", Boolean.class);
        notificationIssueStateChangedEvent = DataRequestFactory.createDataRequest("NOTIFICATION_ISSUE_STATE_CHANGED", Pair.class);
        analyticsSetCampaignEvent = DataRequestFactory.createDataRequest("ANALYTICS_SET_CAMPAIGN", String.class);
        analyticsTrackCustomDimensionEvent = DataRequestFactory.createDataRequest("ANALYTICS_TRACK_CUSTOM_DIMENSION", Pair.class);
        applicationAlreadyInstalledEvent = DataRequestFactory.createDefaultRequest("APPLICATION_ALREADY_INSTALLED");
        applicationAlreadyUpdatedEvent = DataRequestFactory.createDefaultRequest("APPLICATION_ALREADY_UPDATED");
        applicationLanguageChangedEvent = DataRequestFactory.createDeprecatedRequest("APPLICATION_LANGUAGE_CHANGED", String.class);
        accessibilitySettingsOpenEvent = DataRequestFactory.createDataRequest("ACCESSIBILITY_SETTINGS_OPEN", Intent.class);
        // The only Boolean.FALSE third argument in the block.
        accessibilityEnabledStateChangedEvent = DataRequestFactory.createDeprecatedRequestWithDefault("ACCESSIBILITY_ENABLED_STATE_CHANGED", Boolean.class, Boolean.FALSE);
        timeChangedEvent = DataRequestFactory.createDataRequest("TIME_CHANGED", SharedInstanceHolder.class);
        onShutDownEvent = DataRequestFactory.createDataRequest("ON_SHUT_DOWN", SharedInstanceHolder.class);
        updaterPeriodicUpdateEvent = DataRequestFactory.createDefaultRequest("UPDATER_PERIODIC_UPDATE");
        permissionGrantedEvent = DataRequestFactory.createDataRequest("PERMISSION_GRANTED", String.class);
        securityPasswordWasRemovedEvent = DataRequestFactory.createDefaultRequest("SECURITY_PASSWORD_WAS_REMOVED");
        securityPasswordWasSetEvent = DataRequestFactory.createDefaultRequest("SECURITY_PASSWORD_WAS_SET");
        // Built from Set.class. A Class literal cannot carry an element type, which is why the
        // field is the raw Set.
        childDeviceLocalIssuesChangedEvent = DataRequestFactory.createDeprecatedRequest("CHILD_DEVICE_LOCAL_ISSUES_CHANGED", Set.class);
        versionCheckStateChangedEvent = DataRequestFactory.createDataRequest("VERSION_CHECK_STATE_CHANGED", UpdateState.class);
        dayChangedEvent = DataRequestFactory.createDefaultRequest("DAY_CHANGED");
        monthChangedEvent = DataRequestFactory.createDefaultRequest("MONTH_CHANGED");
        specialPermissionStateChangedEvent = DataRequestFactory.createRequest("SPECIAL_PERMISSION_STATE_CHANGED", Boolean.class, SharedInstanceHolder.class);
        // The first of four consecutive permission-state handles built with
        // createDataRequestWithDefault and Boolean.TRUE. The others are on the usage-stats,
        // notification-access and notification-policy lines.
        overlayPermissionStateUpdateEvent = DataRequestFactory.createDataRequestWithDefault("OVERLAY_PERMISSION_STATE_UPDATE", Boolean.class, Boolean.TRUE);
        overlayPermissionSettingsOpenEvent = DataRequestFactory.createDataRequest("OVERLAY_PERMISSION_SETTINGS_OPEN", Intent.class);
        backgroundLocationPermissionRequestedEvent = DataRequestFactory.createDefaultRequest("BACKGROUND_LOCATION_PERMISSION_REQUESTED");
        closeOverlayTipRequestedEvent = DataRequestFactory.createDefaultRequest("CLOSE_OVERLAY_TIP_REQUESTED");
        usageStatsStateUpdateEvent = DataRequestFactory.createDataRequestWithDefault("USAGE_STATS_STATE_UPDATE", Boolean.class, Boolean.TRUE);
        usageStatsSettingsOpenEvent = DataRequestFactory.createDataRequest("USAGE_STATS_SETTINGS_OPEN", Intent.class);
        notificationAccessPermissionStateChangedEvent = DataRequestFactory.createDataRequestWithDefault("NOTIFICATION_ACCESS_PERMISSION_STATE_CHANGED", Boolean.class, Boolean.TRUE);
        accessNotificationPolicyPermissionStateChangedEvent = DataRequestFactory.createDataRequestWithDefault("ACCESS_NOTIFICATION_POLICY_PERMISSION_STATE_CHANGED", Boolean.class, Boolean.TRUE);
        permissionsFromSettingsRequestedEvent = DataRequestFactory.createDataRequest("PERMISSIONS_FROM_SETTINGS_REQUESTED", List.class);
        // EmptyPlaceholder is still passed as a Class, so this handle goes through the one-key,
        // one-class createDataRequest path.
        purchaseItemSuccessEvent = DataRequestFactory.createDataRequest("PURCHASE_ITEM_SUCCESS", EmptyPlaceholder.class);
        onTrimMemoryEvent = DataRequestFactory.createDataRequest("ON_TRIM_MEMORY", Integer.class);
        installedViaCampaignEvent = DataRequestFactory.createDataRequest("INSTALLED_VIA_CAMPAIGN", String.class);
        promoCodeConfigurationChangedEvent = DataRequestFactory.createDefaultRequest("PROMO_CODE_CONFIGURATION_CHANGED");
        promoCodeConfigurationDownloadedEvent = DataRequestFactory.createDataRequest("PROMO_CODE_CONFIGURATION_DOWNLOADED", PromoCodeResult.class);
        activityLogNewLogEvent = DataRequestFactory.createDataRequest("ACTIVITY_LOG_NEW_LOG", LogEntry.class);
        securityDetectionsImprovementsChangedEvent = DataRequestFactory.createDefaultRequest("SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED");
        showThirtyYearsNotificationEvent = DataRequestFactory.createDefaultRequest("SHOW_THIRTY_YEARS_NOTIFICATION");
        setAnalyticsReportingEnabledEvent = DataRequestFactory.createDataRequest("SET_ANALYTICS_REPORTING_ENABLED", Boolean.class);
        googleAutoRestoreFinishedEvent = DataRequestFactory.createDefaultRequest("GOOGLE_AUTO_RESTORE_FINISHED");
        // Device.class comes from the connectedhome import and matches the ServiceHandler of
        // Device declared for this handle.
        onNetworkDeviceFoundEvent = DataRequestFactory.createDataRequest("ON_NETWORK_DEVICE_FOUND", Device.class);
        onNetworkScannerFinishedEvent = DataRequestFactory.createDefaultRequest("ON_NETWORK_SCANNER_FINISHED");
        defaultNotificationClickActionPerformedEvent = DataRequestFactory.createDefaultRequest("DEFAULT_NOTIFICATION_CLICK_ACTION_PERFORMED");
        smsToolActivationTokenReceivedEvent = DataRequestFactory.createDataRequest("SMS_TOOL_ACTIVATION_TOKEN_RECEIVED", Boolean.class);
        localWebServerStartedEvent = DataRequestFactory.createDataRequest("LOCAL_WEB_SERVER_STARTED", Integer.class);
        // The last assignment. After it completes, every field declared above has been assigned
        // once, and EventType is initialized.
        mdmHostnameVerificationResultEvent = DataRequestFactory.createDeprecatedRequest("MDM_HOSTNAME_VERIFICATION_RESULT", Boolean.class);
    }

    /**
     * Fields in an interface are implicitly public static final, and these String literals are
     * compile-time constants. javac copies them into the classes that read them, so a changed
     * value reaches those classes only after they are recompiled. The interleaved declaration
     * order has no effect on any value.
     */
    public interface EventNames {
        /**
         * Holds the same literal that the static block passes when creating plainEventR.
         */
        public static final String PLAIN_EVENT_R = "${1498}";
        public static final String VERSION_CHECK_ACTIVE_CHANGED = "VERSION_CHECK_ACTIVE_CHANGED";
        public static final String PLAIN_EVENT_S = "${1499}";
        public static final String ON_REQUEST_LOCATION_FOUND = "ON_REQUEST_LOCATION_FOUND";
        public static final String PLAIN_EVENT_T = "${1500}";
        public static final String PASSWORD_RESET_REQUEST_FINISHED = "PASSWORD_RESET_REQUEST_FINISHED";
        public static final String PLAIN_EVENT_U = "${1501}";
        public static final String NOTIFICATION_ISSUE_STATE_CHANGED = "NOTIFICATION_ISSUE_STATE_CHANGED";
        public static final String PLAIN_EVENT_V = "${1502}";
        public static final String ANALYTICS_TRACK_EVENT = "ANALYTICS_TRACK_EVENT";
        @Deprecated
        public static final String APPLICATION_INSTALLED = "APPLICATION_INSTALLED";
        public static final String ANALYTICS_TRACK_TRANSACTION = "ANALYTICS_TRACK_TRANSACTION";
        /**
         * Deprecated in the same way, while applicationChangedEvent stays unmarked.
         */
        @Deprecated
        public static final String APPLICATION_CHANGED = "APPLICATION_CHANGED";
        public static final String ANALYTICS_TRACK_PAGE = "ANALYTICS_TRACK_PAGE";
        /**
         * Deprecated in the same way, while applicationUninstalledNameEvent stays unmarked.
         */
        @Deprecated
        public static final String APPLICATION_UNINSTALLED = "APPLICATION_UNINSTALLED";
        public static final String ANALYTICS_TRACK_EVENTS = "ANALYTICS_TRACK_EVENTS";
        public static final String UNKNOWN_APPLICATION_STARTED = "UNKNOWN_APPLICATION_STARTED";
        public static final String ANALYTICS_SET_CAMPAIGN = "ANALYTICS_SET_CAMPAIGN";
        public static final String APPLICATION_STARTED = "APPLICATION_STARTED";
        public static final String ANALYTICS_TRACK_CUSTOM_DIMENSION = "ANALYTICS_TRACK_CUSTOM_DIMENSION";
        public static final String APPLICATIONS_RUNNING = "APPLICATIONS_RUNNING";
        public static final String CHARON_FILES_ADDED = "CHARON_FILES_ADDED";
        public static final String APPLICATION_FINISHED = "APPLICATION_FINISHED";
        public static final String APPLICATION_ALREADY_INSTALLED = "APPLICATION_ALREADY_INSTALLED";
        /**
         * Holds the same literal that the static block passes for stringEvent1, the String-payload
         * handle.
         */
        public static final String STRING_EVENT_1 = "${1458}";
        public static final String ECP_PORTAL_AUTHENTICATION_SUCCESS = "ECP_PORTAL_AUTHENTICATION_SUCCESS";
        public static final String APPLICATION_ALREADY_UPDATED = "APPLICATION_ALREADY_UPDATED";
        public static final String MODEL_EVENT = "${1459}";
        public static final String ECP_PORTAL_AUTHENTICATION_FAILED = "ECP_PORTAL_AUTHENTICATION_FAILED";
        public static final String APPLICATION_LANGUAGE_CHANGED = "APPLICATION_LANGUAGE_CHANGED";
        public static final String STICKY_EVENT = "${1460}";
        public static final String CORRECT_FINGERPRINT_PASSWORD = "CORRECT_FINGERPRINT_PASSWORD";
        public static final String ACCESSIBILITY_SETTINGS_OPEN = "ACCESSIBILITY_SETTINGS_OPEN";
        public static final String STICKY_MODEL_EVENT = "${1461}";
        public static final String INCORRECT_FINGERPRINT_LOCKOUT = "INCORRECT_FINGERPRINT_LOCKOUT";
        public static final String ACCESSIBILITY_ENABLED_STATE_CHANGED = "ACCESSIBILITY_ENABLED_STATE_CHANGED";
        public static final String PLAIN_EVENT_D = "${1462}";
        public static final String CORRECT_SECURITY_PASSWORD = "CORRECT_SECURITY_PASSWORD";
        public static final String PERMISSION_GRANTED = "PERMISSION_GRANTED";
        @Deprecated
        public static final String DEPRECATED_STICKY_EVENT = "${1463}";
        public static final String INCORRECT_SECURITY_PASSWORD = "INCORRECT_SECURITY_PASSWORD";
        public static final String UPDATER_PERIODIC_UPDATE = "UPDATER_PERIODIC_UPDATE";
        @Deprecated
        public static final String DEPRECATED_DEFAULT_STATE_EVENT = "${1464}";
        public static final String ECP_ASSOCIATION_FINISHED = "ECP_ASSOCIATION_FINISHED";
        public static final String TIME_CHANGED = "TIME_CHANGED";
        public static final String INTEGER_EVENT_1 = "${1465}";
        public static final String ECP_ASSOCIATION_FINISHED_WITH_ERROR = "ECP_ASSOCIATION_FINISHED_WITH_ERROR";
        public static final String ON_SHUT_DOWN = "ON_SHUT_DOWN";
        public static final String STICKY_RECORD_EVENT = "${1466}";
        public static final String ECP_DISASSOCIATION_FINISHED = "ECP_DISASSOCIATION_FINISHED";
        public static final String CHILD_DEVICE_LOCAL_ISSUES_CHANGED = "CHILD_DEVICE_LOCAL_ISSUES_CHANGED";
        public static final String RECORD_EVENT = "${1467}";
        public static final String ECP_DISASSOCIATION_FINISHED_WITH_ERROR = "ECP_DISASSOCIATION_FINISHED_WITH_ERROR";
        /**
         * Holds the same literal that the static block passes for versionCheckStateChangedEvent,
         * whose payload is UpdateState.
         */
        public static final String VERSION_CHECK_STATE_CHANGED = "VERSION_CHECK_STATE_CHANGED";
        public static final String PLAIN_EVENT_K = "${1468}";
        public static final String MODULES_UPDATE_STARTED = "MODULES_UPDATE_STARTED";
        public static final String SECURITY_PASSWORD_WAS_REMOVED = "SECURITY_PASSWORD_WAS_REMOVED";
        public static final String LIST_EVENT = "${1469}";
        public static final String MODULES_UPDATE_PROGRESS_CHANGED = "MODULES_UPDATE_PROGRESS_CHANGED";
        public static final String SECURITY_PASSWORD_WAS_SET = "SECURITY_PASSWORD_WAS_SET";
        public static final String PLAIN_EVENT_Y = "${1470}";
        /**
         * Holds the same literal that the static block passes for modulesUpdateFinishedEvent,
         * whose creation includes DurationSetting.NOT_SET.
         */
        public static final String MODULES_UPDATE_FINISHED = "MODULES_UPDATE_FINISHED";
        public static final String DAY_CHANGED = "DAY_CHANGED";
        public static final String PLAIN_EVENT_Z = "${1471}";
        public static final String BOOTUP_MODULES_UPDATE_FINISHED = "BOOTUP_MODULES_UPDATE_FINISHED";
        public static final String MONTH_CHANGED = "MONTH_CHANGED";
        public static final String STRING_EVENT_5 = "${1472}";
        public static final String PHONE_NUMBER_DATABASE_CHANGED = "PHONE_NUMBER_DATABASE_CHANGED";
        public static final String SPECIAL_PERMISSION_STATE_CHANGED = "SPECIAL_PERMISSION_STATE_CHANGED";
        public static final String PLAIN_EVENT_M = "${1473}";
        public static final String EXTERNAL_ACTIVITY_RESULT = "EXTERNAL_ACTIVITY_RESULT";
        public static final String OVERLAY_PERMISSION_STATE_UPDATE = "OVERLAY_PERMISSION_STATE_UPDATE";
        public static final String PLAIN_EVENT_N = "${1474}";
        public static final String DEVICE_ADMIN_REMOVED_EXTERNAL_APPLICATION = "DEVICE_ADMIN_REMOVED_EXTERNAL_APPLICATION";
        public static final String OVERLAY_PERMISSION_SETTINGS_OPEN = "OVERLAY_PERMISSION_SETTINGS_OPEN";
        public static final String PLAIN_EVENT_O = "${1475}";
        public static final String CONTACTS_CONTACT_SELECTED = "CONTACTS_CONTACT_SELECTED";
        public static final String BACKGROUND_LOCATION_PERMISSION_REQUESTED = "BACKGROUND_LOCATION_PERMISSION_REQUESTED";
        public static final String PLAIN_EVENT_P = "${1476}";
        public static final String PHOTO_PICKED = "PHOTO_PICKED";
        public static final String CLOSE_OVERLAY_TIP_REQUESTED = "CLOSE_OVERLAY_TIP_REQUESTED";
        public static final String PLAIN_EVENT_B = "${1477}";
        public static final String PUSH_MESSAGING_REGISTRATION_ID_CHANGED = "PUSH_MESSAGING_REGISTRATION_ID_CHANGED";
        public static final String USAGE_STATS_STATE_UPDATE = "USAGE_STATS_STATE_UPDATE";
        public static final String PLAIN_EVENT_C = "${1478}";
        /**
         * Holds the same literal that the static block passes for pushMessageReceivedEvent, the
         * handle created with a null third argument.
         */
        public static final String PUSH_MESSAGE_RECEIVED = "PUSH_MESSAGE_RECEIVED";
        public static final String USAGE_STATS_SETTINGS_OPEN = "USAGE_STATS_SETTINGS_OPEN";
        public static final String PLAIN_EVENT_E = "${1479}";
        public static final String INSTALLED_APPLICATIONS_CHANGED = "INSTALLED_APPLICATIONS_CHANGED";
        public static final String NOTIFICATION_ACCESS_PERMISSION_STATE_CHANGED = "NOTIFICATION_ACCESS_PERMISSION_STATE_CHANGED";
        public static final String MODEL_EVENT_U = "${1480}";
        public static final String REFRESH_ACTIVE_DEVICE_ADMIN_APPS = "REFRESH_ACTIVE_DEVICE_ADMIN_APPS";
        public static final String ACCESS_NOTIFICATION_POLICY_PERMISSION_STATE_CHANGED = "ACCESS_NOTIFICATION_POLICY_PERMISSION_STATE_CHANGED";
        public static final String MODEL_EVENT_V = "${1481}";
        public static final String EXTERNAL_ACTION = "EXTERNAL_ACTION";
        public static final String PERMISSIONS_FROM_SETTINGS_REQUESTED = "PERMISSIONS_FROM_SETTINGS_REQUESTED";
        public static final String INTEGER_EVENT_2 = "${1482}";
        public static final String IMPORT_EXPORT_FINISHED = "IMPORT_EXPORT_FINISHED";
        public static final String PURCHASE_ITEM_SUCCESS = "PURCHASE_ITEM_SUCCESS";
        public static final String INTEGER_EVENT_3 = "${1483}";
        public static final String IMPORT_SUCCESS = "IMPORT_SUCCESS";
        public static final String ON_TRIM_MEMORY = "ON_TRIM_MEMORY";
        public static final String STRING_EVENT_2 = "${1484}";
        public static final String EXPORT_SUCCESS = "EXPORT_SUCCESS";
        public static final String INSTALLED_VIA_CAMPAIGN = "INSTALLED_VIA_CAMPAIGN";
        public static final String STRING_EVENT_3 = "${1485}";
        public static final String INSTALLED_APPLICATIONS_UNINSTALLED = "INSTALLED_APPLICATIONS_UNINSTALLED";
        public static final String PROMO_CODE_CONFIGURATION_CHANGED = "PROMO_CODE_CONFIGURATION_CHANGED";
        public static final String PLAIN_EVENT_F = "${1486}";
        public static final String SMS_RESULT_RECEIVED = "SMS_RESULT_RECEIVED";
        public static final String PROMO_CODE_CONFIGURATION_DOWNLOADED = "PROMO_CODE_CONFIGURATION_DOWNLOADED";
        public static final String PLAIN_EVENT_H = "${1487}";
        public static final String SMS_SENDING_SUCCEEDED = "SMS_SENDING_SUCCEEDED";
        public static final String ACTIVITY_LOG_NEW_LOG = "ACTIVITY_LOG_NEW_LOG";
        public static final String PLAIN_EVENT_I = "${1488}";
        public static final String SMS_SENDING_FAILED = "SMS_SENDING_FAILED";
        public static final String SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED = "SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED";
        public static final String PLAIN_EVENT_J = "${1489}";
        public static final String MEDIA_EJECT = "MEDIA_EJECT";
        public static final String SHOW_THIRTY_YEARS_NOTIFICATION = "SHOW_THIRTY_YEARS_NOTIFICATION";
        public static final String PLAIN_EVENT_K2 = "${1490}";
        public static final String MEDIA_BAD_REMOVAL = "MEDIA_BAD_REMOVAL";
        public static final String SET_ANALYTICS_REPORTING_ENABLED = "SET_ANALYTICS_REPORTING_ENABLED";
        public static final String PLAIN_EVENT_L = "${1491}";
        public static final String MEDIA_MOUNT = "MEDIA_MOUNT";
        public static final String GOOGLE_AUTO_RESTORE_FINISHED = "GOOGLE_AUTO_RESTORE_FINISHED";
        public static final String PLAIN_EVENT_MM = "${1492}";
        /**
         * Holds the same literal that the static block passes for moduleStateChangedEvent, one of
         * the three two-type CallbackHandler keys.
         */
        public static final String MODULE_STATE_CHANGED = "MODULE_STATE_CHANGED";
        public static final String ON_NETWORK_DEVICE_FOUND = "ON_NETWORK_DEVICE_FOUND";
        public static final String STICKY_BOOLEAN_EVENT = "${1493}";
        public static final String SIM_STATE_CHANGED = "SIM_STATE_CHANGED";
        public static final String ON_NETWORK_SCANNER_FINISHED = "ON_NETWORK_SCANNER_FINISHED";
        public static final String PLAIN_EVENT_NN = "${1494}";
        public static final String NFC_STATE_CHANGED = "NFC_STATE_CHANGED";
        public static final String DEFAULT_NOTIFICATION_CLICK_ACTION_PERFORMED = "DEFAULT_NOTIFICATION_CLICK_ACTION_PERFORMED";
        public static final String PLAIN_EVENT_OO = "${1495}";
        public static final String LOCATION_PROVIDERS_STATE_CHANGED = "LOCATION_PROVIDERS_STATE_CHANGED";
        public static final String SMS_TOOL_ACTIVATION_TOKEN_RECEIVED = "SMS_TOOL_ACTIVATION_TOKEN_RECEIVED";
        public static final String PLAIN_EVENT_PP = "${1496}";
        public static final String GEOFENCING_API_FAILURE = "GEOFENCING_API_FAILURE";
        public static final String LOCAL_WEB_SERVER_STARTED = "LOCAL_WEB_SERVER_STARTED";
        public static final String PLAIN_EVENT_Q = "${1497}";
        public static final String PARENT_MODULE_ACTIVE_CHANGED = "PARENT_MODULE_ACTIVE_CHANGED";
        /**
         * The last constant. It holds the same literal that the static block passes for
         * mdmHostnameVerificationResultEvent, and a change here must be copied to that line by
         * hand.
         */
        public static final String MDM_HOSTNAME_VERIFICATION_RESULT = "MDM_HOSTNAME_VERIFICATION_RESULT";
    }
}
