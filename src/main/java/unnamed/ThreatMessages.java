/*
 * Maps numeric threat ids to English labels and formats an id as its label followed by the id in
 * parentheses, using a SparseArray filled once in an instance initializer.
 */
package unnamed;

import android.util.SparseArray;

public class ThreatMessages {
    public static final SparseArray<String> messages = new SparseArray<String>() {{
        put(100, "Potential vulnerability found");
        put(101, "Vulnerability found");
        put(102, "Threat found");

        put(103, "Weak router password");
        put(104, "Malicious network redirection");
        put(105, "Open network services");
        put(106, "Sensitive open network services");
        put(107, "Firmware outdated");
        put(108, "Malicious router setting");

        put(109, "Network services");
        put(110, "Weak device password");
    }};

    public static String formatThreat(int threatId) {
        // For example, 102 gives "Threat found(102)", while an id without a label, such as 999,
        // gives only "(999)".
        return StringUtils.formatWithLocale(false, "%s(%d)", messages.get(threatId, ""), threatId);
    }
}
