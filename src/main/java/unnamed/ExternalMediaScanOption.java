/*
 * Three choices for scanning external media. Each pairs a stored integer value with a label string
 * resource. fromValue maps a stored integer back to its option, and toString shows the resolved
 * label.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

public enum ExternalMediaScanOption {
    ALWAYS_SCAN(2, R.string.external_media_scan_option_always_scan),
    DO_NOT_SCAN(1, R.string.external_media_scan_option_do_not_scan),
    SHOW_OPTIONS(0, R.string.external_media_scan_option_show_options);

    public final int value;
    @StringRes
    public final int labelRes;

    ExternalMediaScanOption(int value, @StringRes int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }

    // Falls back to SHOW_OPTIONS for unknown values
    public static ExternalMediaScanOption fromValue(int value) {
        ExternalMediaScanOption extMediaScanOption = ExternalMediaScanOption.SHOW_OPTIONS;
        for (ExternalMediaScanOption element : ExternalMediaScanOption.values()) {
            if (element.getValue() == value) {
                extMediaScanOption = element;
                break;
            }
        }
        return extMediaScanOption;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }

    @Override
    public String toString() {
        // Resolves the label resource on each call, so the text depends on the current locale and
        // differs from the constant name. Persist value, not this text.
        return ResourceUtils.getString(labelRes);
    }

    public int getValue() {
        return value;
    }
}
