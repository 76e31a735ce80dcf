/*
 * Holds an ordered, modifiable copy of toggleable rules and tests log entries against them.
 * Enabled rules act as an allow-list: an entry passes when no rule is enabled or when some enabled
 * rule matches it. Rules can be switched individually or all off.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RuleSet {
    public static final RuleSet EMPTY = new RuleSet(Collections.<ToggleHolder>emptyList());
    
    public LinkedList<ToggleHolder> items;

    public RuleSet(List<? extends ToggleHolder> items) {
        this.items = new LinkedList<>(items);
    }

    public void disableAll() {
        for (ToggleHolder item: items) {
            item.setEnabled(false);
        }
    }

    public List<ToggleHolder> getItems() {
        return items;
    }

    public boolean hasEnabled() {
        for (ToggleHolder item : items) {
            if (item.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With enabled rules [A: no match, B: match], A sets noDeny to false and B sets
     * atLeastOneAllow, so the result is true. With no enabled rules, the result is true.
     */
    public boolean allAllowed(ActivityLogEntry item) {
        boolean noDeny = true;
        boolean atLeastOneAllow = false;
        for (ToggleHolder recurrent : items) {
            if (recurrent.isEnabled()) {
                if (recurrent.matches(item)) {
                    atLeastOneAllow = true;
                    break;
                } else {
                    noDeny = false;
                }
            }
        }
        return noDeny ? true : atLeastOneAllow;
    }

    public void setItemEnabled(ToggleHolder item, boolean enabled) {
        // indexOf uses equals, so the first equal element in the list is changed, which may not be
        // the same instance as the argument.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.get(index).setEnabled(enabled);
        }
    }
}
