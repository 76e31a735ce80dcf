/*
 * Schedules a seat data report when the seat is associated, using reportInProgress to avoid
 * scheduling twice. Setting changes, registration id changes and license level changes all lead to
 * refreshState. sendSeatReport loads the cached XML, wraps it in a SeatDataUpdate and, when it has
 * items, puts it into the settings store with a listener. That listener clears the flag and, on a
 * result, stores the response payload back into the cache. Disassociation clears the cache.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.InstallSource;
import com.quanorix.framework.commands.Handler;

import java.io.File;

public class SeatDataReporter extends BaseComponent2 implements ScanStateListener, ItemValue {

    public StoragePaths storage;
    public boolean reportInProgress;

    public ReportCache cache;

    @Override
    public void onInitialize() {
        // Attaching makes onSettingChanged fire for this setting, which triggers refreshState.
        this.getSettings().attach(ConfigurationKey.SEAT_DATA_SETTING, this);

        StorageVolumeLocator storageVolumeLocator = getService(StorageVolumeLocator.class);
        // Must be set before getCacheFilePath runs, since the path is built from it.
        this.storage = getService(StoragePaths.class);
    }

    /**
     * Checks if the seat is associated.
     *
     * @return true when seat is associated
     */
    public boolean isSeatAssociated() {
        return getController(RequestDispatchManager.class).hasAccountId();
    }

    /***
     * Clears the cached report
     */
    @Handler(declaredIn = EventType.class, key = "ECP_DISASSOCIATION_FINISHED")
    public void onDisassociationFinished() {
        getCache().clear();
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ItemValue.class;
    }

    public final String getCacheFilePath() {
        // Fixed file name inside the app's files directory.
        return storage.getFilesPath() + File.separator + "last_reported_seat_data_v2.cache";
    }

    public final ReportCache getCache() {
        // The cache is created on first use, so the storage paths must already be initialized.
        if (cache == null) {
            cache = new ReportCache(getCacheFilePath());
        }
        return cache;
    }

    public void onRetry() {
        clearInProgress();
    }

    /**
     * Called from the listener's onResult: clears the flag and hands the response payload to the
     * cache.
     */
    public void onSendFailed(XmlNode node) {
        clearInProgress();
        storeReport(node);
    }

    public final void storeReport(XmlNode node) {
        getCache().store(node);
    }

    public final void clearInProgress() {
        reportInProgress = false;
    }

    @Handler(declaredIn = EventType.class, key = "PUSH_MESSAGING_REGISTRATION_ID_CHANGED")
    public void onRegistrationIdChanged(InstallSource registrationId) {
        refreshState();
    }

    public void onLicenseLevelChanged(LicenseLevel oldLevel) {
        refreshState();
    }

    @Override
    public void refreshState() {
        // The flag is set before scheduling, so further refreshes before the send skip scheduling;
        // it is cleared only through clearInProgress.
        if (isSeatAssociated() && !reportInProgress) {
            reportInProgress = true;
            SeatDataReporter reporter = this;
            // Runs sendSeatReport through ExternalModule with 60000 ms, 2 and a tag built from the
            // class and "UPD".
            getModule(ExternalModule.class).schedule(() -> reporter.sendSeatReport(), 60000L, 2, ErrorMessages.tagFor(SeatDataReporter.class, "UPD"));
        }
    }

    /**
     * Sends the report to backend
     */
    public final void sendSeatReport() {
        // Set again because sendSeatReport is public and may run without refreshState.
        reportInProgress = true;

        AppComponents.Builder builder = getFeature(NotificationChannelInfo.class).createBuilder();
        // The public hook fills empty host, path and protocol and a zero timeout before build() is
        // called in the callback.
        configureRequest(builder.getProviderBuilder(), builder.getDescriptorBuilder());

        getCache().load().subscribe(new XmlCallback<XmlNode>() {
            @Override
            public void accept(XmlNode node) {
                SeatDataUpdate request = new SeatDataUpdate(node, builder.build());
                // With no items nothing is sent, and the flag is cleared so a later refresh can
                // schedule again.
                if (request.hasItems()) {
                    request.setListener(new BaseApiRequest.ResponseCallback<XmlNode>() {
                        @Override
                        public void onDelay(long delayMs) {
                            SeatDataReporter.this.onRetry();
                        }

                        @Override
                        public void onResult(CommandResult<XmlNode> response) {
                            SeatDataReporter.this.onSendFailed(response.getPayload());
                        }
                    });

                    sendRequest(request);
                } else {
                    clearInProgressOf(SeatDataReporter.this);
                }
            }
        });
    }

    public void configureRequest(ProfileSettings.Builder requestBuilder, NetworkProfile.Builder descriptorBuilder) {
        requestBuilder.setHost("")
                .setPath("")
                .setProtocol("");
        descriptorBuilder.setTimeoutMillis(0);
    }

    /**
     * Puts the request into the settings store
     */
    public void sendRequest(SeatDataUpdate request) {
        // Nothing is sent from here; the request is placed in the settings store under
        // SEAT_DATA_UPDATE_REQUEST.
        this.getSettingsStore().put(BaseSettings.SEAT_DATA_UPDATE_REQUEST, request);
    }

    @Override
    public void onSettingChanged(ConfigSetting<?> key, Object value, ActivityLogChangeType changeType) {
        // Reference comparison against the key constant; other settings are ignored.
        if (key == ConfigurationKey.SEAT_DATA_SETTING) {
            refreshState();
        }
    }

    public static void clearInProgressOf(SeatDataReporter reporter) {
        reporter.clearInProgress();
    }
}
