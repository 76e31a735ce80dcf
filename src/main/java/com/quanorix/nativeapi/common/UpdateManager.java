/*
 * Drives a native module update and reports its progress and timing. performUpdate packs the
 * server, path, license and flag values into a TLV request keyed by ParamId, runs native command
 * 1300, and turns the returned code into a DurationSetting, while getInitState reads progress
 * through command 1301. NetworkApi statistics are reset before each update and read afterwards, so
 * the timing and network figures cover only that call. Failures notify the optional listener, slow
 * runs are logged as analytics events, and each outcome is sent through the CommandDispatcher.
 * Component lookups are forwarded to LegacyExtensionsKt helpers.
 */
package com.quanorix.nativeapi.common;

import android.content.Context;
import android.os.SystemClock;

import com.quanorix.nativeapi.framework.NativeCommandHandler;

import unnamed.AnalyticsEventType;
import unnamed.AnalyticsLogger2;
import unnamed.CommandDispatcher;
import unnamed.ObjectResolver;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.DurationSetting;
import unnamed.LegacyComponent;
import unnamed.LegacyExtensionsKt;
import unnamed.LegacyHelper;
import unnamed.Logger2;
import unnamed.NativeResponse;
import unnamed.NetworkStateProvider;
import unnamed.ObjectResolver;
import unnamed.ScreenStateChecker;
import unnamed.StringUtils;
import unnamed.TlvWriter;
import unnamed.ModulesUpdateKey;
import unnamed.UpdateProgress;

public class UpdateManager implements LegacyComponent, ComponentHolder2, ObjectResolver {

    /**
     * Optional. When it is null, failures are not reported to anyone, because performUpdate checks
     * for null before calling it.
     */
    public Listener listener;

    public UpdateProgress getInitState() {
        NativeResponse result = new NativeResponse();
        NativeCommandHandler.runWithResponse(1301, result);
        UpdateProgress.Mode stateCode = UpdateProgress.Mode.INITIALIZE;
        // A missing mode entry reads as INITIALIZE, and any code other than DOWNLOAD or COMPILE
        // also leaves the mode at INITIALIZE.
        int code = result.getInt(ParamId.MODE_CODE, ModeCode.INITIALIZE);
        if (code == ModeCode.DOWNLOAD) {
            stateCode = UpdateProgress.Mode.DOWNLOAD;
        } else if (code == ModeCode.COMPILE) {
            stateCode = UpdateProgress.Mode.COMPILE;
        }
        // Missing step counts default to 0 and a missing mode name defaults to the empty string.
        return new UpdateProgress(result.getUnsignedInt(ParamId.CURRENT_STATE, 0), result.getUnsignedInt(ParamId.TOTAL_STATE, 0), stateCode, result.getString(ParamId.MODE_NAME, ""));
    }

