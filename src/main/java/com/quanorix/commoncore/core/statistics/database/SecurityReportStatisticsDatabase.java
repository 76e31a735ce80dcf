/*
 * Declares the Room database for the single security_report_stats table, with StatusTypeConverters
 * for column types Room cannot store directly. Room.databaseBuilder supplies the concrete subclass
 * of this abstract class.
 */
package com.quanorix.commoncore.core.statistics.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import unnamed.SecurityReportStats;
import unnamed.SecurityReportStatsDao;
import unnamed.StatusTypeConverters;

/**
 * Room database of the security report statistics: one row per recorded event value.
 */
@Database(entities = {SecurityReportStats.class}, version = 1, exportSchema = false)
@TypeConverters(StatusTypeConverters.class)
public abstract class SecurityReportStatisticsDatabase extends RoomDatabase {

    // Each call builds a new instance on the file security_report_stats, with no migrations or
    // other builder options set.
    public static SecurityReportStatisticsDatabase build(Context context) {
        return Room.databaseBuilder(context, SecurityReportStatisticsDatabase.class, "security_report_statistics").build();
    }

    public abstract SecurityReportStatsDao statisticsDao();
}
