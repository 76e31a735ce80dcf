package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The call filter's switch and its blocking rules, kept in the antispam settings: the user's
 * rules and the administrator's rules are stored as two lists.
 */
@Singleton
public class CallFilterSettings implements HiltScreenComponent {
    @NonNull
    public final SettingsRepository settings;

    @Inject
    public CallFilterSettings(@NonNull SettingsRepository settingsRepository) {
        this.settings = settingsRepository;
    }

    public boolean isCallFilterActive() {
        return settings.getValue3(AntispamSettings.antispamActive);
    }

    public static ConfigSetting<RuleSettings> listFor(RuleSettings.Role role) {
        return role == RuleSettings.Role.ADMIN ? AntispamSettings.adminRuleList : AntispamSettings.antispamRuleList;
    }

    /**
     * The stored entries carry no role, so each rule read gets the role of the list it came from.
     */
    public List<RuleSettings> getRules(RuleSettings.Role role) {
        List<RuleSettings> rules = new ArrayList<>(settings.getList(listFor(role)));
        for (RuleSettings rule : rules) {
            rule.setRole(role);
        }
        return rules;
    }

    public List<RuleSettings> getRulesByRole(RuleSettings.Role role) {
        return getRules(role);
    }

    public List<RuleSettings> getRules() {
        List<RuleSettings> rules = getRules(RuleSettings.Role.USER);
        rules.addAll(getRules(RuleSettings.Role.ADMIN));
        return rules;
    }

    public void add(RuleSettings rule) {
        settings.addListItem(listFor(rule.getRole()), rule);
    }

    public void update(RuleSettings rule) {
        settings.updateListItem(listFor(rule.getRole()), rule);
    }

    public void delete(RuleSettings rule) {
        settings.removeListItem(listFor(rule.getRole()), rule);
    }
}
