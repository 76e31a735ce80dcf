/*
 * Room data access for the security_report_stats table: it inserts rows, deletes every row, reads
 * the newest row for a group and event up to a date, and sums values per group and event across a
 * date range. The statistic group is stored as an integer, converted both ways through
 * StatusTypeConverters. Writes run inside a transaction that is committed only if the statement
 * succeeds. Reads run a bound query, map cursor rows to StatisticEntry objects, and always close
 * the cursor and release the query in finally.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecurityReportStatsDao2 extends unnamed.SecurityReportStatsDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SecurityReportStats> __insertionAdapterOfSecurityReportStats;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SecurityReportStatsDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSecurityReportStats = new EntityInsertionAdapter<unnamed.SecurityReportStats>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL on insert; INSERT OR ABORT makes a constraint
                // conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `security_report_stats` (`id`,`date`,`statistic_group`,`event_id`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SecurityReportStats value) {
                // Bind positions 1 to 5 follow the column order in the insert text, with the group
                // converted to its integer code.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDate());
                stmt.bindLong(3, unnamed.StatusTypeConverters.toInt(value.getStatisticGroup()));
                stmt.bindLong(4, value.getEventId());
                stmt.bindLong(5, value.getValue());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from security_report_stats";
                return _query;
            }
        };
    }

    @Override
    public void insertStatistic(final unnamed.SecurityReportStats statistics) {
        // Throws if called inside a coroutine-based transaction, where blocking database calls are
        // not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSecurityReportStats.insert(statistics);
            // Without this mark, endTransaction rolls back, so an exception from insert leaves the
            // table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally so later
        // calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public StatisticEntry getLatestStatistic(final ProductModule group, final int eventId, final long date) {
        // Only rows dated at or before the given date qualify; descending order with limit 1 picks
        // the newest. Example: for rows dated 100 and 200 and a date of 150, the row at 100 is
        // returned.
        final String _sql = "select statistic_group, event_id, value from security_report_stats where statistic_group=? and event_id=? and date <= ? order by date desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, unnamed.StatusTypeConverters.toInt(group));
        _argIndex = 2;
        _statement.bindLong(_argIndex, eventId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, date);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatisticGroup = CursorUtil.getColumnIndex(_cursor, "statistic_group");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
            final StatisticEntry _result;
            // When no row matches, the result is null rather than an empty entry, so callers must
            // check for it.
            if (_cursor.moveToFirst()) {
                _result = new StatisticEntry();
                final ProductModule _tmpStatisticGroup;
                _tmpStatisticGroup = unnamed.StatusTypeConverters.fromInt(_cursor.getInt(_cursorIndexOfStatisticGroup));
                _result.setStatisticGroup(_tmpStatisticGroup);
                _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                _result.setValue(_cursor.getInt(_cursorIndexOfValue));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<StatisticEntry> getSummedStatistics(final long from, final long to) {
        // BETWEEN includes both bounds, and grouping yields one entry per group and event pair
        // with values summed; for example, values 3 and 4 for the same pair in range give one
        // entry of 7.
        final String _sql = "select statistic_group, event_id, SUM(value) as value from security_report_stats where date between ? and ? group by statistic_group, event_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatisticGroup = CursorUtil.getColumnIndex(_cursor, "statistic_group");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
            // Sized to the row count; an empty range yields an empty list, never null.
            final List<StatisticEntry> _result = new ArrayList<StatisticEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StatisticEntry _item;
                _item = new StatisticEntry();
                final ProductModule _tmpStatisticGroup;
                _tmpStatisticGroup = unnamed.StatusTypeConverters.fromInt(_cursor.getInt(_cursorIndexOfStatisticGroup));
                _item.setStatisticGroup(_tmpStatisticGroup);
                _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                _item.setValue(_cursor.getInt(_cursorIndexOfValue));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converter classes are registered; group conversion goes through static
    // StatusTypeConverters calls instead.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
