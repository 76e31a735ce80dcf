/*
 * Answers questions about the SIM, the mobile network and the subscriber identity, using the
 * injected TelephonyManager, ConnectivityManager, PackageManager, ContentResolver and settings
 * store. Most queries catch any Throwable, log it and return a fallback such as false, an empty
 * string, null or UNKNOWN. Subscriber ID lookups need READ_PHONE_STATE; they try TelephonyManager
 * first, then the ril.IMSI system property. On API level 29 and above, getSafeImsi and
 * isSubscriberIdReadable return at once without asking the platform. The result of
 * isSubscriberAllowed is stored once in the settings store, and the telephony feature flag is kept
 * in a static field.
 */
package com.quanorix.commoncore.androidapi;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ConfigurationKey;
import unnamed.CryptoUtils;
import unnamed.FileUtils2;
import unnamed.GenericException;
import unnamed.HiltScreenComponent;
import unnamed.ActivityLogger;
import unnamed.PermissionChecker;
import unnamed.SettingsHelper;
import unnamed.SettingsRepository;
import unnamed.StringUtils;

public class SimInfoProvider implements HiltScreenComponent {
    @NonNull
    public final PermissionChecker permissionChecker;
    @NonNull
    public final PackageManager packageManager;
    @NonNull
    public final TelephonyManager telephonyManager;
    @NonNull
    public final ConnectivityManager connectivityManager;
    @NonNull
    public final ContentResolver contentResolver;
    @NonNull
    public final SettingsRepository preferenceStore;

    @Inject
    public SimInfoProvider(
            @NonNull PermissionChecker permissionChecker,
            @NonNull PackageManager packageManager,
            @NonNull TelephonyManager telephonyManager,
            @NonNull ConnectivityManager connectivityManager,
            @NonNull ContentResolver contentResolver,
            @NonNull SettingsRepository preferenceStore
    ) {
        this.permissionChecker = permissionChecker;
        this.packageManager = packageManager;
        this.telephonyManager = telephonyManager;
        this.connectivityManager = connectivityManager;
        this.contentResolver = contentResolver;
        this.preferenceStore = preferenceStore;
    }

    public enum SimState {
        ABSENT,
        UNKNOWN,
        READY,
        LOCKED
    }

    /**
     * The last successful hasSystemFeature result, shared by all instances; it stays null until
     * the first success.
     */
    public static Boolean cachedTelephonyFeature = null;

    /**
     * Blank input is replaced with a fixed 15-digit placeholder. The output is the first six
     * characters' bytes followed by the CryptoUtils.sha1_KD digest, Base64-encoded without line
     * breaks; a 20-byte digest, for example, gives 26 bytes and 36 characters. Input shorter than
     * six characters makes substring throw.
     */
    public static String encodeSubscriberId(@Nullable String subscriberId) {

        String defaultImsi = "000000000000000";

        if (StringUtils.isBlank(subscriberId)) {
            subscriberId = defaultImsi;
        }

        byte[] digest = CryptoUtils.sha1_KD(subscriberId);
        ByteBuffer encoded = ByteBuffer.allocate(digest.length + 6);
        encoded.put(subscriberId.substring(0, 6).getBytes());
        encoded.put(digest);
        return Base64.encodeToString(encoded.array(), Base64.NO_WRAP);
    }

    /**
     * True only when isRoaming reports roaming and either mobile data is connected or connecting,
     * or SettingsHelper.isSettingEnabled() is true. When not roaming, the result is always false.
     */
    public boolean isCellularAvailable() {
        boolean result = false;
        try {

            if (getTelephonyManager() != null) {


                if (isRoaming()) {
                    if (isNetworkConnected() || SettingsHelper.isSettingEnabled()) {
                        result = true;
                    }
                }


            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1271}");
        }
        return result;
    }

