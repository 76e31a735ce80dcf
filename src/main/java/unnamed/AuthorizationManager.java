/*
 * Associates the device with a backend through a command in two forms: requestSignature sends a
 * payload signed with a derived key pair, and requestSignIn sends a code string. Each form builds
 * an AssociationRequest from the stored seat id, the payload and the push registration id event
 * value, and sends it through the ApkScanTask component. Each returns an Operation that the
 * success and failure callbacks complete later. A success with a non-blank seat id stores
 * authorization state 3, the device name and the seat id in CacheStore, then fires a finished
 * event. A blank seat id is turned into failure code 0, which logs "ASF" analytics and fires an
 * error event.
 */
package unnamed;

import unnamed.AssociationRequest.AssociationData;

import android.content.Context;

import androidx.annotation.NonNull;

public class AuthorizationManager implements ComponentHolder2
{
    /**
     * Failure path for requestSignature. It logs the code and fires the error event with it, but
     * always hands 0 to operation.setTimeout; for example, n = 7 still gives setTimeout(0).
     */
    private void failWithCode(final Operation operation, final Long n) {
        AnalyticsBuilder.forEvent(AssociationAnalytics.class).addField("errorCode", n).log("ASF");
        this.storeErrorCode(n);
        operation.setTimeout(0L);
    }
    
    /**
     * The name stored in SettingsStore is the caller's string s, not the device name in the
     * response. A blank seat id is routed to onFailure with 0.
     */
    private void handleAccountSuccess(final String s, final Operation operation, final Consumer<Long> onFailure, final CommandResult commandResult) {
        final AssociationData associationData = (AssociationData)commandResult.getPayload();
        if (!StringUtils.isBlank(associationData.getSeatId())) {
            AnalyticsBuilder.forEvent(AssociationAnalytics.class).log("ASS");
            this.storeResult(associationData);
            this.getRepository(SettingsStore.class).setStoredName(s);
            operation.add(associationData);
        }
        else {
            ActivityLogger.getInstance().forClass(AuthorizationManager.class).error("${1360}");
            onFailure.onValue(0L);
        }
    }
    
    /**
     * Failure path for requestSignIn. It matches failWithCode except that the code itself goes to
     * operation.setTimeout.
     */
    private void failWithError(final Operation operation, final Long n) {
        AnalyticsBuilder.forEvent(AssociationAnalytics.class).addField("errorCode", n).log("ASF");
        this.storeErrorCode(n);
        operation.setTimeout(n);
    }
    
    /**
     * Unlike the signature path, this also pushes the response's user name to AccountNameUpdater
     * and AccountHelper, and stores the device name taken from the response.
     */
    private void handleSuccess(final Operation operation, final Consumer<Long> onFailure, final CommandResult commandResult) {
        final AssociationData associationData = (AssociationData)commandResult.getPayload();
        if (!StringUtils.isBlank(associationData.getSeatId())) {
            AnalyticsBuilder.forEvent(AssociationAnalytics.class).log("ASS");
            new AccountNameUpdater().update(associationData.getUserName());
            this.getSettingsComponent(AccountHelper.class).setStoredAccount(associationData.getUserName());
            this.storeResult(associationData);
            this.getRepository(SettingsStore.class).setStoredName(associationData.getDeviceName());
            operation.add(associationData);
        }
        else {
            ActivityLogger.getInstance().forClass(AuthorizationManager.class).error("${1361}");
            onFailure.onValue(0L);
        }
    }
    
    /**
     * A null key pair ends the call at once: the operation gets a fixed code through setTimeout
     * and no command is sent. Otherwise the callbacks capture the returned operation, so whatever
     * the command reports later completes that same instance.
     */
    public Operation<AssociationData> requestSignature(final DerivedKeyPair derivedKeyPair, final String s, final SignatureSpec.Options options) {
        final Operation<AssociationData> operation = new Operation<>();
        AnalyticsBuilder.forEvent(AssociationAnalytics.class).log("AS");
        if (derivedKeyPair == null) {
            ActivityLogger.getInstance().forClass(AuthorizationManager.class).error("${1359}");
            operation.setTimeout(542183426L);
        }
        else {
            // onFailure is defined first because onSuccess also calls it when the seat id comes
            // back blank.
            final Consumer<Long> onFailure = n -> this.failWithCode(operation, n);
            final Consumer<CommandResult> onSuccess = commandResult -> this.handleAccountSuccess(s, operation, onFailure, commandResult);
            final CommandCallbacks<CommandResult> callbacks = new CommandCallbacks<CommandResult>().onSuccess(onSuccess).onFailure(onFailure);
            final CacheStore itemStore = this.getSettingsComponent(CacheStore.class);
            final ApkScanTask scanTask = this.getSettingsComponent(ApkScanTask.class);
            final AssociationRequest request = new AssociationRequest(callbacks, itemStore.getItem(SettingKeys2.ECP_SEAT_ID), this.buildSignature(derivedKeyPair, s, options), this.getSettingsComponent(ApkScanTask.class).getEventValue(EventType.pushMessagingRegistrationIdChangedEvent));
            scanTask.sendCommand(BaseSettings.associationCommand, request);
        }
        return operation;
    }
    
