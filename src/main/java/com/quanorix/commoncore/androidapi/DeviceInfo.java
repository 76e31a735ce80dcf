/*
 * Gathers device facts for the app: identifiers, OS version, CPU architecture, memory size, device
 * type and locale. getDeviceId returns an ID saved in the SettingsRepository or derives one
 * through getCurrentDeviceId2 and saves it, so later calls reuse the saved value. Below Android
 * 10, derivation tries a saved or telephony ID, then a MAC address, then the serial number; from
 * Android 10 it hashes the Android ID with a prefix. isLowRamDevice keeps its first answer in
 * lowRamCache for the life of the instance.
 */
package com.quanorix.commoncore.androidapi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.ActivityLogger;
import unnamed.BoolResources;
import unnamed.ByteEncoder;
import unnamed.CountryCodeProvider;
import unnamed.CryptoUtils;
import unnamed.FileUtils2;
import unnamed.GenericException;
import unnamed.HiltScreenComponent;
import unnamed.PermissionChecker;
import unnamed.ResourceLocaleUtils;
import unnamed.SettingsRepository;
import unnamed.StoragePaths;
import unnamed.StringUtils;
import unnamed.SettingKeys2;

public class DeviceInfo implements HiltScreenComponent {
    /**
     * isInvalidImei rejects a telephony ID only when it equals one of these strings exactly, not
     * by prefix.
     */
    public static final String[] KNOWN_INVALID_IMEIS = {
            "012345678912345",
            "012345678901234",
            "0123456789ABCDEF",
            "00000000"
    };

    /**
     * prefixedHash appends this prefix to the input before hashing and also puts it in front of
     * the encoded result.
     */
    private final static String ANDROID_ID_ADVERTISING_PREFIX = "AD1:";

    @NonNull
    public final SettingsRepository preferences;
    @NonNull
    public final PermissionChecker permissions;
    @Nullable
    public final TelephonyManager telephonyManager;
    @Nullable
    public final WifiManager wifiManager;
    @Nullable
    public final ActivityManager activityManager;
    @Nullable
    public final UiModeManager uiModeManager;
    @NonNull
    public final ContentResolver contentResolver;
    @NonNull
    public final CountryCodeProvider uuidProvider;

    /**
     * Null until isLowRamDevice first runs, then holds its result.
     */
    public Boolean lowRamCache;

