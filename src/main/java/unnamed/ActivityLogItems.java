/*
 * Turns an ordered list of ActivityLogEntry values into the (view type, payload) list that
 * ActivityLogAdapter renders. groupByDay splits the input into runs of consecutive entries that
 * share a start-of-day timestamp. buildItemsWithHeaders then emits one day-label pair per run,
 * followed by the run's entries tagged by their position within it.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ActivityLogItems {
    /**
     * View type ids that the adapter switches on to choose layouts and dividers.
     */
    static final int TYPE_SINGLE = 5;

    static final int TYPE_FIRST = 3;

    static final int TYPE_MIDDLE = 2;

    static final int TYPE_LAST = 4;

    static final int TYPE_SPACE = 1;

    static final int TYPE_HEADER = 0;

    public static List<DayGroup> groupByDay(List<ActivityLogEntry> logEntries) {
        final List<DayGroup> result = new ArrayList<>();

        List<ActivityLogEntry> dayGroupList = new ArrayList<>();
        long lastTimestamp = 0;
        for (final ActivityLogEntry entry : logEntries) {
            // Input order is kept and never sorted, so a day that reappears after another starts a
            // new group. For example, D1, D1, D2, D1 yields groups of 2, 1 and 1.
            long startOfDay = DateUtils2.startOfDay(entry.getType().getDateId());

            if (lastTimestamp != startOfDay) {
                // The emptiness check stops an empty group being emitted on the first entry,
                // before anything was collected.
                if (!dayGroupList.isEmpty()) {
                    result.add(new DayGroup(lastTimestamp, dayGroupList));
                    dayGroupList = new ArrayList<>();
                }

                lastTimestamp = startOfDay;
            }

            dayGroupList.add(entry);
        }

        // Flushes the last run. An empty input leaves result empty.
        if (!dayGroupList.isEmpty()) {
            result.add(new DayGroup(lastTimestamp, dayGroupList));
        }

        return result;
    }

    public static class DayGroup {
        public final long timestamp;
        public final List<ActivityLogEntry> items;

        public DayGroup(long timestamp, List<ActivityLogEntry> items) {
            this.timestamp = timestamp;
            // Keeps the list reference it is given, without copying.
            this.items = items;
        }
    }

    public static List<Pair<Integer, Object>> buildItemsWithHeaders(List<ActivityLogEntry> items) {
        List<Pair<Integer, Object>> entries = new ArrayList<>();

        final List<DayGroup> groups = groupByDay(items);

        int groupSize;
        for (final DayGroup group : groups) {
            final String dayHeader = DateTimeUtils.formatShortDate(group.timestamp);
            entries.add(new Pair<>(TYPE_SPACE, dayHeader));
            groupSize = group.items.size();

            // A lone entry gets TYPE_SINGLE. Larger groups get FIRST, then MIDDLE for inner
            // entries, then LAST. For example, size 2 gives FIRST, LAST, and size 4 gives FIRST,
            // MIDDLE, MIDDLE, LAST.
            if (groupSize == 1) {
                entries.add(new Pair<>(TYPE_SINGLE, group.items.get(0)));
                continue;
            }

            for (int i = 0; i < groupSize; i++) {
                if (i == 0) {
                    entries.add(new Pair<>(TYPE_FIRST, group.items.get(i)));
                } else if (i + 1 == groupSize) {
                    entries.add(new Pair<>(TYPE_LAST, group.items.get(i)));
                } else {
                    entries.add(new Pair<>(TYPE_MIDDLE, group.items.get(i)));
                }
            }
        }

        return entries;
    }
}
