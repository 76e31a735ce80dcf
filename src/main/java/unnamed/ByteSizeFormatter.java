/*
 * Converts a byte count into a value in the largest 1024-based unit it exceeds and keeps that
 * value and unit. The constructor does all the work once. format2 renders the value with at most
 * two decimals, and getUnitSuffix maps a unit to its short label, so callers join the two.
 */
package unnamed;

import java.text.DecimalFormat;

public class ByteSizeFormatter {
    public SizeUnit sizeUnit;
    public double sizeValue;

    /**
     * Thresholds use strict greater-than, so exactly 1024 bytes stays 1024 B while 1025 becomes
     * about 1 KB. For example, 1572864 bytes exceeds 1048576 but not 1073741824, so it becomes 1.5
     * MB. A null argument throws when it is unboxed.
     */
    public ByteSizeFormatter(Long bytes) {
        double value = (double) bytes.longValue();
        SizeUnit unit = SizeUnit.BYTES;
        if (bytes > 1073741824L) {
            unit = SizeUnit.GIGABYTES;
            value = (double) bytes.longValue() / 1.073741824E9D;
        } else if (bytes > 1048576L) {
            unit = SizeUnit.MEGABYTES;
            value = (double) bytes.longValue() / 1048576.0D;
        } else if (bytes > 1024L) {
            unit = SizeUnit.KILOBYTES;
            value = (double) bytes.longValue() / 1024.0D;
        }

        this.sizeValue = value;
        this.sizeUnit = unit;
    }

    public String format2() {
        // The optional digits drop trailing zeros, so 1.5 prints as "1.5" and 2.0 as "2". The
        // separator comes from the default locale's symbols.
        return (new DecimalFormat("##.##")).format(this.sizeValue);
    }

    public static String getUnitSuffix(SizeUnit unit) {
        String suffix;
        switch (unit) {
            case GIGABYTES:
                suffix = "GB";
                break;
            case MEGABYTES:
                suffix = "MB";
                break;
            case KILOBYTES:
                suffix = "KB";
                break;
            default:
                suffix = "B";
                break;
        }

        return suffix;
    }

    public SizeUnit getSizeUnit() {
        return this.sizeUnit;
    }

    public enum SizeUnit {
        BYTES,
        KILOBYTES,
        MEGABYTES,
        GIGABYTES
    }
}