    @Inject
    public DeviceInfo(@NonNull SettingsRepository preferences, @NonNull PermissionChecker permissions,
                      @Nullable TelephonyManager telephonyManager, @Nullable WifiManager wifiManager,
                      @Nullable ActivityManager activityManager, @Nullable UiModeManager uiModeManager,
                      @NonNull ContentResolver contentResolver,
                      @NonNull StoragePaths storagePaths, @NonNull CountryCodeProvider uuidProvider) {
        this.preferences = preferences;
        this.permissions = permissions;
        this.telephonyManager = telephonyManager;
        this.wifiManager = wifiManager;
        this.activityManager = activityManager;
        this.uiModeManager = uiModeManager;
        this.contentResolver = contentResolver;
        this.uuidProvider = uuidProvider;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public boolean isTablet() {
        return ResourceLocaleUtils.getBooleanResource(BoolResources.deviceIsTablet);
    }

    /**
     * A saved ID always wins. A newly derived ID is saved only when it is neither the all-zero
     * fallback nor empty, so those two values are derived again on every call until a real ID
     * appears.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String result;
        if (preferences.hasValue(SettingKeys2.DEVICE_ID)) {
            result = preferences.getValue3(SettingKeys2.DEVICE_ID);
        } else {
            result = getCurrentDeviceId2();
            if (!result.equals("000000000000000") && !result.equals("")) {
                preferences.setValue(SettingKeys2.DEVICE_ID, result);
            }
        }

        return result;
    }

    public String getSerialNumber() {
        // From API 26 the serial comes through getSerialCompat; older versions read the
        // Build.SERIAL field.
        return (Build.VERSION.SDK_INT >= 26) ? getSerialCompat() : Build.SERIAL;
    }

    /**
     * Drops the first two characters of the Android ID and hashes the rest through prefixedHash. A
     * null ID or a failed substring is logged; a blank remainder is replaced by a random UUID, so
     * the returned value then changes on each call.
     */
    @SuppressLint("HardwareIds")
    @TargetApi(23)
    public String getAdvertisingId() {
        String androidIdVendor = null;
        try {

            String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
            androidIdVendor = androidId.substring(2);

        } catch (Throwable tr) {
            ActivityLogger.error().source(getClass()).exception(tr).log("${1212}");
        }

        if (StringUtils.isBlank(androidIdVendor)) {
            androidIdVendor = UUID.randomUUID().toString();
        }

        return prefixedHash(androidIdVendor, ANDROID_ID_ADVERTISING_PREFIX);
    }

    /**
     * Hashes input plus prefix with CryptoUtils.sha1_KD, encodes the bytes with ByteEncoder and
     * puts the prefix in front. Example: input "abc" with prefix "AD1:" hashes "abcAD1:" and
     * returns "AD1:" followed by the encoded hash.
     */
    public final String prefixedHash(String needsHashingString, String prefix) {
        String result = needsHashingString + prefix;
        result = ByteEncoder.encode(CryptoUtils.sha1_KD(result));
        return prefix + result;
    }

    /**
     * On Android 10 and newer the hashed Android ID is used; older versions fall back
     * through the telephony device ID, the MAC address and the serial number.
     */
    public String getCurrentDeviceId2() {
        String deviceId;
        try {
            if (Build.VERSION.SDK_INT < 29) {
                deviceId = getPersistedDeviceId();

                if (StringUtils.isBlank(deviceId)) {
                    deviceId = getWifiMacAddress();

                    if (StringUtils.isBlank(deviceId)) {
                        deviceId = getFallbackDeviceId();

                        // Build reports the literal "unknown" when no serial is available, so it
                        // is treated like a blank value.
                        if (StringUtils.isBlank(deviceId) || deviceId.equals("unknown")) {
                            deviceId = "000000000000000";
                        }
                    }
                }
            } else {
                deviceId = getAdvertisingId();
            }
        } catch (Exception ex) {
            ActivityLogger.debug().source(getClass()).exception(ex).log("getCurrentDeviceId()");
            deviceId = "";
        }

        return deviceId;
    }

    @TargetApi(26)
    public final String getSerialCompat() {
        String result = "";

        // Build.getSerial needs the phone-state permission; from Android 10 the call is skipped
        // and an empty string is returned.
        if (Build.VERSION.SDK_INT < 29 && permissions.isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            try {
                result = Build.getSerial();
            } catch (Exception ex) {
                ActivityLogger.error().source(getClass()).exception(ex).log("${1208}");
            }
        }
        return result;
    }

    /**
     * Returns the telephony device ID, taken from preferences when already stored; otherwise it is
     * read from the telephony service and stored when not blank.
     *
     * @return device id
     */

    @SuppressLint("HardwareIds")
    public String getPersistedDeviceId() {
        String deviceId = "";
        if (preferences.hasValue(SettingKeys2.DEVICE_IMEI)) {
            deviceId = preferences.getValue3(SettingKeys2.DEVICE_IMEI);
        } else {
            String device = "";
            try {
                device = readTelephonyDeviceId();
            } catch (GenericException e) {
                ActivityLogger.error().source(getClass()).exception(e).log("${1209}");
            }

            if (!StringUtils.isBlank(device)) {
                preferences.setValue(SettingKeys2.DEVICE_IMEI, device);
                deviceId = device;
            }
        }

        return deviceId;
    }

    @SuppressLint({"HardwareIds"})
    public String readTelephonyDeviceId() throws GenericException {
        String id = "";
        // Only runs before Android 10 and with a telephony service; otherwise returns empty
        // without checking permission.
        if (telephonyManager != null && isBelowAndroid10()) {
            if (!permissions.isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE)) {
                throw new GenericException();
            }

            try {
                id = telephonyManager.getDeviceId();
                // Known placeholder IDs become empty so getCurrentDeviceId2 falls through to the
                // next source.
                if (isInvalidImei(id)) {
                    id = "";
                }
            } catch (Exception ex) {
                ActivityLogger.error().source(getClass()).exception(ex).log("${1210}");
            }
        }

        return id;
    }

    public final String getWifiMacAddress() {
        String macAddress = "";
        if (Build.VERSION.SDK_INT >= 23) {
            // The MAC address is no longer available through WifiManager, so it is read from sysfs
            macAddress = FileUtils2.executeCommand("cat /sys/class/net/wlan0/address");

            if (StringUtils.isBlank(macAddress)) {
                macAddress = FileUtils2.executeCommand("cat /sys/class/net/eth0/address");
            }

            if (!StringUtils.isBlank(macAddress)) {
                macAddress = macAddress.trim();
            }
        } else {
            if (wifiManager != null) {
                try {
                    // A null connection info or a failing call is logged and leaves the empty
                    // string.
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                } catch (Exception ex) {
                    ActivityLogger.error().source(getClass()).exception(ex).log("${1211}");
                }
            }
        }

        return macAddress;
    }

