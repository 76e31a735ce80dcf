package unnamed;

import com.quanorix.commoncore.core.statistics.database.SecurityReportStatisticsDatabase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the values of security events for the security report and reads them back, summed over
 * a period or as the latest value of each event.
 */
public class StatisticsRepository implements ObjectResolver {
    public final SecurityReportStatisticsDatabase database;
    public final TimeProvider clock;

    public StatisticsRepository(SecurityReportStatisticsDatabase database, TimeProvider clock) {
        this.database = database;
        this.clock = clock;
    }

    /**
     * Stores one value of the event, dated now; the write runs on the I/O scheduler.
     */
    public void record(SecurityEvent2 event, int value) {
        SecurityReportStats stats = new SecurityReportStats();
        stats.setStatisticGroup(event.getGroup());
        stats.setEventId(event.getCode());
        stats.setValue(value);
        stats.setDate(clock.getOffsetMillis());
        Completable.fromAction(() -> database.statisticsDao().insertStatistic(stats))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Logger2.logError(StatisticsRepository.class, "record", error));
    }

    /**
     * Values of every event between from and to, inclusive, summed per event.
     */
    public Single<List<StatisticEntry>> getEvents(long from, long to) {
        return Single.fromCallable(() -> database.statisticsDao().getSummedStatistics(from, to));
    }

    /**
     * The latest value of each given event up to the time to; events never recorded are left out.
     */
    public Single<List<StatisticEntry>> getLatestEvents(List<SecurityEvent2> events, long to) {
        return Single.fromCallable(() -> {
            List<StatisticEntry> result = new ArrayList<>();
            for (SecurityEvent2 event : events) {
                StatisticEntry entry = database.statisticsDao().getLatestStatistic(event.getGroup(), event.getCode(), to);
                if (entry != null) {
                    result.add(entry);
                }
            }
            return result;
        });
    }
}
