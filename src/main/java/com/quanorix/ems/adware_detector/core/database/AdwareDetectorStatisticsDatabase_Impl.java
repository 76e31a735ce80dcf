package com.quanorix.ems.adware_detector.core.database;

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
import unnamed.DatabaseConnection;
import unnamed.RoomCursorUtils;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

public final class AdwareDetectorStatisticsDatabase_Impl extends AdwareDetectorStatisticsDatabase
{
	/**
	 * Volatile so the double-checked lazy init in appRemovalCandidateDao publishes a fully built
	 * DAO to other threads.
	 */
	public volatile AppRemovalCandidateDao _appRemovalCandidateDao;

	@Override
	public InvalidationTracker g()
	{
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only app_removal_candidates is tracked; there are no shadow tables or views.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_removal_candidates");
	}

	@Override
	public SupportSQLiteOpenHelper h(DatabaseConfiguration configuration)
	{
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1)
		{
			@Override
			public void a(DatabaseConnection _db)
			{
				// packageName is the primary key, so there is at most one row per package.
				_db.executeRaw("CREATE TABLE IF NOT EXISTS `app_removal_candidates` (`packageName` TEXT NOT NULL, `appName` TEXT, `visibleCount` INTEGER NOT NULL, `lastSeenMsAgo` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
				_db.executeRaw("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The hash written here must equal the identity hash passed to RoomOpenHelper
				// below; a mismatch makes Room reject the existing database.
				_db.executeRaw("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ff4b3a31e89cc234836cf95205ac351')");
			}

			@Override
			public void b(DatabaseConnection _db)
			{
				// Drops the table and then notifies the registered callbacks.
				_db.executeRaw("DROP TABLE IF EXISTS `app_removal_candidates`");
				if (AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.get(_i).b(_db);
					}
				}
			}

			@Override
			public void c(DatabaseConnection _db)
			{
				if (AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.get(_i).a(_db);
					}
				}
			}

			@Override
			public void d(DatabaseConnection _db)
			{
				// The connection must be stored and the invalidation tracker initialised before
				// the callbacks run, because they may query through it.
				AdwareDetectorStatisticsDatabase_Impl.this.mDatabase = _db;
				AdwareDetectorStatisticsDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						AdwareDetectorStatisticsDatabase_Impl.this.mCallbacks.get(_i).c(_db);
					}
				}
			}

			@Override
			public void e(DatabaseConnection _db)
			{
			}

			@Override
			public void f(DatabaseConnection _db)
			{
				RoomCursorUtils.ensureMasterTable(_db);
			}

			@Override
			public RoomOpenHelper.ValidationResult g(DatabaseConnection _db)
			{
				// These column definitions must match the CREATE TABLE statement above; if they
				// differ, validation fails when the database is opened.
				final HashMap<String, TableInfo.Column> _columnMap = new HashMap<String, TableInfo.Column>(4);
				// The 1 after true marks packageName as the first and only primary-key column; 0
				// means a column is not part of the key.
				_columnMap.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
				_columnMap.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
				_columnMap.put("visibleCount", new TableInfo.Column("visibleCount", "INTEGER", true, 0, null, 1));
				_columnMap.put("lastSeenMsAgo", new TableInfo.Column("lastSeenMsAgo", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey2> _foreignKeys = new HashSet<TableInfo.ForeignKey2>(0);
				final HashSet<TableInfo.Index2> _indices = new HashSet<TableInfo.Index2>(0);
				final TableInfo _infoApp_removal_candidates = new TableInfo("app_removal_candidates", _columnMap, _foreignKeys, _indices);
				final TableInfo _existingApp_removal_candidates = TableInfo.read(_db, "app_removal_candidates");
				// Any difference between the expected and the on-disk table ends the open with a
				// message showing both layouts.
				if (!_infoApp_removal_candidates.equals(_existingApp_removal_candidates))
				{
					return new RoomOpenHelper.ValidationResult(false, "app_removal_candidates(com.quanorix.ems.adware_detector.core.database.AppRemovalCandidate).\n"
							+ " Expected:\n" + _infoApp_removal_candidates + "\n"
							+ " Found:\n" + _existingApp_removal_candidates);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		},"4ff4b3a31e89cc234836cf95205ac351","86fa19d71060f1fe387be876fc83ba63");
		final SupportSQLiteOpenHelper.OpenHelperConfiguration _sqliteConfig = SupportSQLiteOpenHelper.OpenHelperConfiguration.builder(configuration.b).name(configuration.c).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
		return _helper;
	}

	@Override
	public Map<Class<?>, List<Class<?>>> n()
	{
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(AppRemovalCandidateDao.class, AppRemovalCandidateDao_Impl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	public AppRemovalCandidateDao appRemovalCandidateDao()
	{
		// The fast path avoids locking once the DAO exists; the second null check under the lock
		// makes sure only one instance is ever created.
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
