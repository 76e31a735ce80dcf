/*
 * Robolectric test of SecurityReportStatsDao on an in-memory Room database. It covers summing
 * values per group over a date range and reading a group's most recent value before a given date.
 */
package com.quanorix.commoncore.core.statistics.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ProductModule;
import unnamed.SecurityReportStats;
import unnamed.SecurityReportStatsDao;
import unnamed.StatisticEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityReportStatisticsDatabaseTest {
    private static SecurityReportStats stat(ProductModule group, int eventId, long date, int value) {
        SecurityReportStats stats = new SecurityReportStats();
        stats.setStatisticGroup(group);
        stats.setEventId(eventId);
        stats.setDate(date);
        stats.setValue(value);
        return stats;
    }

    @Test
    public void reportSumsEventsInTheRangeAndReadsTheLatestValueBeforeADate() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, which Room otherwise
        // refuses for database access.
        SecurityReportStatisticsDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                SecurityReportStatisticsDatabase.class).allowMainThreadQueries().build();
        SecurityReportStatsDao dao = database.statisticsDao();
        dao.insertStatistic(stat(ProductModule.ANTIVIRUS, 1, 100, 2));
        dao.insertStatistic(stat(ProductModule.ANTIVIRUS, 1, 200, 3));
        dao.insertStatistic(stat(ProductModule.ANTIVIRUS, 1, 900, 50));
        dao.insertStatistic(stat(ProductModule.BANKING, 1, 150, 7));

        // Range 100 to 200 includes both ends. ANTIVIRUS sums 2 at 100 and 3 at 200 to 5 and
        // leaves out the 50 at 900, while BANKING gives 7 from 150, so there is one entry per
        // group.
        List<StatisticEntry> sums = dao.getSummedStatistics(100, 200);
        assertEquals(2, sums.size());
        for (StatisticEntry entry : sums) {
            // Matches each entry by its group, so the order in which the DAO returns the entries
            // does not matter.
            assertEquals(entry.getStatisticGroup() == ProductModule.ANTIVIRUS ? 5 : 7, entry.getValue());
        }
        // The latest ANTIVIRUS value up to 899 is the 3 stored at 200; the 50 at 900 falls after
        // the date.
        assertEquals(3, dao.getLatestStatistic(ProductModule.ANTIVIRUS, 1, 899).getValue());
        // A group with no rows at all yields null rather than a zero-valued entry.
        assertNull(dao.getLatestStatistic(ProductModule.ANTISPAM, 1, 899));
        database.close();
    }
}
