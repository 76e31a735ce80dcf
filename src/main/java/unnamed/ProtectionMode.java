/*
 * Lists the call filter schedule choices, each with a string resource id that toString resolves
 * into its label.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public enum ProtectionMode {
    NOT_SELECTED(R.string.call_filter_schedule_not_selected),
    ALWAYS(R.string.call_filter_schedule_always),
    CUSTOM(R.string.call_filter_schedule_custom);

    public int labelResourceId;

    private ProtectionMode(int labelResourceId) {
        this.labelResourceId = labelResourceId;
    }

    public static List<ProtectionMode> allModes() {
        // A new mutable list in declaration order, so callers can add or remove entries without
        // touching the enum.
        List<ProtectionMode> modes = new LinkedList<>();
        Collections.addAll(modes, values());
        return modes;
    }

    @Override
    public String toString() {
        return ResourceUtils.getString(labelResourceId);
    }
}
