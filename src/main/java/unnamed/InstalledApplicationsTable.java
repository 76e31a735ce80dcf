/*
 * Stores AppInfo records in one SQLite table keyed by package name. onCreateTables compiles the
 * insert, update and delete statements and builds the two select queries. The write methods skip
 * all work while their statement is still null. insertAll and updateAll run their loops inside a
 * single transaction. The schema is at version 3, and onUpgradeSchema adds the columns from
 * versions 2 and 3 to older tables.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import com.quanorix.commoncore.common.entities.AppInfo;

public class InstalledApplicationsTable extends BaseDatabase {
  public SQLiteStatement m_insertStatement;
  public SQLiteStatement m_updateStatement;
  public SQLiteStatement m_deleteStatement;
  public String m_selectByPackageQuery;
  public String m_selectAllQuery;

  /**
   * Reads by position from the select lists below: index 0 is a constant, 1 is PACKAGE_NAME and so
   * on up to 12, APP_AGE_RATING. APP_MATURITY (9) becomes the rating and APP_AGE_RATING (12)
   * becomes the rank.
   */
  public BaseDatabase.RowMapper<AppInfo> m_rowMapper = new BaseDatabase.RowMapper<AppInfo>() {
      @Override
      public AppInfo read(Cursor cursor) {
          // The AppInfo constructor takes name, file name, package name in that order, so indices
          // 2, 3, 1 are read out of column order.
          String name = cursor.getString(2);
          String fileName = cursor.getString(3);
          String packageName = cursor.getString(1);
          String versionName = cursor.getString(10);
          int versionCode = cursor.getInt(11);
          int flags = cursor.getInt(6);
          
          AppInfo appInfo = new AppInfo(name, fileName, packageName, versionName, versionCode, flags);          
          
          appInfo.setPermissionCategory(cursor.getInt(4));
          appInfo.setUnresolvedPermissionCategory(cursor.getInt(5));
          appInfo.setType(AppInfo.Type.fromValue(cursor.getInt(7)));
          appInfo.setCategory(AppInfo.Category2.fromValue(cursor.getInt(8)));
          appInfo.setRating(AppInfo.Rating.fromValue(cursor.getInt(9)));
          appInfo.setRank(cursor.getInt(12));
          return appInfo;
      }
  };

  public void insert(AppInfo item){
    bindAndInsert(item);
  }

  /**
   * If any insert throws, markTransactionSuccessful is skipped, but endTransaction2 still runs in
   * finally.
   */
  public void insertAll(List<AppInfo> items) {
      startTransaction();
      try {
          for (AppInfo item : items) {
              insert(item);
          }
          
          markTransactionSuccessful();
      } finally {
          endTransaction2();
      }
  }

  /**
   * Removes every row; there is no WHERE clause.
   */
  public void deleteAll(){
    if(m_deleteStatement != null){
      m_deleteStatement.execute();
    }
  }
  
  /**
   * Parameter indexes 1 to 12 follow the insert column list. Inserting a package name that already
   * exists breaks the PACKAGE_NAME primary key, and execute throws.
   */
  public final void bindAndInsert(AppInfo item){
    if(m_insertStatement != null)
    {
      // The compiled statement is reused across calls, so old bindings are cleared first.
      m_insertStatement.clearBindings();
      bindNullableString(m_insertStatement, 1, item.getPackageName());
      bindNullableString(m_insertStatement, 2, item.getName());
      bindNullableString(m_insertStatement, 3, item.getFileName());
      bindNullableInt(m_insertStatement, 4, item.getPermissionCategory());
      bindNullableInt(m_insertStatement, 5, item.getUnresolvedPermissionCategory());
      bindNullableInt(m_insertStatement, 6, item.getFlags());
      bindNullableInt(m_insertStatement, 7, item.getType().getValue());
      bindNullableInt(m_insertStatement, 8, item.getCategory().getValue());
      bindNullableInt(m_insertStatement, 9, item.getRating().getValue());
      bindNullableString(m_insertStatement, 10, item.getVersion());
      bindNullableInt(m_insertStatement, 11, item.getVersionCode());
      bindNullableInt(m_insertStatement, 12, item.getRank());
      
      m_insertStatement.execute();
    }
  }

  @Override
  public void onCreateTables() {
    m_insertStatement = compileStatementSafe("INSERT INTO installed_applications"
        + " ( PACKAGE_NAME, APP_NAME, FILE_NAME, PERMISSION_CATEGORY, UNRESOLVED_PERMISSION_CATEGORY, FLAGS, APP_TYPE, APP_CATEGORY, APP_MATURITY, APP_VERSION, APP_VERSION_CODE, APP_AGE_RATING)"
        + " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    
    // Sets every column, including PACKAGE_NAME, and matches the row on a 13th parameter.
    m_updateStatement = compileStatementSafe("UPDATE installed_applications"
        + " SET PACKAGE_NAME=?, APP_NAME=?, FILE_NAME=?, PERMISSION_CATEGORY=?, UNRESOLVED_PERMISSION_CATEGORY=?, FLAGS=?, APP_TYPE=?, APP_CATEGORY=?, APP_MATURITY=?, APP_VERSION=?, APP_VERSION_CODE=?, APP_AGE_RATING=?"
        + " WHERE PACKAGE_NAME =?" );
    
    m_deleteStatement = compileStatementSafe("DELETE FROM installed_applications");
    
    
    // The leading constant 0 shifts PACKAGE_NAME to index 1, which is what m_rowMapper expects.
    m_selectByPackageQuery = "SELECT "
                              + " 0, PACKAGE_NAME, APP_NAME, FILE_NAME, PERMISSION_CATEGORY, UNRESOLVED_PERMISSION_CATEGORY, FLAGS, APP_TYPE, APP_CATEGORY, APP_MATURITY, APP_VERSION, APP_VERSION_CODE, APP_AGE_RATING"
                              + " FROM " + "installed_applications"
                              + " WHERE " + "PACKAGE_NAME" + "=?";
    
    // Returns all rows sorted by APP_NAME ascending.
    m_selectAllQuery = "SELECT "
                        + " 0, PACKAGE_NAME, APP_NAME, FILE_NAME, PERMISSION_CATEGORY, UNRESOLVED_PERMISSION_CATEGORY, FLAGS, APP_TYPE, APP_CATEGORY, APP_MATURITY, APP_VERSION, APP_VERSION_CODE, APP_AGE_RATING"
                        + " FROM " + "installed_applications" 
                        + " ORDER BY " + "APP_NAME" + " " + "ASC";  
}

  @Override
  public void onCreateSchema() {
    // APP_VERSION is the only nullable column apart from the key. Binding null to any NOT NULL
    // column makes the insert fail.
    String table = "CREATE TABLE " + "installed_applications" + "("
                  + " PACKAGE_NAME TEXT PRIMARY KEY,"
                  + " APP_NAME TEXT NOT NULL,"
                  + " FILE_NAME TEXT NOT NULL,"
                  + " PERMISSION_CATEGORY INTEGER NOT NULL,"
                  + " UNRESOLVED_PERMISSION_CATEGORY INTEGER NOT NULL,"
                  + " FLAGS INTEGER NOT NULL,"
                  + " APP_TYPE INTEGER NOT NULL,"
                  + " APP_CATEGORY INTEGER NOT NULL,"
                  + " APP_MATURITY INTEGER NOT NULL,"
                  + " APP_VERSION TEXT,"
                  + " APP_VERSION_CODE INTEGER NOT NULL,"
                  + " APP_AGE_RATING INTEGER NOT NULL"
                  + ")";
  
  executeSql(table);
}

  /**
   * Upgrading from version 1 runs both blocks, and from version 2 only the age rating one.
   * Existing rows get APP_AGE_RATING -1 and zero for the other new integer columns.
   */
  @Override
  public void onUpgradeSchema(int oldVersion, int newVersion) {
      super.onUpgradeSchema(oldVersion, newVersion);

      if (oldVersion < 2){
          executeSql("ALTER TABLE " + "installed_applications" + " ADD " + "APP_TYPE" + " " + "INTEGER" + " " + "NOT NULL DEFAULT 0");
          executeSql("ALTER TABLE " + "installed_applications" + " ADD " + "APP_CATEGORY" + " " + "INTEGER" + " " + "NOT NULL DEFAULT 0");
          executeSql("ALTER TABLE " + "installed_applications" + " ADD " + "APP_MATURITY" + " " + "INTEGER" + " " + "NOT NULL DEFAULT 0");
          executeSql("ALTER TABLE " + "installed_applications" + " ADD " + "APP_VERSION" + " " + "TEXT" + " " + "DEFAULT ''");
          executeSql("ALTER TABLE " + "installed_applications" + " ADD " + "APP_VERSION_CODE" + " " + "INTEGER" + " " + "NOT NULL DEFAULT 0");
      }
      if (oldVersion < 3) {
            executeSql("ALTER TABLE " + "installed_applications" + " ADD APP_AGE_RATING INTEGER NOT NULL DEFAULT -1");
      }
  }

  public AppInfo findByPackageName(String packageName)
  {
      // PACKAGE_NAME is the primary key, so at most one row matches. The first one is returned, or
      // null when none does.
      List<AppInfo> queryList = queryList(m_selectByPackageQuery, new String[] { packageName }, m_rowMapper);
      if (queryList.size() > 0)
        return queryList.get(0);
      return null;
  }

  public List<AppInfo> findAll()
  {
      return queryList(m_selectAllQuery, null, m_rowMapper);
  }

  @Override
  public int getVersion()
  {
      // Must match the highest oldVersion step handled in onUpgradeSchema.
      return 3;
  }

  public void update(AppInfo item){
      if (m_updateStatement != null) {
          m_updateStatement.clearBindings();
          bindNullableString(m_updateStatement, 1, item.getPackageName());
          bindNullableString(m_updateStatement, 2, item.getName());
          bindNullableString(m_updateStatement, 3, item.getFileName());
          bindNullableInt(m_updateStatement, 4, item.getPermissionCategory());
          bindNullableInt(m_updateStatement, 5, item.getUnresolvedPermissionCategory());
          bindNullableInt(m_updateStatement, 6, item.getFlags());
          bindNullableInt(m_updateStatement, 7, item.getType().getValue());
          bindNullableInt(m_updateStatement, 8, item.getCategory().getValue());
          bindNullableInt(m_updateStatement, 9, item.getRating().getValue());
          bindNullableString(m_updateStatement, 10, item.getVersion());
          bindNullableInt(m_updateStatement, 11, item.getVersionCode());
          bindNullableInt(m_updateStatement, 12, item.getRank());
          
          // The WHERE key is the same package name as the SET value, so an update never changes a
          // package name. A package with no row is left untouched.
          bindNullableString(m_updateStatement, 13, item.getPackageName());
          
          m_updateStatement.execute();
      }
  }

  /**
   * Uses the same pattern as insertAll: the whole batch counts as successful only if no update
   * throws.
   */
  public void updateAll(List<AppInfo> items){
    startTransaction();
    try {
        for (AppInfo item : items) {
            update( item);
        }
        markTransactionSuccessful();
    } finally {
        endTransaction2();
    }
  }

  @Override
  public String getDatabaseName(){
    // The database shares its name with its single table.
    return "installed_applications";
  }
  

}
