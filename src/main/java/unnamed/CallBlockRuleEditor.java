/*
 * Backs the screen that creates or edits one user call-blocking rule. Callers first set either a
 * phone number, which loads an existing rule matched against rule UUIDs, or contact data for a new
 * rule. getEditableRule then builds the editable BlockRule once, caches it, and keeps any matching
 * stored RuleSettings in originalRule. saveRule and deleteRule write back through
 * CallFilterSettings, and saveRule adds or updates depending on whether originalRule was found.
 * copyRuleFields and toEditableRule translate between the two rule shapes, and contact picks from
 * the CONTACTS_CONTACT_SELECTED handler are republished as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class CallBlockRuleEditor extends BaseComponentActivity implements LegacyContract {

    /**
     * Every rule this editor loads or creates uses the USER role.
     */
    public static final RuleSettings.Role defaultRuleType = RuleSettings.Role.USER;

    public String contactName;
    public String contactNumber;
    /**
     * Defaults to true, so a new rule with no number becomes a PERSON rule unless setContact
     * passes false.
     */
    public boolean isKnownContact;

    /**
     * Null for a new rule or when no stored rule matched; isNewRule, saveRule and deleteRule all
     * depend on this.
     */
    public RuleSettings originalRule;
    /**
     * Cached result of getEditableRule; once it is set, later setPhoneNumber or setContact calls
     * no longer change it.
     */
    public BlockRule editedRule;

    public MutableLiveValue<ItemListHolder> contactSelection = new MutableLiveValue<>();

    public String phoneNumber = null;

    public CallBlockRuleEditor() {
        contactName = null;
        contactNumber = null;
        isKnownContact = true;

        getMainComponent().register(this);
    }

    /**
     * Linear scan that returns the first rule whose UUID equals phoneNumber, or null. phoneNumber
     * must not be null, since equals is called on it.
     */
    public final RuleSettings findRuleByNumber(List<RuleSettings> rules, String phoneNumber) {
        for (RuleSettings rule : rules) {
            if (phoneNumber.equals(rule.getRuleUUID())) {
                return rule;
            }
        }
        return null;
    }

    public LiveData<ItemListHolder> getContactSelection() {
        return contactSelection;
    }

    public List<ContactRecord> getCallLogEntries() {
        ContactsPermissionState contacts = resolveAppComponent(ContactsPermissionState.class);
        // Raw cast of the contact list snapshot to a list of ContactRecord; element types are not
        // checked here.
        return (List) contacts.getContactList().getSnapshot();
    }

    public final ComponentHolder3 getPreferences() {
        return findComponent(ComponentHolder3.class);
    }

    public BlockRule getEditableRule() {
        if (editedRule == null) {
            // A blank phoneNumber means a new rule; anything else is looked up as a stored rule.
            if (StringUtils.isBlank(phoneNumber)) {
                // New rule
                BlockRule rule = new BlockRule(defaultRuleType);
                if (!StringUtils.isBlank(contactName)) {
                    rule.setName(contactName);
                }
                if (!StringUtils.isBlank(contactNumber)) {
                    rule.setContactNumber(contactNumber);
                }
                // Anonymous only when there is no contact number and the contact is not known. A
                // null number with isKnown false gives TYPE_ANONYMOUS, while a number of "123", or
                // isKnown true, gives PERSON.
                rule.setTargetType(((StringUtils.isBlank(contactNumber) && !isKnownContact) ? ContactType.TYPE_ANONYMOUS : ContactType.PERSON));
                editedRule = rule;
            } else {
                // Existing rule
                CallFilterSettings rules = resolveAppComponent(CallFilterSettings.class);
                List<RuleSettings> call_rules = rules.getRules(defaultRuleType);
                originalRule = findRuleByNumber(call_rules, phoneNumber);

                // When nothing matches, a blank rule is edited and originalRule stays null, so a
                // later save adds a new rule instead of updating one.
                if (originalRule != null) {
                    editedRule = toEditableRule(originalRule);
                } else {
                    editedRule = new BlockRule(defaultRuleType);
                    Logger2.logDebug(CallBlockRuleEditor.class, "${636}",
                            call_rules.size());
                }
            }
        }
        return editedRule;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setContact(String name, String number, boolean isKnown) {
        contactName = name;
        contactNumber = number;
        isKnownContact = isKnown;
    }

    public boolean isNewRule() {
        return originalRule == null;
    }

    public boolean isContactPickerEnabled() {
        // Requires both the opt-in setting and API level 22 or later.
        return getPreferences().resolve(AppSettings2.optInEnabled) && android.os.Build.VERSION.SDK_INT >= 22;
    }

    @Handler(declaredIn = EventType.class, key = "CONTACTS_CONTACT_SELECTED")
    public void onContactSelected(ItemListHolder contact) {
        contactSelection.sendValue(contact);
    }

    public void openPermissionScreen() {
        getMainComponent().navigateTo(SettingKeys2.OPEN_PERMISSIONS);
    }

    public void deleteRule() {
        // A rule that was never stored has nothing to delete.
        if (originalRule != null) {
            CallFilterSettings rules = resolveAppComponent(CallFilterSettings.class);
            rules.delete(originalRule);
        }
    }

    public void saveRule(BlockRule rule) {
        if (isNewRule()) {
            RuleSettings ruleEntry = new RuleSettings();
            // A fresh UUID gives the entry its own identity, and findRuleByNumber matches on this
            // UUID when the rule is opened again.
            ruleEntry.regenerateUuid();
            copyRuleFields(rule, ruleEntry);
            CallFilterSettings rules = resolveAppComponent(CallFilterSettings.class);
            rules.add(ruleEntry);

            // Only additions are reported to analytics; updates send no event.
            sendRuleAddedEvent(ruleEntry.getTypeRule());
        } else {
            // Changes go onto a clone and update receives the clone, so copyRuleFields never
            // writes into originalRule itself.
            RuleSettings originalClone = originalRule.clone();
            copyRuleFields(rule, originalClone);
            CallFilterSettings rules = resolveAppComponent(CallFilterSettings.class);
            rules.update(originalClone);
        }
    }

    public final void sendRuleAddedEvent(int ruleType) {
        String ruleTypeDesc = RuleSettings.describeGroup(ruleType);
        Analytics.newScreenEvent()
                .put("ruleType", ruleTypeDesc)
                .send(AnalyticsEvent.ANTISPAM_ADD_RULE);
    }

    /**
     * BLOCK maps to blockRule true and any other action to false, and an ALWAYS schedule sets
     * ignoreTime. Threshold goes to days, and start and end minutes go to fromTime and toTime.
     * Since toEditableRule maps back, a round trip turns any non-BLOCK action into ALLOW and any
     * non-ALWAYS schedule into CUSTOM.
     */
    public final void copyRuleFields(BlockRule source, RuleSettings target) {
        target.setRole(source.getSource());
        target.setBlockRule((source.getBlockType() == CallAction.BLOCK));
        target.setTypeRule(source.getTargetType().getValue());
        target.setName(source.getName());
        target.setNumbers(source.getItems());
        target.setGroupId(source.getGroupId());
        target.setApplyTo(source.getFlags());
        target.setIgnoreTime(source.getSchedule() == ProtectionMode.ALWAYS);
        target.setDays(source.getThreshold());
        target.setFromTime(source.getStartMinutes());
        target.setToTime(source.getEndMinutes());
    }

    /**
     * Reverse of copyRuleFields, except that the group id is resolved to a contact target through
     * findContactByGroupId.
     */
    public final BlockRule toEditableRule(RuleSettings source) {
        BlockRule rule = new BlockRule(source.getRole());
        rule.setSource(source.getRole());
        rule.setBlockType(source.isBlockRule() ? CallAction.BLOCK : CallAction.ALLOW);
        rule.setTargetType(ContactType.fromValue(source.getTypeRule()));
        rule.setName(source.getName());
        rule.setItems(source.getNumbers());
        ContactsPermissionState contacts = resolveAppComponent(ContactsPermissionState.class);
        rule.setTarget(contacts.findContactByGroupId(source.getGroupId()));
        rule.setFlags(source.getApplyTo());
        rule.setSchedule(source.isIgnoreTime() ? ProtectionMode.ALWAYS : ProtectionMode.CUSTOM);
        rule.setThreshold(source.getDays());
        rule.setStartMinutes(source.getFromTime());
        rule.setEndMinutes(source.getToTime());
        return rule;
    }
}
