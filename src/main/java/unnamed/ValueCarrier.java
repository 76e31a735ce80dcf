/*
 * Holds one AccountInfo value, read and written through @Handler methods keyed under
 * PreferenceKeys.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class ValueCarrier extends BaseCommandHandler {
    public AccountInfo value;

    @Handler(declaredIn = PreferenceKeys.class, key = "${357}")
    public AccountInfo getValue() {
        return value;
    }

    @Handler(declaredIn = PreferenceKeys.class, key = "${356}")
    public void setValue(AccountInfo value) {
        this.value = value;
    }
}
