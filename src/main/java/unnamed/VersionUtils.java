/*
 * Compares dotted numeric version strings and packs one into a long.
 */
package unnamed;

public class VersionUtils {
    public static VersionComparison compareVersions(String oldVersion, String newVersion) {
        VersionComparison resultVersionComparison = VersionComparison.UNDEFINED_VERSION;
        // Blank input on either side gives UNDEFINED_VERSION; identical strings give EQUAL_VERSION
        // before any parsing.
        if (StringUtils.isBlank(oldVersion) || StringUtils.isBlank(newVersion)) {
            return resultVersionComparison;
        }
        if (oldVersion.equals(newVersion)) {
            return VersionComparison.EQUAL_VERSION;
        }
        String[] newVersionStrings = newVersion.split("\\.");
        String[] oldVersionStrings = oldVersion.split("\\.");
        int versionCountCompare = newVersionStrings.length;
        if (versionCountCompare > oldVersionStrings.length) {
            versionCountCompare = oldVersionStrings.length;
        }
        int minVersionLength = versionCountCompare;
        // Compares parts pairwise up to the shorter length, stopping at the first difference; a
        // non-numeric part throws NumberFormatException.
        for (int i = 0; i < minVersionLength; i++) {
            if (Integer.parseInt(newVersionStrings[i]) > Integer.parseInt(oldVersionStrings[i])) {
                resultVersionComparison = VersionComparison.NEWER_VERSION;
                break;
            } else if (Integer.parseInt(newVersionStrings[i]) < Integer.parseInt(oldVersionStrings[i])) {
                resultVersionComparison = VersionComparison.OLDER_VERSION;
                break;
            }
        }
        // With all shared parts equal, the longer newVersion counts as newer, otherwise older: 1.2
        // to 1.2.1 is NEWER_VERSION, and 1.2.1 to 1.2 is OLDER_VERSION.
        if (resultVersionComparison == VersionComparison.UNDEFINED_VERSION) {
            resultVersionComparison =
                    (newVersionStrings.length > oldVersionStrings.length) ? VersionComparison.NEWER_VERSION :
                            VersionComparison.OLDER_VERSION;
        }
        return resultVersionComparison;
    }

    public static long encodeVersion(String versionString) {
        String[] strings = versionString.split("\\.");

        long result = 0;
        // Each part keeps its low 16 bits, the first placed at bit 48, the next at 32 and 16, and
        // any later part unshifted; 1.2.3 gives (1<<48)+(2<<32)+(3<<16).
        int shift = 48;
        for (String s : strings) {
            long item = Long.parseLong(s);

            if (shift > 0) {
                item = (item & 0xFFFF) << shift;
            } else {
                item = item & 0xFFFF;
            }

            result += item;
            shift -= 16;
        }

        return result;
    }

    public enum VersionComparison {
        NEWER_VERSION,
        EQUAL_VERSION,
        OLDER_VERSION,
        UNDEFINED_VERSION
    }
}
