/*
 * Declares the Room database for the NetworkLog and VulnerabilityResultLog entity tables at schema
 * version 4, with ConnectedHomeConverters for column types that need conversion. Each abstract
 * method returns the DAO for one table, and no schema file is exported.
 */
package com.quanorix.ems.connectedhome.core.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import unnamed.ConnectedHomeConverters;
import unnamed.NetworkLog;
import unnamed.NetworkLogDao;
import unnamed.VulnerabilityResultDao;
import unnamed.VulnerabilityResultLog;

@Database(entities = {NetworkLog.class, VulnerabilityResultLog.class}, version = 4, exportSchema = false)
@TypeConverters({ConnectedHomeConverters.class})
public abstract class NetworkLogsDb extends RoomDatabase {
    public abstract NetworkLogDao networkLogDao();

    public abstract VulnerabilityResultDao vulnerabilityResultLogDao();
}
