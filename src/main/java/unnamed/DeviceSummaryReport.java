/*
 * Builds a plain-text summary of device, product, license, storage, permission and user settings
 * for a report named quick_summary. writeReport prints a header, then runs each section printer
 * through runSafely in a fixed order. Every printer appends lines to the shared buffer through
 * printSection, printLine and printWarning. flushBuffer hands the collected text to writeText and
 * starts an empty buffer, and only after that does the base writeReport run. Components come from
 * ServiceLocator or from getters that delegate to LegacyExtensionsKt.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageVolume;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.androidapi.SimInfoProvider;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceSummaryReport extends AbstractLogWriter implements ComponentHolder2 {

    /**
     * The "Z" pattern gives a sign, two hour digits and two minute digits, so "+0530" is cut into
     * "+05" and "30" and joined as "+05:30"; the split relies on that five-character shape.
     */
    public static String formatTimeZoneOffset(TimeZone tz) {
        Calendar calendar = Calendar.getInstance(tz, new Locale("en"));
        SimpleDateFormat rawOffsetDateFormat = new SimpleDateFormat("Z");
        String timeZoneOffset = rawOffsetDateFormat.format(calendar.getTime());
        timeZoneOffset = timeZoneOffset.substring(0, 3) + ":" + timeZoneOffset.substring(3, 5);
        return timeZoneOffset;
    }

    public void appendNewLine() {
        // printLine adds no second newline because this text already ends with \n, so each call
        // yields exactly one CRLF.
        printLine("\r\n");
    }

    public void printSection(String sectionName) {
        appendNewLine();
        // Zero-pads the number 0 to a width of 84 minus the name length and appends the bracketed
        // name, then every '0' becomes a dash. For "User info" (9 characters) that gives 75 dashes
        // followed by "[User info]". The name must be shorter than 84 characters to keep the width
        // positive, and any '0' inside the name also turns into a dash.
        String paddedName = StringUtils.format("%0" + (84 - sectionName.length()) + "d[%s]", 0, sectionName);
        String separatorLine = paddedName.replace('0', '-');
        printLine(separatorLine);
    }

    public void printLine(String format, Object... args) {
        // The text always goes through StringUtils.format, and a newline is added only when
        // missing, so each call ends exactly one line.
        format = StringUtils.format(format, args);
        if (!format.endsWith("\n")) {
            format += "\n";
        }
        getBuffer().append(format);
    }

    /**
     * Sorts a name into one of the two caller-owned lists; each list keeps insertion order, which
     * becomes the printed order.
     */
    public final void addPermissionName(String permissionName, boolean isGranted, List<String> granted, List<String> notGranted) {
        if (isGranted) {
            granted.add(permissionName);
        } else {
            notGranted.add(permissionName);
        }
    }

    public void printWarning(String warningMessage) {
        // Uses the same padding as printSection, but the message comes first and "<<<" and
        // "[WARNING]" frame the dashes; "Expired License" (15 characters) gets 69 dashes, and any
        // '0' in the message also becomes a dash.
        String separatorLine = StringUtils.format("%s<<<%0" + (84 - warningMessage.length()) + "d[WARNING]", warningMessage, 0).replace('0', '-');
        appendNewLine();
        printLine(separatorLine);
    }

    public void printWarningIf(boolean isWarning, String warningMessage) {
        if (isWarning) {
            printWarning(warningMessage);
        }
    }


    /**
     * Writes the collected text with writeText and replaces the builder, so text already written
     * is not repeated on the next flush.
     */
    public final void flushBuffer() {
        writeText(buffer.toString());
        buffer = new StringBuilder();
    }

    /**
     * Accumulates report text between flushes; every print helper appends here through getBuffer.
     */
    public StringBuilder buffer = new StringBuilder();

    public StringBuilder getBuffer() {
        return buffer;
    }

    /**
     * Prints information to the report.
     */
    @Override
    public boolean writeReport(String data) {
        // The header is printed first and outside runSafely; the section printers then run in this
        // order, which is the order they appear in the report.
        printSection("Common products info");

        runSafely(this::printUserInfo);
        runSafely(this::printProductInfo);
        runSafely(this::printLicenseInfo);
        runSafely(this::printDeviceInfo);
        runSafely(this::printStorageInfo);
        runSafely(this::printPermissionInfo);
        runSafely(this::printSmsToolInfo);

        // The buffer is flushed before the base writeReport runs, so the summary text is written
        // ahead of whatever the base implementation does with data.
        flushBuffer();
        return super.writeReport(data);
    }

    public final boolean isAccessibilityEnabled() {
        // Uses the value EventBus2 holds for the accessibility-state event, unboxed to a boolean.
        return EventBus2.getValue(EventType.accessibilityEnabledStateChangedEvent).booleanValue();
    }

    public final void printDeviceInfo() {
        printSection("Device info");
        printLine("Model: %s", ServiceLocator.getComponent(DeviceInfo.class).getModel());
        printLine("Manufacturer: %s", ServiceLocator.getComponent(DeviceInfo.class).getManufacturer());
        printLine("AndroidVersion: %s", ServiceLocator.getComponent(DeviceInfo.class).getOsVersion());
        printLine("Firmware: %s", ServiceLocator.getComponent(DeviceInfo.class).getDevice());
        printLine("Model: %s", ServiceLocator.getComponent(DeviceInfo.class).getModel());

        printLine("CPUCurrentInstructionSet: %s", ServiceLocator.getComponent(DeviceInfo.class).getAbiPair());
        printLine("CPUFirstInstructionSet: %s", ServiceLocator.getComponent(DeviceInfo.class).getCpuAbi());
        printLine("CPUSecondInstructionSet: %s", ServiceLocator.getComponent(DeviceInfo.class).getCpuAbi2());

        appendNewLine();
        printLine("DeviceCountry: %s", ServiceLocator.getComponent(DeviceInfo.class).getUuid());
        printLine("DeviceLanguage: %s", ServiceLocator.getComponent(DeviceInfo.class).getLanguage2());
        // The display name and the "+hh:mm" offset both come from the one zone returned by
        // DateUtils2.
        TimeZone tz = DateUtils2.getCurrentTimeZone();
        printLine("TimeZone: %s", tz.getDisplayName() + " (" + formatTimeZoneOffset(tz) + ")");

        printLine(StringUtils.format("User default account: %s", ServiceLocator.getComponent(AccountHelper.class).getStoredAccount()));
        printLine(StringUtils.format("Username: %s", LicenseInfo3.getUserSession().getUsername()));
        printLine(StringUtils.format("AmazonUserID: %s", ItemStoreUtils.get(SettingKeys2.AMAZON_USER_ID)));

        SimInfoProvider simInfoProvider = getCallComponent(SimInfoProvider.class);
        // The subscriber-identity block is its own section inside the device printer, so it always
        // follows the device lines.
        printSection("Subscriber Identity");
        boolean isReadPhoneStatePermissionGranted = getSettingsComponent(PermissionChecker.class).isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
        printLine(StringUtils.format("Is read phone state permission granted: %s", isReadPhoneStatePermissionGranted));
        printLine(StringUtils.format("Is phone capability: %s", simInfoProvider.hasPhoneType()));
        printLine(StringUtils.format("Is sim supported: %s", simInfoProvider.isTelephonySupported()));
        printLine(StringUtils.format("Is sim removable: %s", simInfoProvider.isSubscriberIdReadable()));
        printLine(StringUtils.format("Is airplane mode on: %s", simInfoProvider.isAirplaneModeOn()));
        final boolean isDeviceRooted = ServiceLocator.getComponent(RootDetector.class).isDeviceRooted2();
        printLine(StringUtils.format("Is rooted: %s ", isDeviceRooted));
        // The detection reason, read from RootDetector's static field, is printed on its own line
        // only for rooted devices.
        if (isDeviceRooted) {
            printLine(StringUtils.format("(%s)", RootDetector.detectionReason));
        }

        printLine(StringUtils.format("Is Device Admin: %s", ServiceLocator.getComponent(DeviceAdminHelper.class).isDeviceAdmin()));
        printLine(StringUtils.format("isTimeSyncEnabled: %s", ServiceLocator.getComponent(SettingsHelper.class).isTimeSyncEnabled()));
        printLine(StringUtils.format("isTimeZoneSyncEnabled: %s", ServiceLocator.getComponent(SettingsHelper.class).isTimeZoneSyncEnabled()));
        printLine(StringUtils.format("areMockedLocationsAllowed: %s", ServiceLocator.getComponent(MockLocationHelper.class).isMockLocationAllowed()));

        // Fingerprint state is reported only on API 23 and above; a missing helper is printed as
        // false instead of failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintHelper fingerPrintHelper = getComponent(FingerprintHelper.class);
            printLine(StringUtils.format("Has enrolled fingerprints: %s", null != fingerPrintHelper && fingerPrintHelper.hasEnrolled()));
        }
    }

    public final void printLicenseInfo() {
        printSection("Local license info");

        final LicenseInfo licenseInfo = LicenseInfo3.getLicenseInfo();
        final LicenseInfo.Status status = licenseInfo.getStatus();

        // Warnings go before the section's fields, each as its own dashed line and only when its
        // condition holds; EXPIRED and UNKNOWN status both raise the same warning.
        printWarningIf(ItemStoreUtils.get(SettingKeys2.LAST_MARKET_PURCHASE_FAILED).booleanValue(), "Failure during last purchase");
        printWarningIf((status == LicenseInfo.Status.EXPIRED) || (status == LicenseInfo.Status.UNKNOWN), "Expired License");
        printWarningIf(LicenseInfo3.isTemporaryLicense(), "Temporary local license");

        printLine("PublicId: %s",  licenseInfo.getPublicId());
        printLine("UserName: %s",  licenseInfo.getUserName());
        printLine("LicenseProductName: %s", licenseInfo.getProductName());
        printLine("Type: %s", LicenseInfo3.getLicenseType().name());
        printLine("EmailSelectedByUser: %s", ItemStoreUtils.get(SettingKeys2.USER_EMAIL));

        appendNewLine();

        printLine("Status: %s",  status.name());
        printLine("ModelType: %s",  licenseInfo.getModelType());
        printLine("Expiration: %s", DateUtils2.formatDateTime(licenseInfo.getExpiration()));

        appendNewLine();
        printLine("ProductCode: %d", licenseInfo.getProductCode());
        printLine("OriginalProductCode: %d", licenseInfo.getOriginalProductCode());
        printLine("DealCode: %d", licenseInfo.getDealCode());

        appendNewLine();
        printLine("IsTrial: %b", licenseInfo.isTrial());
        printLine("isFullPaidLicense: %b", licenseInfo.isFullPaidLicense());
        printLine("isSubscriptionLicense: %b", licenseInfo.isSubscriptionLicense());
        printLine("isCancelledSubscriptionLicense: %b", licenseInfo.isCancelledSubscriptionLicense());
        printLine("isAutoRenewalLicense: %b", licenseInfo.isAutoRenewalLicense());
        printLine("isMSPLicense: %b", licenseInfo.isMspLicense());
        printLine("isNFRLicense: %b", licenseInfo.isNfrLicense());

        printLine("AllLicenseFlags: 0x%h", licenseInfo.getAllFlags()); // Add as last info
    }

    public final void printPermissionInfo() {
        // Names are collected first and printed afterwards, so all granted entries come before all
        // missing ones, with a blank line between the groups.
        List<String> grantedPermissionsNames = new ArrayList<>();
        List<String> notGrantedPermissionsNames = new ArrayList<>();

        // Collect permissions info
        List<String> allRequestedPermissions = getSettingsComponent(PermissionChecker.class).getRequestedPermissions();
        for (String permission : allRequestedPermissions) {
            addPermissionName(permission, getSettingsComponent(PermissionChecker.class).isPermissionGranted(permission),
                    grantedPermissionsNames, notGrantedPermissionsNames);
        }

        // Add permissions that are handled differently
        if (allRequestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                allRequestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {

            // Collect network location info
            addPermissionName("network location available", getComponent(MockLocationHelper.class).isNetworkLocationAvailable(),
                    grantedPermissionsNames, notGrantedPermissionsNames);
            addPermissionName("network location enabled", getComponent(MockLocationHelper.class).isNetworkLocationEnabled(),
                    grantedPermissionsNames, notGrantedPermissionsNames);
        }
        // The two location-provider entries are added only when fine or coarse location is among
        // the requested permissions, while overlay and accessibility are always added. For
        // example, a granted overlay with accessibility off prints "overlay permission: true" in
        // the first group and "accessibility: false" in the second.
        addPermissionName("overlay permission", getCallComponent(ScreenLockManager.class).hasOverlayPermission(),
                grantedPermissionsNames, notGrantedPermissionsNames);
        addPermissionName("accessibility", isAccessibilityEnabled(),
                grantedPermissionsNames, notGrantedPermissionsNames);

        // write permission info to report
        printSection("Permission info");
        for (String permissionName : grantedPermissionsNames) {
            printLine(StringUtils.format("%s: true", permissionName));
        }
        // printLine("") emits a lone newline that separates the granted group from the not-granted
        // group.
        printLine("");
        for (String permissionName : notGrantedPermissionsNames) {
            printLine(StringUtils.format("%s: false", permissionName));
        }
    }

    public final void printProductInfo() {
        printSection("Product info");

        printLine("InstalledVersion: %s", getCallComponent(DeviceInfo2.class).getBuildVersionName());

        // The ProductCode and DealCode lines here print the PREMIUM tier values from RemoteConfig;
        // the license's own codes appear in the license section.
        printLine("ProductCode: %d", RemoteConfig.getInstance().getLimitForTier(ProductTier.PREMIUM));
        printLine("DealCode: %d", RemoteConfig.getInstance().getSecondaryLimitForTier(ProductTier.PREMIUM));

        printLine("FirstInstalledVersion: %s", ItemStoreUtils.get(SettingKeys2.FIRST_INSTALLED_VERSION));
        // The stored install date is unboxed to a long before DateUtils2 formats it.
        printLine("FirstInstallDate: %s", DateUtils2.formatDateTime(ItemStoreUtils.get(SettingKeys2.INSTALL_DATE).longValue()));

        printLine("AndroidPackageName: %s", getCallComponent(DeviceInfo2.class).getPackageName());
    }

    public final void printSmsToolInfo() {
        // With legacyMode off the whole section is skipped, header included.
        if (RemoteConfig.getInstance().legacyMode) {
            printSection("SMS Tool info");
            SmsToolInfo smsToolInfo = getRepository(SmsToolInfo.class);
            printLine(StringUtils.format("SMS Tool installed: %s", smsToolInfo.isInstalled()));
            printLine(StringUtils.format("SMS Tool enabled: %s", smsToolInfo.isEnabled()));
            printLine(StringUtils.format("SMS Tool activated: %s", smsToolInfo.isActivated()));
            printLine(StringUtils.format("SMS Tool stopped: %s", smsToolInfo.isStopped()));
        }
    }

    public final void printStorageInfo() {
        printSection("Storage info");

        // internal
        ByteSizeFormatter formattedTotalMemory = new ByteSizeFormatter(StorageUtils.getDataTotalSpace());
        // ByteSizeFormatter chooses the unit for the raw byte count; the number and its unit
        // suffix are printed side by side on one line.
        String totalSizeUnit = ByteSizeFormatter.getUnitSuffix(formattedTotalMemory.getSizeUnit());
        printLine(StringUtils.format("Total internal memory size: %s %s", formattedTotalMemory.format2(), totalSizeUnit));

        ByteSizeFormatter formattedAvailableMemory = new ByteSizeFormatter(StorageUtils.getDataAvailableSpace());
        String availableSpaceUnit = ByteSizeFormatter.getUnitSuffix(formattedAvailableMemory.getSizeUnit());
        printLine(StringUtils.format("Available internal memory size: %s %s", formattedAvailableMemory.format2(), availableSpaceUnit));

        // external
        StorageVolumeLocator volumeLocator = ServiceLocator.getComponent(StorageVolumeLocator.class);
        for (String sdPath : volumeLocator.getStorageDrives()) {
            final long totalExternalSpace = StorageUtils.getTotalSpace(sdPath);
            final long availableExternalSpace = StorageUtils.getAvailableSpace(sdPath);

            // A -1 from either size call drops the whole entry, its "storage:" line included, so
            // only drives with both sizes are listed.
            if ((-1 == totalExternalSpace) || (-1 == availableExternalSpace))
                continue;

            formattedTotalMemory = new ByteSizeFormatter(totalExternalSpace);
            formattedAvailableMemory = new ByteSizeFormatter(availableExternalSpace);

            printLine(StringUtils.format("storage: %s", sdPath));
            final String externalTotalSizeUnit = ByteSizeFormatter.getUnitSuffix(formattedTotalMemory.getSizeUnit());
            printLine(StringUtils.format(" - total size: %s %s", formattedTotalMemory.format2(), externalTotalSizeUnit));
            final String externalAvailableSizeUnit = ByteSizeFormatter.getUnitSuffix(formattedAvailableMemory.getSizeUnit());
            printLine(StringUtils.format(" - free size: %s %s", formattedAvailableMemory.format2(), externalAvailableSizeUnit));
        }

        // The removable volume is looked up only on API 24 and above, printed through its toString
        // and followed by a blank line; nothing is printed when there is none.
        if (FileUtils2.isSdkAtLeast(Build.VERSION_CODES.N)) {
            StorageVolume storageVolume = volumeLocator.getRemovableVolume();
            if (storageVolume != null) {
                printLine("removable storage: ");
                printLine(storageVolume.toString());

                printLine("");
            }
        }
    }

    public final void printUserInfo() {
        // This newline plus the one printSection adds leaves two line breaks before the User info
        // header.
        appendNewLine();
        printSection("User info");

        printLine("LanguageSelectedByUser: %s", getComponent(LanguageProvider.class).getSelectedLanguage());
        printLine("CountrySelectedByUser: %s", getCallComponent(CountryCodeProvider.class).getCountryCode());
        printLine("MyVendorAccount: %s", ItemStoreUtils.get(ConfigurationKey.MY_ACCOUNT));
    }

    /**
     * This getter and the component getters below all forward to LegacyExtensionsKt with this
     * object as the receiver.
     */
    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public boolean isEnabled() {
        // Always returns true; nothing in this class disables the report.
        return true;
    }

    @Override
    public String getReportName() {
        // The fixed name quick_summary identifies this report.
        return "quick_summary";
    }

    @NotNull
    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @NotNull
    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @NotNull
    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @NotNull
    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
