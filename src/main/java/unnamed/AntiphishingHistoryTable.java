/*
 * Keeps antiphishing history in a SQLite table named logs through the DatabaseTable base.
 * onCreateSchema creates the table. onCreateTables compiles the insert, update and delete
 * statements and builds both select strings, and the other methods read those fields, so they only
 * work after it has run. Reads turn each row back into a LogEntry2 through rowMapper, newest TIME
 * first.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class AntiphishingHistoryTable extends DatabaseTable<LogEntry2> {
    public String selectAllSql;
    public String selectByPackageSql;
    public SQLiteStatement insertStatement;
    public SQLiteStatement updateActionStatement;
    public SQLiteStatement deleteStatement;

    public static final String DATABASE_NAME = "antiphishing_history_db";
    public static final String TABLE_NAME = "logs";
    private static final String IDENTITY = "ID";
    private static final String URL = "URL";
    private static final String TIME = "TIME";
    private static final String CATEGORY = "CATEGORY";
    private static final String USER_ACTION = "USER_ACTION";
    private static final String PACKAGE_NAME = "PACKAGE_NAME";

    private static final int TABLE_VERSION = 1;

    /**
     * Column indexes follow the select order of both queries: 0 ID, 1 URL, 2 TIME, 3 CATEGORY, 4
     * USER_ACTION, 5 PACKAGE_NAME. The constructor takes URL, time, category and package, and ID
     * and action are set afterwards.
     */
    public BaseDatabase.RowMapper<LogEntry2> rowMapper = new BaseDatabase.RowMapper<LogEntry2>() {
        @Override
        public LogEntry2 read(Cursor cursor) {
            LogEntry2 entry = new LogEntry2(cursor.getString(1), cursor.getLong(2), UrlCategory.fromCode(cursor.getInt(3)), cursor.getString(5));
            entry.setId(cursor.getInt(0));
            entry.setUserAction(ExitChoice.fromValue(cursor.getInt(4)));
            return entry;
        }
    };

    @Override
    public List<LogEntry2> getAll() {
        return queryList(selectAllSql, null, rowMapper);
    }

    @Override
    public void onCreateTables() {
        super.onCreateTables();
        insertStatement = compileStatementSafe("INSERT INTO " + TABLE_NAME + " ( " + URL + ", " + TIME + ", " + CATEGORY + ", " + USER_ACTION + ", " + PACKAGE_NAME + ") " +
                " VALUES (?,?,?,?,?)");
        updateActionStatement = compileStatementSafe("UPDATE " + TABLE_NAME + " SET " + USER_ACTION + "=? WHERE " + TIME + " = ?");
        deleteStatement = compileStatementSafe("DELETE FROM " + TABLE_NAME + " WHERE " + IDENTITY + " =?");
        // Both select strings list the same columns in the same order because rowMapper reads them
        // by position, so reordering one means changing the mapper too.
        selectAllSql = "SELECT " + "" +
                "  " + IDENTITY + ", " + URL + ", " + TIME + ", " + CATEGORY + ", " + USER_ACTION + ", " + PACKAGE_NAME +
                " FROM " + TABLE_NAME + " ORDER BY " + TIME + " DESC";

        selectByPackageSql = "SELECT " + "" +
                "  " + IDENTITY + ", " + URL + ", " + TIME + ", " + CATEGORY + ", " + USER_ACTION + ", " + PACKAGE_NAME +
                " FROM " + TABLE_NAME + " WHERE " + PACKAGE_NAME + " = ? " +
                " ORDER BY " + TIME + " DESC";
    }

    @Override
    public void onCreateSchema() {
        // SQLite accepts LONG and STRING as type names, and ID values come from AUTOINCREMENT,
        // which is why the insert statement leaves ID out.
        executeSql("CREATE TABLE " + TABLE_NAME + "(" +
                IDENTITY + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                URL + " TEXT NOT NULL, " +
                TIME + " LONG, " +
                CATEGORY + " INTEGER, " +
                USER_ACTION + " INTEGER, " +
                PACKAGE_NAME + " STRING" +
                ")");
    }

    @Override
    public void insert(LogEntry2 newEntry) {
        // Store the address without its scheme and trailing slash
        String url = newEntry.getUrl();
        if (url.contains("//")) {
            url = url.substring(url.indexOf("//") + 2);
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.lastIndexOf("/"));
        }
        // Before onCreateTables has run the statement is null and the entry is silently
        // dropped.
        if (insertStatement != null) {
            // Bindings are cleared because the compiled statement is reused for every insert;
            // parameter 5 is bound before 4, which is harmless since each value is bound by index.
            insertStatement.clearBindings();
            bindNullableString(insertStatement, 1, url);
            bindNullableLong(insertStatement, 2, newEntry.getTime());
            bindNullableInt(insertStatement, 3, newEntry.getCategory().getCode());
            bindNullableString(insertStatement, 5, newEntry.getPackageName());
            bindNullableInt(insertStatement, 4, newEntry.getUserAction().getValue());
            insertStatement.executeInsert();
            notifyDataChanged();
        }
    }

    @Override
    public void delete(LogEntry2 entry) {
        // Unlike insert, a delete does not call notifyDataChanged.
        if (deleteStatement != null) {
            deleteStatement.clearBindings();
            // Matching is by ID, so the entry needs the ID that rowMapper set when it was read.
            deleteStatement.bindLong(1, entry.getId());
            deleteStatement.execute();
        }
    }

    public List<LogEntry2> getByPackage(String packageName) {
        // The package name fills the single ? in selectByPackageSql.
        return queryList(selectByPackageSql, new String[]{packageName}, rowMapper);
    }

    public void updateAction(LogEntry2 entry) {
        if (updateActionStatement != null) {
            updateActionStatement.clearBindings();
            // Rows are matched by TIME rather than ID, so every row with the same timestamp gets
            // the new action.
            bindNullableInt(updateActionStatement, 1, entry.getUserAction().getValue());
            bindNullableLong(updateActionStatement, 2, entry.getTime());
            updateActionStatement.execute();
        }
    }

    @Override
    public int getVersion() {
        return TABLE_VERSION;
    }

    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }
}
