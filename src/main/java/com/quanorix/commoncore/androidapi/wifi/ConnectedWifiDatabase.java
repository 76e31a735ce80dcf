/*
 * Declares the Room database, at schema version 3, which holds one table of Wi-Fi network entries
 * and exposes its DAO. getInstance builds a single process-wide instance on first use from the
 * application context. It registers the 2→3 migration and falls back to wiping the data when no
 * migration path exists.
 */
package com.quanorix.commoncore.androidapi.wifi;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.WifiNetworkEntry;
import unnamed.WifiSecurityTypeDao;

@Database(entities = {WifiNetworkEntry.class}, version = 3, exportSchema = false)
abstract class ConnectedWifiDatabase extends RoomDatabase {
    public abstract WifiSecurityTypeDao getWifiDao();

    public static ConnectedWifiDatabase instance;

    // Maps the legacy WPA_WPA2 security type to WPA_WPA2_WPA3
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            ContentValues values = new ContentValues();
            values.put("securityType", SecurityType.WPA_WPA2_WPA3.name());
            // Only the securityType column changes, so rows keep their (ssid, bssid) key; rows
            // with any other value are left alone.
            database.update(
                    "WifiSecurityTypeEntity",
                    SQLiteDatabase.CONFLICT_REPLACE, values,
                    "securityType is ?",
                    new String[]{"WPA_WPA2"});
        }
    };

    public ConnectedWifiDatabase() {
    }

    public static ConnectedWifiDatabase getInstance(Context context) {
        // After the first build, later calls ignore the context they are given and return the same
        // instance.
        if (instance == null) {
            // An upgrade from version 2 runs MIGRATION_2_3. Any other gap with no registered path,
            // for example from 1 to 3, drops and recreates the tables, and all stored entries are
            // lost.
            instance = Room.databaseBuilder(context.getApplicationContext(), ConnectedWifiDatabase.class, "ConnectedWifiDatabase").addMigrations(MIGRATION_2_3)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