    public DurationSetting performUpdate(String updateNodeAddress, int updateNodePort, String ubPath, String licenseKey, String baseArticle, int updateFlags) {
        // Blank license or article values are replaced with the fixed OFFLINE_LICENSE marker
        // before they are written into the request.
        licenseKey = StringUtils.isBlank(licenseKey) ? "OFFLINE_LICENSE" : licenseKey;
        baseArticle = StringUtils.isBlank(baseArticle) ? "OFFLINE_LICENSE" : baseArticle;
        TlvWriter request = new TlvWriter()
                .putString(ParamId.DEBUG_SERVER_ADDRESS, updateNodeAddress)
                .putInt(ParamId.SERVER_PORT, updateNodePort)
                .putString(ParamId.URL, ubPath)
                .putString(ParamId.APCUT, licenseKey)
                .putString(ParamId.DEBUG_CONFIG_PART, baseArticle)
                .putInt(ParamId.UPDATE_FLAGS, updateFlags);

        NativeResponse result = new NativeResponse();

        // The reset must come before the timer starts, so that the network totals read later cover
        // only this native call.
        NetworkApi.resetStats();
        long operationStartedAt = SystemClock.uptimeMillis();
        int nativeCode = NativeCommandHandler.executeLegacy(1300, request, result);
        long duration = SystemClock.uptimeMillis() - operationStartedAt;

        DurationSetting timeout;
        // On success the DurationSetting is built from the returned TOTAL_DELAY value, or from -1
        // if that entry is absent. On failure it is built from the native code itself.
        if (nativeCode == 0) {
            timeout = new DurationSetting(result.getInt(ParamId.TOTAL_DELAY, -1));
        } else {
            if (nativeCode == -13) {
                // For code -13 only, this logs whether each of the address, path, license and
                // article inputs was blank.
                Logger2.logDebug(UpdateManager.class, "${953}", StringUtils
                        .isBlank(updateNodeAddress), StringUtils.isBlank(ubPath), StringUtils
                        .isBlank(licenseKey), StringUtils.isBlank(baseArticle));
            }
            timeout = new DurationSetting(nativeCode);
        }
        // The listener hears only about non-success codes that DurationSetting does not class as
        // warnings.
        if (timeout.getCode() != ResultCode.SUCCESS && !timeout.isWarning() && listener != null) {
            listener.onUpdateFailed();
        }

        // The second argument is the time not spent in network calls. With a duration of 45000 and
        // network time of 10000 it is 35000, which exceeds 30000 and triggers logging. An
        // updateFlags value of 0 is reported as a first attempt.
        if (!timeout.isWarning() && isSlowResponse(duration, duration - NetworkApi.getTotalTimeMillis())) {
            logUpdateTime(timeout.getCode(), duration, 0 == updateFlags);
        }
        // Every outcome, including warnings and success, is dispatched together with the request
        // inputs and the final code.
        getSettingsComponent(CommandDispatcher.class).send(ModulesUpdateKey.class, "UMN: ", updateNodeAddress, updateNodePort, ubPath, licenseKey, baseArticle, timeout.getCode());
        return timeout;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Logging is skipped entirely when the host stats mention socket timeouts or unknown hosts.
     */
    public final void logUpdateTime(int resultCode, long duration, boolean firstUpdateAttemptForTimeSlice) {
        String hostStats = NetworkApi.dumpHostStats();
        if (!hostStats.contains("SocketTimeoutException") && !hostStats.contains("UnknownHostException")) {
            long cumulatedNetworkTime = NetworkApi.getTotalTimeMillis();

            // The result code prints as four hex digits and the times as seconds with one decimal,
            // so code 8193 and 12345 ms give R:2001 SUM:12.3.
            String twl = StringUtils.formatWithLocale(false, "R:%04X SUM:%.1f NET:%.1f WIFI:%b FIRST:%b SCR:%b REQ:%d STAT:%s",
                    resultCode,
                    duration / 1000.0,
                    cumulatedNetworkTime / 1000.0,
                    getCallComponent(NetworkStateProvider.class).isNetworkAvailable(),
                    firstUpdateAttemptForTimeSlice,
                    getComponent(ScreenStateChecker.class).isScreenOn(),
                    NetworkApi.getRequestCount(),
                    hostStats);
            getSettingsComponent(AnalyticsLogger2.class).logEvent(AnalyticsEventType.UPDATE_TIME, twl);
        }
    }

    /**
     * Returns true when either limit is exceeded: more than 30 s in the second value, or more than
     * 60 s in total. A total of 70000 ms passes even when little of it was non-network time.
     */
    public final boolean isSlowResponse(long duration, long cumulatedNetworkTime) {
        return cumulatedNetworkTime > 30000 || duration > 60000;
    }

    // result codes, named by their hex value
    public interface ResultCode {
        int NOT_SET = -1;
        int ERROR = -2;
        int SUCCESS = 0;
        int RESULT_1203 = 4611;
        int RESULT_1204 = 4612;
        int RESULT_2201 = 8705;
        int RESULT_2001 = 8193;
        int RESULT_2004 = 8196;
        int RESULT_2103 = 8451;
        int RESULT_2105 = 8453;
        int RESULT_3103 = 12547;
        int RESULT_5003 = 20483;
        int RESULT_1106 = 4358;
        int RESULT_1017 = 4119;
        int RESULT_1012 = 4114;
        int RESULT_1015 = 4117;
    }

    public interface Listener {
        void onUpdateFailed();
    }

    public interface ModeCode {
        int INITIALIZE = 0;
        int DOWNLOAD = 1;
        int COMPILE = 2;
    }

    /**
     * Tag numbers shared by the TLV request written in performUpdate and the NativeResponse fields
     * read back.
     */
    public interface ParamId {
        int DEBUG_SERVER_ADDRESS = 1;
        int SERVER_PORT = 2;
        int URL = 3;
        int APCUT = 4;
        int DEBUG_CONFIG_PART = 5;
        int UPDATE_FLAGS = 6;
        int TOTAL_DELAY = 7;
        int CURRENT_STATE = 9;
        int TOTAL_STATE = 10;
        int MODE_NAME = 11;
        int MODE_CODE = 12;
    }

    public interface StateCode {
        int INITIALIZE = 0;
        int DOWNLOAD = 1;
        int COMPILE = 2;
    }

    /**
     * These overrides pass this object to the matching LegacyExtensionsKt helper and return its
     * result unchanged.
     */
    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public void onEvent() {
        LegacyHelper.handleLegacy(this);
    }
}
