/*
 * Storage check item that passes fixed string and icon resources to its parent, opens app settings
 * when cleared, and formats storage figures into warning text.
 */
package unnamed;

public class MemoryFeature extends SettingsItem {

    public MemoryFeature() {
        super(SecurityCheckType.MEMORY,
                ResourceIds3.titleRes,
                AuditStrings.memoryLabel,
                AuditStrings.memoryDescription,
                AuditStrings.memoryDisabledTitle,
                AuditStrings.memoryDisabledDescription,
                AuditStrings.memoryEnableAction,
                ResourceIds2.iconRes,
                AuditStrings.memoryWarningTitle,
                AuditStrings.memoryWarningDescription,
                AuditStrings.memoryWarningAction,
                AuditStrings.memoryOkTitle,
                AuditStrings.memoryOkDescription,
                AuditStrings.memoryStatusSummary);
    }

    @Override
    public void clear() {
        SettingsIntents.openAppSettings();
    }

    @Override
    public String getWarningText(WarningInfo warning) {
        String warningText = null;
        if(warning instanceof StorageInfo) {
            StorageInfo limits = (StorageInfo) warning;
            // The first line is the total size, with the newline added to the format before
            // formatting; the second holds the free size and the free percent truncated to an int,
            // so 37.9 shows as 37.
            warningText = String.format(ResourceUtils.getString(AuditStrings.memoryTotalFormat) + "\n", SizeFormatting.formatSize(new ByteSizeFormatter(limits.getTotalSpace())));
            warningText += String.format(ResourceUtils.getString(AuditStrings.memoryFreeFormat), SizeFormatting.formatSize(new ByteSizeFormatter(limits.getFreeSpace())), String.valueOf((int) limits.getFreePercent()));
        }
        // Any other warning type, or null, yields null.
        return warningText;
    }
}
