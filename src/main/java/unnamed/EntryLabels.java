package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Labels of the scan levels: level 1 is the smart scan, level 2 (the default) the deep scan.
 */
public final class EntryLabels {
    public static final int FIRST_LABEL = R.string.antivirus_scan_level_smart;
    public static final int DEFAULT_LABEL = R.string.antivirus_scan_level_deep;
}
