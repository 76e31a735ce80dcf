/*
 * Loads the stored USER-role rules from CallFilterSettings and splits them by isBlockRule.
 * getExceptionRules returns the rules where it is true, and getBlockRules those where it is false.
 * Each filter builds a new list in input order and leaves the input list unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider of call-blocking rules.
 */
public class RuleListProvider extends BaseComponentActivity implements LegacyContract {

    public List<RuleSettings> getExceptionRules() {
        return filterExceptions(loadUserRules());
    }

    public List<ContactRecord> getCallLogEntries() {
        ContactsPermissionState contacts = resolveAppComponent(ContactsPermissionState.class);
        // Raw cast of the contact snapshot; element types are not checked.
        return (List) contacts.getContactList().getSnapshot();
    }

    public final List<RuleSettings> filterNonExceptions(List<RuleSettings> rules) {
        List<RuleSettings> result = new ArrayList<>();
        for (RuleSettings rule : rules) {
            if (!rule.isBlockRule()) {
                result.add(rule);
            }
        }
        return result;
    }

    public final List<RuleSettings> filterExceptions(List<RuleSettings> rules) {
        List<RuleSettings> result = new ArrayList<>();
        for (RuleSettings rule : rules) {
            if (rule.isBlockRule()) {
                result.add(rule);
            }
        }
        return result;
    }

    public final List<RuleSettings> loadUserRules() {
        CallFilterSettings rules = resolveAppComponent(CallFilterSettings.class);
        return rules.getRules(RuleSettings.Role.USER);
    }

    public List<RuleSettings> getBlockRules() {
        return filterNonExceptions(loadUserRules());
    }
}
