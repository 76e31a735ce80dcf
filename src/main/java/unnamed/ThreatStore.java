package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Keeps the unresolved threats in the "threats" table of its own database. Each threat is stored
 * under its name (the path) together with its package name, with the whole entry serialized as it
 * is for a Bundle (field number 0). A threat stored again under the same name replaces the earlier
 * row.
 */
public class ThreatStore extends BaseDatabase {
    public static final String DATABASE_NAME = "threats_db";
    public static final String TABLE_NAME = "threats";
    private static final String NAME = "NAME";
    private static final String PACKAGE_NAME = "PACKAGE_NAME";
    private static final String DATA = "DATA";

    private static final int TABLE_VERSION = 1;

    public SQLiteStatement insertStatement;
    public SQLiteStatement deleteStatement;
    public String selectAllSql;
    public String selectByNameSql;

    public BaseDatabase.RowMapper<ListEntry> rowMapper = new BaseDatabase.RowMapper<ListEntry>() {
        @Override
        public ListEntry read(Cursor cursor) {
            // Column 0 is DATA in both SELECTs.
            ListEntry entry = new ListEntry();
            new BinaryReader(cursor.getBlob(0)).setObject(0, entry);
            return entry;
        }
    };

    @Override
    public void onCreateTables() {
        insertStatement = compileStatementSafe("INSERT OR REPLACE INTO " + TABLE_NAME + " (" + NAME + ", " + PACKAGE_NAME + ", " + DATA + ") VALUES (?,?,?)");
        deleteStatement = compileStatementSafe("DELETE FROM " + TABLE_NAME + " WHERE " + NAME + " = ?");
        selectAllSql = "SELECT " + DATA + " FROM " + TABLE_NAME;
        selectByNameSql = "SELECT " + DATA + " FROM " + TABLE_NAME + " WHERE " + PACKAGE_NAME + " = ?";
    }

    @Override
    public void onCreateSchema() {
        executeSql("CREATE TABLE " + TABLE_NAME + "(" +
                NAME + " TEXT PRIMARY KEY, " +
                PACKAGE_NAME + " TEXT, " +
                DATA + " BLOB" +
                ")");
    }

    public List<ListEntry> getAll() {
        return queryList(selectAllSql, null, rowMapper);
    }

    /**
     * Callers look threats up by the package name of an uninstalled application.
     *
     * @return the first stored threat of this package, or ListEntry.EMPTY when there is none
     */
    public ListEntry findByName(String name) {
        List<ListEntry> found = queryList(selectByNameSql, new String[]{name}, rowMapper);
        return found.isEmpty() ? ListEntry.EMPTY : found.get(0);
    }

    /**
     * All rows are written in one transaction. Before onCreateTables has run the statement is
     * null and nothing is written.
     */
    public void insertAll(List<ListEntry> threats) {
        if (insertStatement == null) {
            return;
        }
        startTransaction();
        try {
            for (ListEntry threat : threats) {
                TlvWriter2 out = new TlvWriter2();
                out.writeObject(0, threat);
                insertStatement.clearBindings();
                bindNullableString(insertStatement, 1, threat.getName());
                bindNullableString(insertStatement, 2, threat.getData().getPackageName());
                insertStatement.bindBlob(3, out.toByteArray());
                insertStatement.executeInsert();
            }
            markTransactionSuccessful();
        } finally {
            endTransaction2();
        }
    }

    public void deleteAll(List<ListEntry> threats) {
        if (deleteStatement == null) {
            return;
        }
        startTransaction();
        try {
            for (ListEntry threat : threats) {
                deleteStatement.clearBindings();
                bindNullableString(deleteStatement, 1, threat.getName());
                deleteStatement.execute();
            }
            markTransactionSuccessful();
        } finally {
            endTransaction2();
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