    /**
     * On failure, returns the last cached answer if there is one; otherwise it returns false.
     */
    public boolean isTelephonySupported() {
        boolean result = false;
        try {
            result = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);


            cachedTelephonyFeature = result;
        } catch (Throwable e) {
            if (cachedTelephonyFeature != null) {
                result = cachedTelephonyFeature;
                ActivityLogger.getDebugLogger().forClass(SimInfoProvider.class).withThrowable(e).error("isSimSupported");
            } else {
                ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1256}");
            }
        }
        return result;
    }

    /**
     * A null NetworkInfo, as on devices without mobile networking, yields false.
     */
    public boolean isNetworkConnected() {
        boolean result = false;
        NetworkInfo netState = null;

        try {
            netState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1272}");
        }

        if (netState != null) {

            result = netState.isConnectedOrConnecting();
        }

        return result;
    }

    public String getNetworkOperatorName() {
        String result = "";
        TelephonyManager tm = getTelephonyManager();

        try {
            if (tm != null) {
                result = tm.getNetworkOperatorName();
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1264}");
        }

        return result;
    }

    /**
     * Requires READ_PHONE_STATE and a non-blank device ID. After that, the answer is true unless
     * the CDMA rule below rejects the IMSI. An empty IMSI passes. A Throwable raised after bResult
     * is set, for example from getImsi, is logged, and the method still returns true.
     */
    public final boolean isSubscriberAllowed() {

        boolean bResult = false;
        if (permissionChecker.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager tm = getTelephonyManager();
                if (tm == null) {
                    return bResult;
                }

                if (StringUtils.isBlank(tm.getDeviceId())) {
                    return bResult;
                }
                bResult = true;
                // CDMA phones whose IMSI starts with 310-316 are excluded
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    String imsi = getImsi();
                    if (!imsi.equals("")) {
                        if (imsi.startsWith("310") || imsi.startsWith("311") || imsi.startsWith("312") || imsi.startsWith("313") || imsi.startsWith("314") || imsi.startsWith("315") || imsi.startsWith("316")) {
                            return false;
                        }
                    }

                }
            } catch (Throwable e) {
                ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1257}");
            }
        }

        return bResult;
    }

    public boolean hasPhoneType() {
        boolean result = false;

        TelephonyManager tm = getTelephonyManager();
        try {

            if (tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                result = true;
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1258}");
        }
        return result;
    }

    /**
     * Always false on API level 29 and above, without touching the store. Below that, the first
     * call computes isSubscriberAllowed and stores it, and later calls return the stored value
     * even if the permission changes.
     */
    public boolean isSubscriberIdReadable() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 29) {
            return result;
        }
        if (preferenceStore.hasValue(ConfigurationKey.SUBSCRIBER_ID_READABLE)) {
            result = preferenceStore.getValue3(ConfigurationKey.SUBSCRIBER_ID_READABLE);
        } else {
            result = isSubscriberAllowed();
            preferenceStore.setValue(ConfigurationKey.SUBSCRIBER_ID_READABLE, result);
        }
        return result;
    }

    public SimState getSimState() {
        SimState result = SimState.UNKNOWN;
        TelephonyManager tm = getTelephonyManager();
        try {
            if (tm != null) {
                // Any other state, such as a network-locked or not-ready SIM, stays UNKNOWN.
                switch (tm.getSimState()) {
                    case TelephonyManager.SIM_STATE_READY:
                        result = SimState.READY;
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        result = SimState.LOCKED;
                        break;
                    case TelephonyManager.SIM_STATE_ABSENT:
                        result = SimState.ABSENT;
                        break;
                }
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1260}");
        }
        return result;
    }

    public String getEncodedImsi() {
        return encodeSubscriberId(getSafeImsi());
    }

    public String getSimCountry() {
        String result = "";
        TelephonyManager tm = getTelephonyManager();
        try {
            if (tm != null) {

                result = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1266}");
        }

        // Falls back to the default locale's country code, which can itself be empty.
        if (StringUtils.isBlank(result)) {
            String country = Locale.getDefault().getCountry();
            if (country != null) {
                result = country;
            }
        }
        return result;
    }

    public boolean isRoaming() {
        boolean result = false;
        try {
            TelephonyManager tm = getTelephonyManager();
            if (tm == null) {
                return result;
            }

            // For GSM phones, roaming is ignored when the SIM and network country ISO codes match
            // and are not empty. For example, a SIM from "de" on a "de" network gives false; other
            // phone types return the platform flag as is.
            result = tm.isNetworkRoaming();

            if (result && tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {

                if (!tm.getSimCountryIso().equals("") && tm.getSimCountryIso().equals(tm.getNetworkCountryIso())) {

                    result = false;
                }
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1270}");
        }
        return result;
    }

    /**
     * Tries TelephonyManager first, then the ril.IMSI property, then "". A GenericException for a
     * missing permission propagates to the caller.
     */
    public final String getImsi() throws GenericException {
        String imsi = getSubscriberId();

        if (imsi == null) {
            imsi = getImsiFromProperties();
        }

        if (imsi == null) {
            imsi = "";
        }

        return imsi;
    }

    public boolean isSimReady() {
        return SimInfoProvider.SimState.READY.equals(getSimState());
    }

    /**
     * Runs getprop and scans for the first line containing [ril.IMSI]. substring(11) skips the key
     * and its colon. For example, "[ril.IMSI]: [123456789012345]" becomes " [123456789012345]",
     * and stripping the brackets and trimming leaves "123456789012345". The 15-zero placeholder is
     * mapped to null, the same as not found.
     */
    public String getImsiFromProperties() {
        String imsi = null;
        try {
            String properties = FileUtils2.executeCommand("getprop");
            if (properties != null) {
                String[] lines = properties.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].contains("[ril.IMSI]")) {
                        imsi = lines[i].substring(11).replace("[", "").replace("]", "").trim();
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1262}");
        }

        return "000000000000000".equals(imsi) ? null : imsi;
    }

    /**
     * Never returns null. It returns "" on API level 29 and above, and when getImsi fails,
     * including the missing-permission GenericException, which goes to the debug logger.
     */
    public String getSafeImsi() {
        String result = null;

        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        try {
            result = getImsi();
        } catch (Throwable e) {
            ActivityLogger.getDebugLogger().forClass(SimInfoProvider.class).withThrowable(e).error("getSafeIMSI()");
        }

        if (result == null) {
            result = "";
        }

        return result;
    }

    @Nullable
    public final String getSubscriberId() throws GenericException {
        String id = null;
        if (!permissionChecker.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            throw new GenericException();
        }

        try {
            TelephonyManager tm = getTelephonyManager();
            if (tm != null) {
                id = tm.getSubscriberId();
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1261}");
        }

        return id;
    }

    /**
     * Returns null, not "", when nothing can be read; this differs from getNetworkOperatorName.
     */
    public String getNetworkOperator() {
        String result = null;
        try {
            TelephonyManager tm = getTelephonyManager();
            if (tm != null) {
                result = tm.getNetworkOperator();
            }
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1269}");
        }
        return result;
    }

    public boolean isAirplaneModeOn() {
        boolean result = false;
        try {
            // A missing setting defaults to 0, so it counts as off.
            result = Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Throwable e) {
            ActivityLogger.getLogger().forClass(SimInfoProvider.class).withThrowable(e).error("${1263}");
        }
        return result;
    }

    @NonNull
    public final TelephonyManager getTelephonyManager() {
        return telephonyManager;
    }
}
