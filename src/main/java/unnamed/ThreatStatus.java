/*
 * Threat states with numeric codes, where MISSING is 2 and STOLEN 3 despite their declaration
 * order. fromCode maps a code back by linear search, falling back to NORMAL for an unknown code
 * such as 5.
 */
package unnamed;

import com.quanorix.framework.proguard.Keep;

public enum ThreatStatus {
    @Keep NORMAL(0),
    @Keep SUSPICIOUS(1),
    @Keep STOLEN(3),
    @Keep MISSING(2);

    public int code;

    ThreatStatus(int status) {
        code = status;
    }

    public static ThreatStatus fromCode(int id) {
        ThreatStatus result = NORMAL;
        for (ThreatStatus item : ThreatStatus.values()) {
            if (item.code == id) {
                result = item;
                break;
            }
        }
        return result;
    }

    public int getCode() {
        return code;
    }
}