    /**
     * Returns the raw Android ID, not the prefixed hash from getAdvertisingId; a blank value falls
     * back to a random UUID that differs on each call.
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);

        if (StringUtils.isBlank(androidId)) {
            androidId = UUID.randomUUID().toString();
        }

        return androidId;
    }

    /**
     * Null and blank IDs are not listed as invalid and return false.
     */
    public final boolean isInvalidImei(String imei) {
        if (!StringUtils.isBlank(imei)) {
            for (String knownInvalidImei : KNOWN_INVALID_IMEIS) {
                if (knownInvalidImei.equals(imei)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Hashes getDeviceId with CryptoUtils.sha1_KD and Base64-encodes it without line breaks;
     * calling it can therefore save a device ID as a side effect.
     */
    public String getDeviceIdHash() {
        return Base64.encodeToString(CryptoUtils.sha1_KD(getDeviceId()), Base64.NO_WRAP);
    }

    public String getLanguage2() {
        return getLocale().getLanguage();
    }

    public final Locale getLocale() {
        return Locale.getDefault();
    }

    public String getFormattedOsVersion() {
        return FileUtils2.getVersionNumber(getOsVersion());
    }

    public String getFallbackDeviceId() {
        return getSerialNumber();
    }

    public boolean isBelowAndroid10() {
        // True for API levels below 29 (Q).
        return Build.VERSION_CODES.Q > Build.VERSION.SDK_INT;
    }

    public String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public String getCpuAbi2() {
        return Build.CPU_ABI2;
    }

    @NonNull
    public final String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * Substring match: "x86" also matches any entry containing "x86", such as a 64-bit one.
     */
    public final boolean containsAbi(String[] list, String searchedAbi) {
        for (String abi : list) {
            if (abi.contains(searchedAbi)) {
                return true;
            }
        }

        return false;
    }

    public CpuArch getCpuArch() {
        CpuArch returnAbi = CpuArch.UNKNOWN;
        String[] abiList = getSupportedAbis();

        // The x86 test comes first; the 64-bit result is chosen only when an entry contains
        // "x86-64". Among ARM ABIs arm64 is checked before armeabi, and anything else stays
        // UNKNOWN.
        if (containsAbi(abiList, "x86")) {
            returnAbi = containsAbi(abiList, "x86-64") ? CpuArch.X86_64 : CpuArch.X86_32;
        } else if (containsAbi(abiList, "arm64")) {
            returnAbi = CpuArch.ARM_64;
        } else if (containsAbi(abiList, "armeabi")) {
            returnAbi = CpuArch.ARM_32;
        }

        return returnAbi;
    }

    public String getAbiPair() {
        // Example: ABIs "arm64-v8a" and "" give "arm64-v8a_".
        return StringUtils.format("%s%s%s", getCpuAbi(), "_", getCpuAbi2());
    }

    public boolean isLowRamDevice() {
        if (lowRamCache == null) {
            long ram = getTotalMemory();
            // -1 means both memory sources failed and does not by itself count as low RAM.
            // Example: 805306368 bytes is below 1073741824, so it is limited; a 32-bit ARM device
            // counts as low RAM whatever its memory.
            boolean limited = ram != -1 && ram < 1073741824L;
            lowRamCache = limited || getCpuArch() == CpuArch.ARM_32;
        }

        return lowRamCache;
    }

    public long getTotalMemory() {
        // ActivityManager is tried first; /proc/meminfo is read only when that returned -1, that
        // is, when there is no ActivityManager.
        long ram = getActivityMemTotal();
        if (ram == -1) {
            ram = readProcMemTotal();
        }

        return ram;
    }

    public final long getActivityMemTotal() {
        long result = -1;
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            result = memoryInfo.totalMem;
        }

        return result;
    }

    public final long readProcMemTotal() {
        long result = -1;
        // Reads only the first line of /proc/meminfo and converts kB to bytes. Example: "MemTotal:
        // 3897448 kB" gives 3897448 × 1024 = 3990986752. Only IOException is caught, which returns
        // -1.
        try (RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r")) {

            String line = reader.readLine();

            Matcher matcher = Pattern.compile("(\\d+)").matcher(line);

            // The first line holds the total memory in kB; keep the last number found on it
            String value = "";
            while (matcher.find()) {
                value = matcher.group(1);
            }

            result = Long.parseLong(value) * 1024L;
        } catch (IOException ex) {
            ActivityLogger.error().source(getClass()).exception(ex).log("${1213}");
        }

        return result;
    }

    @NonNull
    public
    DeviceType getDeviceType() {
        // The tablet resource wins over TV mode; anything else is MOBILE, so UNKNOWN is never
        // returned here.
        if (isTablet()) {
            return DeviceType.TABLET;
        } else if (isTv()) {
            return DeviceType.TV;
        }

        return DeviceType.MOBILE;
    }

    public boolean isTv() {
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public String getUuid() {
        return uuidProvider.getCountryCode();
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getLocaleTag() {
        // Language alone when the default locale has no country, otherwise language-country.
        // Example: en_US gives "en-US", and a locale of just "fr" gives "fr".
        return StringUtils.isBlank(getLocale().getCountry()) ? getLocale().getLanguage() : StringUtils
                .formatWithLocale(true, "%s-%s", getLocale().getLanguage(), getLocale().getCountry());
    }

    public enum DeviceType {
        MOBILE, TABLET, TV, UNKNOWN
    }

    /**
     * Each constant carries a string value; UNKNOWN's is empty.
     */
    public enum CpuArch {
        UNKNOWN(""),
        X86_32("x86_32"),
        X86_64("x86_64"),
        ARM_32("ARM_32"),
        ARM_64("ARM_64");

        public final String value;

        CpuArch(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
