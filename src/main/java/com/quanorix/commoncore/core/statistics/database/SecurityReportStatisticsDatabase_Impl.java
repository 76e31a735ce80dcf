/*
 * Implements the abstract database for one table, security_report_stats. createOpenHelper wires up
 * a RoomOpenHelper delegate whose callbacks create, drop, validate and open the schema. Its onOpen
 * stores the connection and starts invalidation tracking, and createInvalidationTracker names the
 * same table so observers hear of writes. clearAllTables empties the table inside a transaction,
 * and statisticsDao hands every caller the same lazily created DAO.
 */
package com.quanorix.commoncore.core.statistics.database;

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

import unnamed.SecurityReportStatsDao;
import unnamed.SecurityReportStatsDao2;

public final class SecurityReportStatisticsDatabase_Impl extends SecurityReportStatisticsDatabase
{
	/**
	 * Volatile so the double-checked lazy init in appRemovalCandidateDao publishes a fully built
	 * DAO to other threads.
	 */
	public volatile SecurityReportStatsDao _securityReportStatsDao;

	/**
	 * Deletes every row but keeps the table. Because the id column is AUTOINCREMENT, its counter
	 * in sqlite_sequence is kept as well, so new ids continue above the old highest one.
	 */
	@Override
	public void clearAllTables() {
		// Room fails this check on the main thread unless main-thread queries were allowed on the
		// builder, which build does not do.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `security_report_stats`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs whether or not the delete succeeded. A FULL checkpoint copies the write-ahead
			// log into the main file, so the VACUUM below can shrink that file.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
			// transaction of the caller is still open.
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
		// Only security_report_stats is tracked; there are no shadow tables or views.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "security_report_stats");
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
	{
		// The 1 is the schema version and must match version = 1 in the @Database annotation of
		// the abstract class.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1)
		{
			@Override
			public void createAllTables(SupportSQLiteDatabase _db)
			{
				// id is assigned by SQLite on insert.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `security_report_stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `statistic_group` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `value` INTEGER NOT NULL)");
				// room_master_table holds a single row with id 42, whose hash Room compares on
				// each open to tell whether the schema has changed.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The hash written here must equal the identity hash passed to RoomOpenHelper
				// below; a mismatch makes Room reject the existing database.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2834cac4fc7737c3b43400817b69b672')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db)
			{
				// Drops the table and then notifies the registered callbacks.
				_db.execSQL("DROP TABLE IF EXISTS `security_report_stats`");
				// mCallbacks is null when no callbacks were added on the builder, as in build;
				// onCreate and onOpen use the same guard.
				if (SecurityReportStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = SecurityReportStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						SecurityReportStatisticsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db)
			{
				if (SecurityReportStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = SecurityReportStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						// Runs only when the file is first created, after createAllTables has
						// built the tables.
						SecurityReportStatisticsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db)
			{
				// The connection must be stored and the invalidation tracker initialised before
				// the callbacks run, because they may query through it.
				SecurityReportStatisticsDatabase_Impl.this.mDatabase = _db;
				SecurityReportStatisticsDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (SecurityReportStatisticsDatabase_Impl.this.mCallbacks != null)
				{
					int _size = SecurityReportStatisticsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++)
					{
						SecurityReportStatisticsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
				// Removes full-text-search sync triggers before a migration; this schema has no
				// FTS tables, so none are there to drop.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
			{
				// These column definitions must match the CREATE TABLE statement above; if they
				// differ, validation fails when the database is opened.
				final HashMap<String, TableInfo.Column> _columnMap = new HashMap<String, TableInfo.Column>(5);
				// The arguments are name, type affinity, not-null, position in the primary key (1
				// for id, 0 for every other column), default value, and 1 to mark the column as
				// taken from the entity.
				_columnMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
				_columnMap.put("statistic_group", new TableInfo.Column("statistic_group", "INTEGER", true, 0, null, 1));
				_columnMap.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, 1));
				_columnMap.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoSecurity_report_stats = new TableInfo("security_report_stats", _columnMap, _foreignKeys, _indices);
				final TableInfo _existingSecurity_report_stats = TableInfo.read(_db, "security_report_stats");
				// Any difference between the expected and the on-disk table ends the open with a
				// message showing both layouts.
				if (!_infoSecurity_report_stats.equals(_existingSecurity_report_stats))
				{
					return new RoomOpenHelper.ValidationResult(false, "security_report_stats(unnamed.SecurityReportStats).\n"
							+ " Expected:\n" + _infoSecurity_report_stats + "\n"
							+ " Found:\n" + _existingSecurity_report_stats);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		},"2834cac4fc7737c3b43400817b69b672","2834cac4fc7737c3b43400817b69b672");
		// The file name comes from the configuration, so it is security_report_stats as given in
		// build; the helper factory on the configuration chooses the SQLite implementation.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
	{
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		// Maps the DAO to the converter classes it needs, so Room can match them against
		// converters supplied on the builder when it initialises.
		_typeConvertersMap.put(SecurityReportStatsDao.class, SecurityReportStatsDao2.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	public SecurityReportStatsDao statisticsDao()
	{
		// Once the DAO exists, this path skips the lock. The second null check inside the lock
		// stops two threads that both saw null from each creating a DAO.
		if (_securityReportStatsDao != null) {
			return _securityReportStatsDao;
		} else {
			synchronized(this) {
				if(_securityReportStatsDao == null) {
					_securityReportStatsDao = new SecurityReportStatsDao2(this);
				}
				return _securityReportStatsDao;
			}
		}
	}
}
