/*
 * Enumerates four association kinds, each carrying a string code that is exposed through value and
 * getValue.
 */
package unnamed;

import com.quanorix.framework.proguard.Keep;

public enum AssociationType {
    @Keep AUTHENTICATED("ASSOC_AUTHENTICATED"),
    @Keep ANTITHEFT("ASSOC_ANTITHEFT"),
    @Keep ANONYMOUS("ASSOC_ANONYMOUS"),
    @Keep MANAGED("ASSOC_MANAGED");

    public final String value;

    AssociationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
