/*
 * Declares the Room database that holds NetworkSnapshot rows at schema version 1 and exposes the
 * DAO for them.
 */
package com.quanorix.ems.connectedhome.networksnapshots.core.db;

import androidx.room.RoomDatabase;
import androidx.room.Database;

import unnamed.NetworkSnapshot;
import unnamed.NetworkSnapshotDao;

@Database(entities = {NetworkSnapshot.class}, version = 1, exportSchema = false)
public abstract class NetworkSnapshotDatabase extends RoomDatabase {
    public abstract NetworkSnapshotDao networkSnapshotDao();
}
