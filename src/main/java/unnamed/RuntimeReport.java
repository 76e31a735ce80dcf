/*
 * Builds a text report from Tracer statistics: a runtime line, then for each Tracer.Category a
 * header and one line per traced entry sorted by total time, largest first. Each entry line shows
 * executions and shortest, longest, average and total time in seconds. The result is an empty
 * string when Tracer.statistics is null.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RuntimeReport {
    public static String buildReport() {
        StringBuilder data = new StringBuilder();

        if (Tracer.statistics != null) {

            data.append("--------[Application runtime]--------\n");

            long time = Tracer.getRuntime();
            // Runtime is read as milliseconds: 93,784,000 gives 1 day (divided by 86,400,000), 26
            // hours mod 24 = 02, and 1563 minutes mod 60 = 03, printed as "1d 02h 03m".
            data.append(StringUtils.format("%dd %02dh %02dm\n", time / 86400000L,
                    time / 3600000L % 24, time / 60000L % 60));

            int length = Tracer.Category.values().length;
            for (int i = 0; i < length; i++) {

                // statistics is indexed by category position, so it needs at least as many entries
                // as Tracer.Category has values, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                Map<String, Tracer.Record> map = Tracer.statistics[i];

                data.append("--------[").append(Tracer.Category.values()[i].name()).append("]--------\n");

                // Sorting a copied list leaves the statistics map unchanged.
                List<Map.Entry<String, Tracer.Record>> listItems = new LinkedList<>(map.entrySet());

                // Sort by total runtime in descending order
                Collections.sort(listItems, new Comparator<Map.Entry<String, Tracer.Record>>() {
                    @Override
                    public int compare(Map.Entry<String, Tracer.Record> o1, Map.Entry<String, Tracer.Record> o2) {
                        return Long.valueOf(o2.getValue().total).compareTo(o1.getValue().total);
                    }
                });

                for (Map.Entry<String, Tracer.Record> item : listItems) {

                    Tracer.Record info = item.getValue();

                    // Entries with zero executions are skipped, which also avoids dividing by zero
                    // in the average. The average divides whole numbers before converting: total
                    // 2500 with 3 executions gives 833, printed as 0.833.
                    if (info.executions > 0) {
                        data.append(String.format("[%1$s] Exec:%2$d Run(sec) S:%3$.3f L:%4$.3f A:%5$.3f T:%6$.3f\n",
                                item.getKey(), info.executions, (double) info.shortest / 1000, (double) info.longest / 1000,
                                info.total / info.executions / 1000.0, (double) info.total / 1000));
                        data.append("\n");
                    }
                }
            }
        }

        return data.toString();
    }
}
