/*
 * Room database declaration with the single ApplicationAudit entity at schema version 2, reached
 * only through its abstract audit DAO getter.
 */
package com.quanorix.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.ApplicationAuditDao;
import unnamed.ApplicationAudit;

@Database(entities = { ApplicationAudit.class}, version = 2, exportSchema = false)
public abstract class ApplicationAuditDatabase extends RoomDatabase {
	public abstract ApplicationAuditDao getAuditDao();
}
