/*
 * Lazily builds a map from each primary package to its related packages and expands a package name
 * into its whole group.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A registry that associates groups of package names. A package group is a mapping from a primary
 * package name to a set of related package names.
 */
public class PackageGroupRegistry {

    public static Map<String, Set<String>> groups;

    @NonNull
    public static Map<String, Set<String>> createDefaultGroups() {
        // The default table holds a single group with one related package.
        return new HashMap<String, Set<String>>() {{
            put("com.google.android.apps.walletnfcrel", Collections.singleton("com.google.android.gms"));
        }};
    }

    @NonNull
    public static Map<String, Set<String>> getGroups() {
        if (groups == null) {
            groups = createDefaultGroups();
        }
        return groups;
    }

    @NonNull
    public static Set<String> expandPackage(@NonNull String packageName) {
        Set<String> result = new HashSet<>();
        result.add(packageName);

        // Only the first matching group is merged, and the primary is compared ignoring case. For
        // example, com.google.android.gms expands to itself plus
        // com.google.android.apps.walletnfcrel.
        for (Map.Entry<String, Set<String>> entry : getGroups().entrySet()) {
            String primary = entry.getKey();
            Set<String> group = entry.getValue();

            if (primary.equalsIgnoreCase(packageName) || CollectionUtils.contains(group, packageName)) {
                result.add(primary);
                result.addAll(group);

                break;
            }
        }

        return result;
    }

    @NonNull
    public static Set<String> getGroupMembers(@NonNull String groupId) {
        // Exact-key lookup, so case must match; an unknown id gives an empty immutable set rather
        // than null.
        Set<String> group = getGroups().get(groupId);

        return group == null ? Collections.emptySet() : group;
    }
}
