/*
 * Decides whether a call should be blocked by scanning user rules in a fixed order.
 * findMatchingRule drives the search through findRule, which checks each rule's permission, day
 * and time window, rule type and call direction.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.ContactsProvider;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RuleMatcher {
    public enum CallType {
        IN_CALL,
        OUT_CALL
    }

    public static class MatchResult {
        public boolean matched;
        public RuleSettings rule;
        public ExclusionRegistry.ExclusionEntry group;
    }

    public static MatchResult findMatchingRule(String number, CallType type, ExclusionRegistry registry, List<RuleSettings> workHour, List<RuleSettings> airplane, Date currentTime) {

        MatchResult callRule = new MatchResult();
        // matched is true only for an empty number. It is passed to findRule as isNumberNoContact,
        // so type-2 rules apply only to empty numbers.
        callRule.matched = number.equals("");

        RuleSettings rule;
        // A non-empty emergency number skips every rule, so the result is null.
        if (!callRule.matched && CallHandler.isEmergencyNumber(number)) {
            rule = null;
        } else {
            if (!callRule.matched) {
                callRule.group = registry.findEntry(number);
            }

            // The search order is work-hour non-block rules, work-hour block rules, airplane
            // non-block rules, then airplane block rules. The first hit wins, so a matching
            // non-block rule leads to a null result even when a block rule would also match.
            rule = findRule(workHour, type, false, callRule.matched, callRule.group, currentTime, number);

            if (rule == null) {
                rule = findRule(workHour, type, true, callRule.matched, callRule.group, currentTime, number);
            }
            if (rule == null) {
                rule = findRule(airplane, type, false, callRule.matched, callRule.group, currentTime, number);
            }
            if (rule == null) {
                rule = findRule(airplane, type, true, callRule.matched, callRule.group, currentTime, number);
            }
        }

        if (rule != null && rule.isBlockRule()) {
            callRule.rule = rule;
            return callRule;
        }

        return null;
    }

    /**
     * Uses Calendar.DAY_OF_WEEK (7) and Calendar.DATE (5), optionally for the day before. Sunday
     * is 1, giving mask 1, and Saturday is 7, giving 64.
     */
    public static int getDayOfWeekMask(Date date, boolean isYesterday) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        int field = 7;
        if (isYesterday) {
            c.add(5, -1);
        }
        int dayOfWeek = c.get(field);
        int bit = dayOfWeek - 1;
        return 1 << bit;
    }

    /**
     * Returns the first type-3 rule whose number list contains the number, or null if there is
     * none.
     */
    public static RuleSettings findContactRule(String number, List<RuleSettings> airplane) {
        for (RuleSettings rule : airplane) {
            if (rule.getTypeRule() == 3 && ContactsProvider.containsNumber(rule.getNumbers(), number)) {
                return rule;
            }
        }
        return null;
    }

    public static RuleSettings findRule(List<RuleSettings> rules, CallType type, boolean toAirplane, boolean isNumberNoContact, ExclusionRegistry.ExclusionEntry selectedGroup, Date currentTime, String number) {
        boolean isNumberInGroup = selectedGroup != null;
        for (RuleSettings rule : rules) {
            if (!isAllowedByPermission(rule)) {
                continue;
            }

            int start = rule.getFromTime();
            int end = rule.getToTime();
            // Times are minutes of the day; an end at or before the start marks a window that
            // crosses midnight.
            boolean isNightWorkRule = end <= start;

            boolean sameDayStringNight = isNightWorkRule
                    && (rule.getDays() & getDayOfWeekMask(currentTime, true)) != 0; // night rule that started on the previous day

            boolean sameDayStringDay = (rule.getDays() & getDayOfWeekMask(currentTime, false)) != 0; // rule covers the current day

            int currentMinutesInDay = (currentTime.getHours() * 60) + currentTime.getMinutes();

            // For a 22:00–06:00 rule (1320 to 360), 02:00 (120) matches when yesterday's day bit
            // is set, and 23:00 (1380) matches when today's bit is set. ignoreTime rules match at
            // any time.
            if (rule.isIgnoreTime()
                    || ((!isNightWorkRule && sameDayStringDay && start <= currentMinutesInDay && currentMinutesInDay <= end)
                    || (isNightWorkRule && sameDayStringNight && currentMinutesInDay <= end)
                    || (isNightWorkRule && sameDayStringDay && currentMinutesInDay >= start))) { // time & day is matched
                // Type 4 matches any call, 2 an empty number, 1 a number in a group, 0 a number in
                // no group, 3 a number listed in the rule, and 5 a group containing the rule's
                // group id.
                boolean ruleTypeMatched = ((rule.getTypeRule() == 4)
                        || (rule.getTypeRule() == 2 && isNumberNoContact)
                        || (rule.getTypeRule() == 1 && isNumberInGroup)
                        || (rule.getTypeRule() == 0 && !isNumberInGroup)
                        || (rule.getTypeRule() == 3 && ContactsProvider.containsNumber(rule.getNumbers(), number))
                        || (rule.getTypeRule() == 5 && selectedGroup != null && selectedGroup.containsId(rule.getGroupId())));

                int cType = getCallTypeMask(type);
                int rType = rule.getApplyTo();
                // toAirplane selects block or non-block rules, and the rule's applyTo mask must
                // share a bit with the call direction mask of 4 or 8.
                if (rule.isBlockRule() == toAirplane && ruleTypeMatched && (cType & rType) != 0) {
                    return rule;
                }
            }
        }
        return null;
    }

    public static int getCallTypeMask(CallType type) {
        switch (type) {
            case IN_CALL:
                return 4;
            case OUT_CALL:
                return 8;
        }
        return 0;
    }

    public static boolean isAllowedByPermission(RuleSettings rule) {
        PermissionChecker permissionChecker = ProviderHolder.getProvider().getProvidedViewModel(PermissionChecker.class);
        // Rules that report isTypeRuleValid need the READ_CONTACTS permission and are skipped
        // without it; every other rule passes.
        return !rule.isTypeRuleValid() || permissionChecker.isPermissionGranted("android.permission.READ_CONTACTS");
    }
}
