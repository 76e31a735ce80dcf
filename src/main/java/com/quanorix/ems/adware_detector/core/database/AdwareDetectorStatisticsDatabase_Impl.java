/*
 * Implements the Room database for app removal candidates: it creates and checks the single
 * app_removal_candidates table, wires the open helper callbacks and hands out one shared DAO. Room
 * calls createOpenHelper and createInvalidationTracker while building the database. The open
 * helper then runs createAllTables on first creation and onValidateSchema to compare the live
 * table with the expected columns. It also runs onOpen, which records the connection and starts
 * change tracking before user callbacks run.
 */
package com.quanorix.ems.adware_detector.core.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppRemovalCandidateDao;
import unnamed.AppRemovalCandidateDao_Impl;

public final class AdwareDetectorStatisticsDatabase_Impl extends AdwareDetectorStatisticsDatabase
{
	/**
	 * Volatile so that the double-checked lazy creation in appRemovalCandidateDao publishes a
	 * fully built DAO to other threads.
	 */
	public volatile AppRemovalCandidateDao _appRemovalCandidateDao;

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `app_removal_candidates`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The cursor is closed at once because the query is run only to copy the write-ahead
			// log into the main database file.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
			// transaction is still open.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	protected InvalidationTracker createInvalidationTracker()
	{
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// There are no shadow tables or views; app_removal_candidates is the only table watched
		// for changes.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_removal_candidates");
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
	{
		// Version 1 must equal the @Database version; a different stored version sends Room
		// through migration or dropAllTables.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1)
		{
			@Override
			public void createAllTables(SupportSQLiteDatabase _db)
			{
				// packageName is the primary key, so each package has at most one row; appName is
				// the only nullable column.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `app_removal_candidates` (`packageName` TEXT NOT NULL, `appName` TEXT, `visibleCount` INTEGER NOT NULL, `lastSeenMsAgo` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 stores the identity hash that Room compares on later opens to detect a
				// schema change made without a version bump.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ff4b3a31e89cc234836cf95205ac351')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db)
			{
				_db.execSQL("DROP TABLE IF EXISTS `app_removal_candidates`");
				if (AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						// Callbacks are told after the table is dropped so they can react to the
						// lost data.
						AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db)
			{
				if (AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db)
			{
				// The connection is stored and the invalidation tracker started before user onOpen
				// callbacks run, so those callbacks can already query.
				AdwareDetectorStatisticsDatabase_Impl.this.mDatabase = _db;
				AdwareDetectorStatisticsDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db)
			{
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db)
			{
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
			{
				final HashMap<String, TableInfo.Column> _columnMap = new HashMap<String, TableInfo.Column>(4);
				// The arguments are name, type, not-null, primary key position (1 for the key, 0
				// otherwise), default value and creation source; they must mirror createAllTables
				// exactly.
				_columnMap.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
				_columnMap.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
				_columnMap.put("visibleCount", new TableInfo.Column("visibleCount", "INTEGER", true, 0, null, 1));
				_columnMap.put("lastSeenMsAgo", new TableInfo.Column("lastSeenMsAgo", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoApp_removal_candidates = new TableInfo("app_removal_candidates", _columnMap, _foreignKeys, _indices);
				final TableInfo _existingApp_removal_candidates = TableInfo.read(_db, "app_removal_candidates");
				// Any difference in columns, keys or indices gives an invalid result whose message
				// shows the expected and the found table. A schema edit made in one place only
				// therefore fails when the database opens.
				if (!_infoApp_removal_candidates.equals(_existingApp_removal_candidates))
				{
					return new RoomOpenHelper.ValidationResult(false, "app_removal_candidates(com.quanorix.ems.adware_detector.core.database.AppRemovalCandidate).\n"
							+ " Expected:\n" + _infoApp_removal_candidates + "\n"
							+ " Found:\n" + _existingApp_removal_candidates);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		},"4ff4b3a31e89cc234836cf95205ac351","86fa19d71060f1fe387be876fc83ba63");
		// The file name comes from the configuration, and the factory supplied there builds the
		// actual SQLite helper.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
	{
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		// Lets Room check that every converter the DAO requires was supplied when the database was
		// built.
		_typeConvertersMap.put(AppRemovalCandidateDao.class, AppRemovalCandidateDao_Impl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	public AppRemovalCandidateDao appRemovalCandidateDao()
	{
		// This is the fast path without locking; the second null check under the lock makes
		// concurrent first calls share one DAO instance.
		if (_appRemovalCandidateDao != null) {
			return _appRemovalCandidateDao;
		} else {
			synchronized(this) {
				if(_appRemovalCandidateDao == null) {
					_appRemovalCandidateDao = new AppRemovalCandidateDao_Impl(this);
				}
				return _appRemovalCandidateDao;
			}
		}
	}
}