    /**
     * The code s travels in the request payload built by requestFactory().withCode. Failures go
     * through failWithError, so the real code reaches the operation.
     */
    public Operation<AssociationData> requestSignIn(@NonNull final String s) {
        final Operation<AssociationData> operation = new Operation<>();
        AnalyticsBuilder.forEvent(AssociationAnalytics.class).log("AS");
        final Consumer<Long> onFailure = n -> this.failWithError(operation, n);
        final Consumer<CommandResult> onSuccess = commandResult -> this.handleSuccess(operation, onFailure, commandResult);
        final CommandCallbacks<CommandResult> callbacks = new CommandCallbacks<CommandResult>().onSuccess(onSuccess).onFailure(onFailure);
        final CacheStore itemStore = this.getSettingsComponent(CacheStore.class);
        final ApkScanTask scanTask = this.getSettingsComponent(ApkScanTask.class);
        final AssociationRequest request = new AssociationRequest(callbacks, itemStore.getItem(SettingKeys2.ECP_SEAT_ID), this.getSettingsComponent(NotificationChannelInfo.class).requestFactory().withCode(s).build(), this.getSettingsComponent(ApkScanTask.class).getEventValue(EventType.pushMessagingRegistrationIdChangedEvent));
        scanTask.sendCommand(BaseSettings.associationCommand, request);
        return operation;
    }
    
    /**
     * Signs with the key pair using "SHA256". A device name is set only for a non-blank s; for
     * example, passing "" leaves the builder's default device info unchanged.
     */
    public final AppComponents buildSignature(final DerivedKeyPair derivedKeyPair, final String s, final SignatureSpec.Options options) {
        final SignatureSpec signatureSpec = new SignatureSpec(derivedKeyPair.toPair(), "SHA256", options);
        final AppComponents.Builder builder = this.getSettingsComponent(NotificationChannelInfo.class).requestFactory().withSignature(signatureSpec);
        if (!StringUtils.isBlank(s)) {
            builder.deviceInfo().setName(s);
        }
        return builder.build();
    }
    
    /**
     * The authorization state, device name and seat id are written before storeSignature fires the
     * finished event, so listeners see the stored values. The handlers in this class check the
     * seat id beforehand; the blank branch, which fires an error event with 0, applies to other
     * calls.
     */
    public final void storeResult(final AssociationData associationData) {
        if (!StringUtils.isBlank(associationData.getSeatId())) {
            final CacheStore itemStore = this.getSettingsComponent(CacheStore.class);
            final ConfigSetting<Integer> statusKey = SettingKeys2.ECP_AUTHORIZATION_STATE;
            itemStore.setItem(statusKey, 3);
            itemStore.setItem(SettingKeys2.ECP_DEVICE_NAME, associationData.getDeviceName());
            itemStore.setItem(SettingKeys2.ECP_SEAT_ID, associationData.getSeatId());
            this.storeSignature(associationData);
        }
        else {
            ActivityLogger.getInstance().forClass(AuthorizationManager.class).error("${1362}");
            this.storeErrorCode(0L);
        }
    }
    
    /**
     * Writes nothing; it only fires the error-finished event carrying n.
     */
    public final void storeErrorCode(final long n) {
        this.getSettingsComponent(ApkScanTask.class).fireEvent(EventType.ecpAssociationFinishedWithErrorEvent, n);
    }
    
    public final void storeSignature(final AssociationData associationData) {
        this.getSettingsComponent(ApkScanTask.class).fireEvent(EventType.ecpAssociationFinishedEvent, associationData.getAssociationType());
    }

    /**
     * This accessor and the component lookups below all delegate to LegacyExtensionsKt with this
     * instance.
     */
    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> c) {
        return LegacyExtensionsKt.getSettingsComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> c) {
        return LegacyExtensionsKt.getRepository(this, c);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> c) {
        return LegacyExtensionsKt.getCallComponent(this, c);
    }
}
