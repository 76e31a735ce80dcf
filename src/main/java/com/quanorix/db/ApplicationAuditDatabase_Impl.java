/*
 * Concrete Room database for the audit store. createOpenHelper hands SQLite a RoomOpenHelper whose
 * delegate creates the application_audits table and Room's master table, checks the on-disk table
 * against the expected columns when RoomOpenHelper asks, and relays create, open and
 * destructive-migration events to any registered RoomDatabase callbacks. getAuditDao shares one
 * lazily built AuditDao_Impl across callers, and clearAllTables empties the table off the main
 * thread.
 */
package com.quanorix.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ApplicationAuditDao;
import unnamed.AuditDao_Impl;

public final class ApplicationAuditDatabase_Impl extends ApplicationAuditDatabase {
  /**
   * Volatile so a DAO written inside the synchronized block in getAuditDao is seen by threads that
   * read it on the unlocked fast path.
   */
  public volatile ApplicationAuditDao _auditDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 2 matches the @Database version; the first hash string passed after
    // the delegate is compared by RoomOpenHelper with the identity_hash row, and the second is an
    // alternative value it also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // creates all tables
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // packageName is the primary key, so each package has one audit row; apk_hash is the only
        // column allowed to be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `application_audits` (`packageName` TEXT NOT NULL, `appname` TEXT NOT NULL, `permission_map` INTEGER NOT NULL, `permission_map_granted` INTEGER NOT NULL, `permission_map_resolved` INTEGER NOT NULL, `application_character_map` INTEGER NOT NULL, `apk_hash` TEXT, `install_date` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which must equal the first hash passed to
        // RoomOpenHelper or opening fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35e2f04367c8effed10bdefd4681892f')");
      }

      // drops all tables
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs during destructive migration, so callbacks are told after the table is dropped and
        // before it is recreated.
        db.execSQL("DROP TABLE IF EXISTS `application_audits`");
        if (ApplicationAuditDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ApplicationAuditDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ApplicationAuditDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // database created
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (ApplicationAuditDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ApplicationAuditDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ApplicationAuditDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // database opened
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database handle is stored and the invalidation tracker initialised before user
        // callbacks run, so code in onOpen callbacks can already query and observe tables.
        ApplicationAuditDatabase_Impl.this.mDatabase = db;
        ApplicationAuditDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ApplicationAuditDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ApplicationAuditDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ApplicationAuditDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // after migration
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // validates the schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary key position, default value
        // and origin; only packageName has key position 1, and only apk_hash is nullable,
        // mirroring the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsApplicationAudits = new HashMap<String, TableInfo.Column>(8);
        _columnsApplicationAudits.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        _columnsApplicationAudits.put("appname", new TableInfo.Column("appname", "TEXT", true, 0, null, 1));
        _columnsApplicationAudits.put("permission_map", new TableInfo.Column("permission_map", "INTEGER", true, 0, null, 1));
        _columnsApplicationAudits.put("permission_map_granted", new TableInfo.Column("permission_map_granted", "INTEGER", true, 0, null, 1));
        _columnsApplicationAudits.put("permission_map_resolved", new TableInfo.Column("permission_map_resolved", "INTEGER", true, 0, null, 1));
        _columnsApplicationAudits.put("application_character_map", new TableInfo.Column("application_character_map", "INTEGER", true, 0, null, 1));
        _columnsApplicationAudits.put("apk_hash", new TableInfo.Column("apk_hash", "TEXT", false, 0, null, 1));
        _columnsApplicationAudits.put("install_date", new TableInfo.Column("install_date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationAudits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicationAudits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplicationAudits = new TableInfo("application_audits", _columnsApplicationAudits, _foreignKeysApplicationAudits, _indicesApplicationAudits);
        final TableInfo _existingApplicationAudits = TableInfo.read(db, "application_audits");
        // TableInfo equality covers columns, foreign keys and indices; a mismatch returns a failed
        // result carrying both descriptions, which RoomOpenHelper reports as an error instead of
        // opening the database.
        if (!_infoApplicationAudits.equals(_existingApplicationAudits)) {
          return new RoomOpenHelper.ValidationResult(false, "application_audits(com.quanorix.db.ApplicationAuditEntity).\n"
                  + " Expected:\n" + _infoApplicationAudits + "\n"
                  + " Found:\n" + _existingApplicationAudits);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // before migration
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "35e2f04367c8effed10bdefd4681892f", "52d26abeda75468c53c434a93404acf1");
    // The SQLite configuration reuses the database name from Room's config and routes open events
    // through the callback built above; the helper itself comes from whatever factory the config
    // supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a Room transaction so observers are notified once and a failure
      // leaves the rows untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `application_audits`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In the finally block the WAL is checkpointed and the file vacuumed to release freed pages;
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker watches only application_audits.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "application_audits");
  }

  @Override
  public ApplicationAuditDao getAuditDao() {
    // Double-checked locking: the unlocked read returns the cached DAO, and the second null check
    // under the lock stops two racing threads from each creating one.
    if (_auditDao != null) {
      return _auditDao;
    } else {
      synchronized(this) {
        if(_auditDao == null) {
          _auditDao = new AuditDao_Impl(this);
        }
        return _auditDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the type converters its implementation reports, letting Room check
    // that they were supplied.
    _typeConvertersMap.put(ApplicationAuditDao.class, AuditDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
