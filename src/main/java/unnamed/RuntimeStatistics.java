/*
 * Accumulates counts and timings per task name and formats them as a text report. recordResult
 * finds or creates the TaskStats for the task's name, counts FINISHED as a success and
 * FINISHED_WITH_ERROR as an error, and folds the record's time value into the total, minimum and
 * maximum. buildReport lists the entries by descending total time, dividing each time by 1000 for
 * the seconds columns. Both methods synchronize on lock, so a report never sees a half-applied
 * update.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RuntimeStatistics {

    /**
     * Keyed by BaseOperation.getTaskName(), and accessed under lock by both methods here.
     */
    public HashMap<String, TaskStats> statsByKey = new HashMap<>();
    public Object lock = new Object();

    public String buildReport() {
        StringBuilder report = new StringBuilder();

        synchronized (lock) {

            report.append("--------[Runtime statistics]--------\n");

            // The entries are copied so that sorting leaves the map untouched.
            List<Map.Entry<String, TaskStats>> listStats = new LinkedList<>(statsByKey.entrySet());

            // Longest total running time first
            Collections.sort(listStats, new Comparator() {
                public int compare(Object key, Object value) {
                    Long totalTime1 = TaskStats.getTotalTime(((Map.Entry<String, TaskStats>) key).getValue());
                    Long totalTime2 = TaskStats.getTotalTime(((Map.Entry<String, TaskStats>) value).getValue());

                    // Comparing the second total to the first gives descending order; for example,
                    // totals 5000 and 1200 put the 5000 task first.
                    return (totalTime2).compareTo(totalTime1);
                }
            });

            for (Map.Entry<String, TaskStats> item : listStats) {

                TaskStats stats = item.getValue();

                // For example, success 3, error 1, min 200, max 1500 and total 2400 print "Succ:3
                // Err:1" and "S:0.200 L:1.500 T:2.400"; the decimal separator follows the default
                // locale.
                report.append(String.format(
                        "[%1$s] Succ:%2$d Err:%3$d \n" +
                                "Run(sec) S:%4$.3f L:%5$.3f T:%6$.3f\n",

                        item.getKey(),
                        TaskStats.getSuccessCount(stats),
                        TaskStats.getErrorCount(stats),
                        TaskStats.getMinTime(stats) / 1000.0,
                        TaskStats.getMaxTime(stats) / 1000.0,
                        TaskStats.getTotalTime(stats) / 1000.0
                ));

                report.append("\n");
            }
        }

        return report.toString();
    }

    public void recordResult(BaseOperation task, TaskRecord taskStats) {
        // A null task is ignored, but taskStats must be non-null because it is dereferenced
        // without a check.
        if (task == null) {
            return;
        }

        TaskStats stats;

        synchronized (lock) {

            String taskName = task.getTaskName();

            if (statsByKey.containsKey(taskName)) {
                stats = statsByKey.get(taskName);
            } else {
                stats = new TaskStats();
                statsByKey.put(taskName, stats);
            }
            // Any other state adds to neither count, but its time is still recorded below.
            if (taskStats.getState() == JobState.FINISHED) {
                TaskStats.incrementSuccessCount(stats);
            }
            if (taskStats.getState() == JobState.FINISHED_WITH_ERROR) {
                TaskStats.incrementErrorCount(stats);
            }

            long runningTime = taskStats.getStartTime();

            TaskStats.addTime(stats, runningTime);

            // Because minTime starts at Long.MAX_VALUE and maxTime at 0, the first record sets
            // both; for example, a first value of 300 gives min = max = 300, and a later 120
            // lowers min to 120.
            if (TaskStats.getMinTime(stats) > runningTime) {
                TaskStats.setMinTime(stats, runningTime);
            }

            if (TaskStats.getMaxTime(stats) < runningTime) {
                TaskStats.setMaxTime(stats, runningTime);
            }
        }
    }

    /**
     * Mutable counters for one task name; the static helpers read and update the instance they are
     * given.
     */
    public class TaskStats {
        public int successCount;
        public int errorCount;
        public long totalTime;
        public long maxTime;
        public long minTime;

        {
            // Sentinel starting values that let the first recorded time become both the minimum
            // and the maximum.
            minTime = Long.MAX_VALUE;
            maxTime = 0;
            totalTime = 0;
        }

        public static int getSuccessCount(TaskStats stats) {
            return stats.successCount;
        }

        /**
         * Post-increment returns the count from before the increase; recordResult ignores the
         * returned value.
         */
        public static int incrementSuccessCount(TaskStats stats) {
            return stats.successCount++;
        }

        public static int getErrorCount(TaskStats stats) {
            return stats.errorCount;
        }

        public static int incrementErrorCount(TaskStats stats) {
            return stats.errorCount++;
        }

        public static long getTotalTime(TaskStats stats) {
            return stats.totalTime;
        }

        public static long addTime(TaskStats stats, long value) {
            stats.totalTime += value;
            return stats.totalTime;
        }

        public static long getMinTime(TaskStats stats) {
            return stats.minTime;
        }

        public static long setMinTime(TaskStats stats, long value) {
            stats.minTime = value;
            return stats.minTime;
        }

        public static long getMaxTime(TaskStats stats) {
            return stats.maxTime;
        }

        public static long setMaxTime(TaskStats stats, long value) {
            stats.maxTime = value;
            return stats.maxTime;
        }
    }
}
