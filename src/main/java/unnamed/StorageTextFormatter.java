/*
 * Builds storage texts from string resources: a title around a storage name, and a usage line that
 * joins a formatted size with its unit label.
 */
package unnamed;

/**
 * Helper for formatting storage related texts
 */
public class StorageTextFormatter {
    /**
     * Takes both the number, from format2, and the unit label from the same formatter.
     */
    public static String formatUsage(ByteSizeFormatter byteSizeFormatter) {
        return ResourceUtils.formatString(ResourceIds5.storageUsageFormat, byteSizeFormatter.format2(), StorageTextFormatter.unitLabel(byteSizeFormatter.getSizeUnit()));
    }

    public static String formatTitle(String storageName) {
        return ResourceUtils.formatString(ResourceIds5.storageTitleFormat, storageName);
    }

    public static String unitLabel(ByteSizeFormatter.SizeUnit sizeUnit) {
        int messageRsrc;
        // Putting the default case first does not change matching: any unit other than kilobytes,
        // megabytes or gigabytes gets the default label.
        switch (sizeUnit) {
            default:
                messageRsrc = ResourceIds5.sizeUnitDefault;
                break;
            case KILOBYTES:
                messageRsrc = ResourceIds5.sizeUnitKilobytes;
                break;
            case MEGABYTES:
                messageRsrc = ResourceIds5.sizeUnitMegabytes;
                break;
            case GIGABYTES:
                messageRsrc = ResourceIds5.sizeUnitGigabytes;
                break;
        }
        return ResourceUtils.getString(messageRsrc);
    }
}
