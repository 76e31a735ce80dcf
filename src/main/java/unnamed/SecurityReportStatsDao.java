/*
 * Room data access for security report statistic rows: inserting, clearing, summing values per
 * group and event over a date range, and fetching the newest value of one group and event.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class SecurityReportStatsDao {
    @Insert
    public abstract void insertStatistic(SecurityReportStats securityReportPerfStats);

    @Query("delete from security_report_stats")
    public abstract void deleteAll();

    /**
     * BETWEEN includes both endpoints, so rows dated exactly startDate or endDate are counted in
     * the sum.
     */
    @Query("select statistic_group, event_id, SUM(value) as value from security_report_stats where date between :startDate and :endDate group by statistic_group, event_id")
    public abstract List<StatisticEntry> getSummedStatistics(long startDate, long endDate);

    /**
     * Takes the newest row dated at or before endDate; when no row matches, Room returns null.
     */
    @Query("select statistic_group, event_id, value from security_report_stats where statistic_group=:statisticsGroup and event_id=:eventId and date <= :endDate order by date desc limit 1")
    public abstract StatisticEntry getLatestStatistic(ProductModule statisticsGroup, int eventId, long endDate);
}
