package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Tracer for easy sharing time measures.
 * You don't need to initialize this class, static methods initialize it when needed
 * Keep in mind:
 *   - you need to start watching of a tag with start() before you can stop it with stop()
 *   - this class watches time delta, not the real time
 */
public class Tracer {

    public static class Record {
        public int executions;
        public long startedAt;
        public long shortest = Long.MAX_VALUE;
        public long longest = 0;
        public long total = 0;
    }

    public static long startTimeMillis = System.currentTimeMillis();

    /** Categories for watched tags. Tags of the same name in different categories
     * are tracked separately */
    public enum Category {
        COMMAND, GUI_RENDERING, GUI_LOGIC, CORE, CORE_TASK_RESULT,
        ECP_REQUEST, SYSTEM_BROADCAST, NETWORK_REQUEST_SCHEDULER
    }

    /**
     * One map per Category, indexed by ordinal and created on first use. Each map is keyed by tag
     * name.
     */
    public static Map<String, Record> []  statistics;

    public static void end(Category category, Object tag) {
        Record stats = getStats(category, tag);
        // A startedAt of 0 marks a tag that is not running. stop() resets it to 0 below.
        if (stats.startedAt == 0) {
            ActivityLogger.builder()
                    .forClass(Tracer.class)
                    .addField("tag", tag)
                    .log("this tag is not watched, call start first tag:");
        }
        stats.executions++;
        // Durations are wall-clock milliseconds from System.currentTimeMillis().
        long delta = System.currentTimeMillis() - stats.startedAt;
        stats.total += delta;
        if (stats.shortest > delta) stats.shortest = delta;
        if (stats.longest < delta) stats.longest = delta;
        stats.startedAt = 0;
    }

    public static long getRuntime() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    public static Record getStats(Category category, Object tag) {
        if (statistics == null) {
            statistics = new HashMap[Category.values().length];
            for (int i = 0; i < statistics.length; i++) {
                statistics[i] = new HashMap<>();
            }
        }
        Map<String, Record> byTag = statistics[category.ordinal()];
        // A Class tag is keyed by its simple name, so same-named classes in different packages
        // share one entry. Any other tag is keyed by its toString().
        String name = (tag instanceof Class) ? ((Class<?>) tag).getSimpleName() : tag.toString();
        Record stats = byTag.get(name);
        if (stats == null) {
            stats = new Record();
            byTag.put(name, stats);
        }
        return stats;
    }

    public static void begin(Category category, Object tag)  {
        Record stats = getStats(category, tag);
        // Starting a tag that is already running only logs. The new start time replaces the
        // earlier one.
        if (stats.startedAt != 0) {
            ActivityLogger.builder()
                    .forClass(Tracer.class)
                    .addField("tag", tag)
                    .log("this tag is already watched, call finish in pair tag:");
        }
        stats.startedAt = System.currentTimeMillis();
    }

}
