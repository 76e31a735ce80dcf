/*
 * Builds list items that combine detection entries with per-module statuses. mergeResults groups
 * applicable entries by module, emits one item per module that has entries, then one item with no
 * entries for each status whose module had none. Each item carries the module id parsed from hex,
 * its name, one detail per entry and, when a status was found, an active or inactive flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultMapper3 {

    public static List<ListItem> mergeResults(@NonNull List<ListEntry> matches, @NonNull List<StatusResult> statuses) {
        ArrayList<ListItem> result = new ArrayList<>();

        // Matched items come first in HashMap iteration order, which is not stable; unmatched
        // items follow in the order of statuses.
        HashMap<ProtectionModule2, List<ListEntry>> groupedInterests = groupByKey(matches);
        result.addAll(mapMatchedItems(statuses, groupedInterests));
        result.addAll(mapUnmatchedItems(statuses, groupedInterests));

        return result;
    }

    public static ArrayList<ListItem> mapMatchedItems(@NonNull List<StatusResult> statuses, HashMap<ProtectionModule2, List<ListEntry>> groupedInterests) {
        ArrayList<ListItem> result = new ArrayList<>();
        for (Map.Entry<ProtectionModule2, List<ListEntry>> entry : groupedInterests.entrySet()) {
            ProtectionModule2 key = entry.getKey();
            result.add(buildItem(key, entry.getValue(), findStatusFor(key, statuses)));
        }
        return result;
    }

    public static HashMap<ProtectionModule2, List<ListEntry>> groupByKey(@NonNull List<ListEntry> entries) {
        HashMap<ProtectionModule2, List<ListEntry>> grouped = new HashMap<>();
        for (ListEntry matchResult : entries) {
            // Entries where isApplicable is false are dropped, so a module with only such entries
            // appears only through its status, if it has one.
            if (matchResult.isApplicable()) {
                ProtectionModule2 key = matchResult.getModule();
                List<ListEntry> value = grouped.get(key);
                if (value == null) {
                    value = new ArrayList<>();
                }
                value.add(matchResult);
                grouped.put(key, value);
            }
        }
        return grouped;
    }

    public static ArrayList<ListItem> mapUnmatchedItems(@NonNull List<StatusResult> statuses, HashMap<ProtectionModule2, List<ListEntry>> groupedInterests) {
        ArrayList<ListItem> result = new ArrayList<>();
        for (StatusResult status : statuses) {
            // Statuses are not deduplicated, so two statuses for the same unmatched module give
            // two items.
            if (!groupedInterests.containsKey(status.getStatus())) {
                result.add(buildItem(status.getStatus(), Collections.<ListEntry>emptyList(), status));
            }
        }
        return result;
    }

    public static ListItem buildItem(ProtectionModule2 key, List<ListEntry> value, StatusResult status) {
        ListItem.Builder builder = ListItem.newBuilder()
                .setModuleId((int) Long.parseLong(key.getHexId(), 16))
                .setModuleName(
                        key.getName());
        for (ListEntry match : value) {
            builder.addEntry(buildDetail(match));
        }

        // DEFAULT means findStatusFor found nothing, so the item's status is left unset rather
        // than marked inactive.
        if (StatusResult.DEFAULT != status) {
            builder.setStatus(status.isEnabled() ? ServiceStatus.STATUS_ACTIVE : ServiceStatus.STATUS_INACTIVE);
        }

        return builder.build();
    }

    public static SecurityScanResult buildDetail(@NonNull ListEntry entry) {
        return SecurityScanResult.newBuilder()
                .setName(entry.getName())
                .setId((int) Long.parseLong(entry.getHexId(), 16))
                .setRisk(toSecurityRisk(entry))
                .setOriginIdentifier(entry.getOrigin().getIdentifier())
                .setOriginLabel(entry.getOrigin().getLabel())
                .setOriginVersion(entry.getOrigin().getVersion())
                .build();
    }

    public static SecurityRisk toSecurityRisk(@NonNull ListEntry matchResult) {
        // Both named risk levels have a mapping; any other level maps to none.
        switch (matchResult.getRiskLevel()) {
            case SECURITY_RISK: return SecurityRisk.SECURITYRISK_SEVERE;
            case ATTENTION: return SecurityRisk.SECURITYRISK_MEDIUM;
            default: return SecurityRisk.SECURITYRISK_NONE;
        }

    }


    public static StatusResult findStatusFor(ProtectionModule2 key, List<StatusResult> statuses) {
        StatusResult result = StatusResult.DEFAULT;
        for (StatusResult sr : statuses) {
            // Compares by reference and takes the first match, so a later status for the same
            // module is ignored.
            if (sr.getStatus() == key) {
                result = sr;
                break;
            }
        }
        return result;
    }
}
