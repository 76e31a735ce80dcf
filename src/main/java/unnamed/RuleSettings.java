/*
 * Holds one rule's settings (role, type, name, a list of numbers, group, block flag, time window
 * and days) and converts them to and from a ServerEntry. When the writer's source is the config
 * engine, addCallback writes times multiplied by 60 and shifted by the time offset, and it omits
 * ruleUUID. For any other writer it writes the stored times and the UUID. removeCallback undoes
 * the shift for config-engine sources and creates a UUID when none was read. The ReadyState state
 * maps onto position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class RuleSettings implements ReadyState {
    public Role role;
    public int typeRule;
    public String name;
    /**
     * Starts as an immutable empty list; setNumbers and clone replace it with a copy.
     */
    public List<String> numbers = Collections.emptyList();

    public int position;

    /** Unique rule identifier */
    public String ruleUUID;

    /**
     * Stays -1 until a group is set; describeGroup gives an empty label for it.
     */
    public int groupId = -1;

    public boolean blockRule;

    public int fromTime;

    public int toTime;

    public int applyTo;

    public boolean ignoreTime;

    @Override
    public RuleSettings clone() {
        RuleSettings clone = new RuleSettings();
        clone.position = this.position;
        clone.ruleUUID = this.ruleUUID;
        clone.role = this.role;
        clone.blockRule = this.blockRule;
        clone.typeRule = this.typeRule;
        clone.name = this.name;
        clone.numbers = new ArrayList<>(this.numbers);
        clone.groupId = this.groupId;
        clone.applyTo = this.applyTo;
        clone.ignoreTime = this.ignoreTime;
        clone.days = this.days;
        clone.toTime = this.toTime;
        clone.fromTime = this.fromTime;
        return clone;
    }

    public boolean isTypeRuleValid() {
        // Only types 0, 1 and 5 pass.
        return typeRule == 1 || typeRule == 0 || typeRule == 5;
    }

    public boolean isBlockRule() {
        return blockRule;
    }

    public boolean isIgnoreTime() {
        return ignoreTime;
    }

    public int getFromTime() {
        return fromTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getToTime() {
        return toTime;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }

    public int days;

    public void setFromTime(int fromTime) {
        this.fromTime = fromTime;
    }

    public void setIgnoreTime(boolean isAlways) {
        this.ignoreTime = isAlways;
    }

    public void setBlockRule(boolean blockRule) {
        this.blockRule = blockRule;
    }

    public void setApplyTo(int applyTo) {
        this.applyTo = applyTo;
    }

    public String getRuleUUID() {
        return ruleUUID;
    }

    public void regenerateUuid() {
        ruleUUID = UUID.randomUUID().toString();
    }

    /**
     * The ReadyState state is the rule's position.
     */
    @Override
    public void setState(int state) {
        this.position = state;
    }

    @Override
    public int getState() {
        return position;
    }

    public enum Role {
        USER,
        ADMIN
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public int getTypeRule() {
        return typeRule;
    }

    public void setTypeRule(int typeRule) {
        this.typeRule = typeRule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a copy, so changes made by the caller leave the rule unchanged.
     */
    public List<String> getNumbers() {
        return new ArrayList<>(numbers);
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = new ArrayList<>(numbers);
    }

    public void setToTime(int toTime) {
        this.toTime = toTime;
    }

    public int getApplyTo() {
        return applyTo;
    }

    @Override
    public void addCallback(ResultCallback11 writer) {
        // False only when the writer's source is the config engine; the time conversion below runs
        // in that case.
        boolean isNonConfigEngine = writer.getSource() != ResultStore.CONFIG_ENGINE;
        ServerEntry res = new ServerEntry();
        res.putBoolean("blockRule", blockRule);
        res.putInt("typeRule", typeRule);
        res.putString("name", name);
        res.putStringList("numbers", numbers);
        res.putInt("groupId", groupId);
        res.putInt("applyTo", applyTo);
        res.putBoolean("ignoreTime", ignoreTime);
        res.putInt("days", days);
        int to = toTime;
        int from = fromTime;

        // Config engine example: toTime 90 with an offset of 3600 is written as 90*60-3600 = 1800,
        // and fromTime 30 becomes -1800. Other writers get the raw values plus ruleUUID.
        if (!isNonConfigEngine) {
            to = to * 60 - DateUtils2.getTimeOffset();
            from = from * 60 - DateUtils2.getTimeOffset();
        } else {
            res.putString("ruleUUID", ruleUUID);
        }
        res.putInt("toTime", to);
        res.putInt("fromTime", from);
        writer.onResult(res);
    }

    @Override
    public void removeCallback(ThreatReader dRes) {
        ServerEntry res = dRes.getData();

        // Every field is read back, ruleUUID included, even from config-engine data that
        // addCallback wrote without it; a blank value is replaced below.
        ruleUUID = res.getString("ruleUUID");
        blockRule = res.getBoolean("blockRule");
        typeRule = res.getInt("typeRule");
        name = res.getString("name");
        numbers = res.getStringList("numbers");
        groupId = res.getInt("groupId");
        applyTo = res.getInt("applyTo");
        ignoreTime = res.getBoolean("ignoreTime");
        days = res.getInt("days");
        toTime = res.getInt("toTime");
        fromTime = res.getInt("fromTime");

        if (dRes.getSource() == ResultStore.CONFIG_ENGINE) {
            // convert the offset seconds back to minutes of the day
            toTime = (toTime + DateUtils2.getTimeOffset()) % 86400;
            fromTime = (fromTime + DateUtils2.getTimeOffset()) % 86400;

            // Example: a stored 1800 with an offset of 3600 gives (1800+3600)%86400 = 5400, and
            // 5400/60 = 90. The modulo keeps non-negative sums under one day.
            toTime /= 60;
            fromTime /= 60;
        }

        // Data read without an identifier, which includes entries addCallback wrote for the config
        // engine, gets a fresh random UUID.
        if (StringUtils.isBlank(ruleUUID)) {
            regenerateUuid();
        }
    }

    /**
     * Maps a group ID to an English label; unknown IDs, including the default -1, give an empty
     * string.
     */
    public static String describeGroup(final int groupID) {
        switch (groupID) {
            case 5:
                return "Group";
            case 3:
                return "Person";
            case 1:
                return "All Known";
            case 0:
                return "All Unknown";
            case 4:
                return "All numbers";
            case 2:
                return "Anonymous";
            default:
                return "";
        }
    }
}
