/*
 * Stores browser "prescription" rows in one SQLite table and reads them back as LoginMessage
 * objects. onCreateSchema builds the table, and onUpgradeSchema adds the SUPPORT column to
 * databases made at version 1. onCreateTables compiles the insert and delete statements and
 * prepares the query strings held in the public fields. Every read and write method depends on
 * those fields, so onCreateTables must run first: before it, inserts and clear do nothing and the
 * queries get null SQL. Column positions are shared between the SELECT lists, the insert binding
 * order and the cursor readers, and every cursor is closed in a finally block.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class BrowserPrescriptionDatabase extends BaseDatabase {

    private static final String PRESCRIPTION_TABLE = "prescription";

    private static final String BROWSER_NAME_COLUMN = "BROWSER_NAME";
    private static final String PACKAGE_NAME_COLUMN = "PACKAGE_NAME";
    private static final String BROWSER_VERSION_COLUMN = "BROWSER_VERSION";
    private static final String SUPPORT_COLUMN = "SUPPORT";
    private static final String ORIENTATION_COLUMN = "ORIENTATION";
    private static final String URL_FIELD_ID_COLUMN = "URL_FIELD_ID";
    private static final String STEPS_COLUMN = "STEPS";

    public SQLiteStatement insertStatement;
    public SQLiteStatement deleteStatement;
    public String countQuery;
    public String selectAllQuery;
    public String selectByPackageQuery;

    /**
     * Deletes the whole database file through the application context. The name passed here is the
     * one getDatabaseName returns, so the two must change together.
     */
    public static void deleteDatabase3() {
        Context context = ServiceLocator.getAppContext();

        context.deleteDatabase("browser_prescriptions");
    }

    /**
     * Delegates to bindAndInsert, so it does nothing until the insert statement has been compiled.
     */
    public void addPrescription(LoginMessage prescription) {
        bindAndInsert(prescription);
    }

    /**
     * Inserts every item inside one transaction. markTransactionSuccessful is reached only after
     * the last insert, and the finally block ends the transaction whether or not an insert threw.
     * No existing rows are deleted here; clear is the method that empties the table.
     */
    public void replaceAll(List<LoginMessage> prescriptions) {
        startTransaction();
        try {
            for (LoginMessage prescription : prescriptions) {
                this.addPrescription(prescription);
            }

            markTransactionSuccessful();
        } finally {
            endTransaction2();
        }
    }

    /**
     * Runs the compiled DELETE with no WHERE clause, which removes all rows. The null check makes
     * it a no-op before onCreateTables.
     */
    public void clear() {
        if (deleteStatement != null) {
            deleteStatement.execute();
        }
    }

    /**
     * Builds the SQL once and keeps it in fields, so later calls reuse the compiled statements
     * instead of parsing SQL for each row.
     */
    @Override
    public void onCreateTables() {
        countQuery = "SELECT COUNT(*) FROM " + PRESCRIPTION_TABLE;

        // Placeholder positions 1 to 7 follow this column order, and bindAndInsert binds by
        // position, so any reordering here needs the same change there. PRESCRIPTION_ID is left
        // out so that SQLite assigns it through AUTOINCREMENT.
        insertStatement = this.compileStatementSafe(
                "INSERT INTO "
                        + PRESCRIPTION_TABLE
                        + " ( "
                        + BROWSER_NAME_COLUMN
                        + ", "
                        + PACKAGE_NAME_COLUMN
                        + ", "
                        + BROWSER_VERSION_COLUMN
                        + ", "
                        + SUPPORT_COLUMN
                        + ", "
                        + ORIENTATION_COLUMN
                        + ", "
                        + URL_FIELD_ID_COLUMN
                        + ", "
                        + STEPS_COLUMN
                        + ") "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?)");

        deleteStatement = this.compileStatementSafe("DELETE FROM " + PRESCRIPTION_TABLE);

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        // PRESCRIPTION_ID is index 0 and STEPS is index 7. readAll reads by indices 1 to 7, so the
        // order of this list is part of its contract.
        builder.append(" PRESCRIPTION_ID, BROWSER_NAME, PACKAGE_NAME, BROWSER_VERSION, SUPPORT, ORIENTATION, URL_FIELD_ID, STEPS");
        builder.append(" FROM ").append(PRESCRIPTION_TABLE);

        selectAllQuery = builder.toString();

        /* This query finds the entry in the database where given entry must have
        * last version, that is still not greater than given version parameter.
        * For example, if there are three entries in database with given package name and 70, 80, 90
        * versions and there is version parameter 85, it will find and return entry with version 80
        * Example usage: SELECT SUPPORT FROM table WHERE PACKAGE_NAME = 'com.example.package' AND
        * BROWSER_VERSION = (SELECT BROWSER_VERSION FROM table WHERE PACKAGE_NAME = 'com.example.package'
        * AND BROWSER_VERSION <= 150 ORDER BY BROWSER_VERSION DESC LIMIT 1)
         */
        StringBuilder compatibilityBuilder = new StringBuilder();
        compatibilityBuilder.append("SELECT ").append(SUPPORT_COLUMN).append(" FROM ").append(PRESCRIPTION_TABLE);
        compatibilityBuilder.append(" WHERE ").append(PACKAGE_NAME_COLUMN).append(" = ? AND ");
        compatibilityBuilder.append(BROWSER_VERSION_COLUMN).append(" = (");
        compatibilityBuilder.append("SELECT ").append(BROWSER_VERSION_COLUMN).append(" FROM ").append(PRESCRIPTION_TABLE);
        compatibilityBuilder.append(" WHERE ").append(PACKAGE_NAME_COLUMN).append(" = ? AND ");
        compatibilityBuilder.append(BROWSER_VERSION_COLUMN).append(" <= ? ");
        compatibilityBuilder.append("ORDER BY ").append(BROWSER_VERSION_COLUMN).append(" DESC ");
        compatibilityBuilder.append("LIMIT 1)");

        // Takes three parameters in order: the package for the outer filter, the package for the
        // subquery, and the version ceiling. getSupportedPrescriptions passes them in that order.
        // The outer equality returns every row that shares the chosen version, not just one row.
        StringBuilder selectSupportByVersionBuilder = new StringBuilder();
        selectSupportByVersionBuilder.append("SELECT");
        selectSupportByVersionBuilder.append(" PRESCRIPTION_ID, BROWSER_NAME, PACKAGE_NAME, BROWSER_VERSION, SUPPORT, ORIENTATION, URL_FIELD_ID, STEPS");
        selectSupportByVersionBuilder.append(" FROM ").append(PRESCRIPTION_TABLE);
        selectSupportByVersionBuilder.append(" WHERE ").append(PACKAGE_NAME_COLUMN).append(" = ? AND ");
        selectSupportByVersionBuilder.append(BROWSER_VERSION_COLUMN).append(" = (");
        selectSupportByVersionBuilder.append("SELECT BROWSER_VERSION").append(" FROM ").append(PRESCRIPTION_TABLE);
        selectSupportByVersionBuilder.append(" WHERE ").append(PACKAGE_NAME_COLUMN).append(" = ? AND ");
        selectSupportByVersionBuilder.append(BROWSER_VERSION_COLUMN).append(" <= ? ");
        selectSupportByVersionBuilder.append("ORDER BY ").append(BROWSER_VERSION_COLUMN).append(" DESC ");
        selectSupportByVersionBuilder.append("LIMIT 1)");

        selectByPackageQuery = selectSupportByVersionBuilder.toString();
    }

    /**
     * Every data column is NOT NULL, so SQLite rejects any insert that binds a null to one of
     * them. BROWSER_VERSION is INTEGER, so the version comparisons in the lookup query are
     * numeric.
     */
    @Override
    public void onCreateSchema() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE ");
        builder.append("TABLE ").append(PRESCRIPTION_TABLE);
        builder.append("(");
        builder.append(" PRESCRIPTION_ID INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(" BROWSER_NAME TEXT NOT NULL,");
        builder.append(" PACKAGE_NAME TEXT NOT NULL,");
        builder.append(" BROWSER_VERSION INTEGER NOT NULL,");
        builder.append(" SUPPORT TEXT NOT NULL,");
        builder.append(" ORIENTATION TEXT NOT NULL,");
        builder.append(" URL_FIELD_ID TEXT NOT NULL,");
        builder.append(" STEPS TEXT NOT NULL");
        builder.append(")");

        executeSql(builder.toString());
    }

    /**
     * Runs the base upgrade first, then applies steps keyed on the old version; a version 1
     * database gets SUPPORT. SQLite accepts adding a NOT NULL column only with a non-null default,
     * and that default also fills existing rows with 'supported'.
     */
    @Override
    public void onUpgradeSchema(int oldVersion, int newVersion) {
        super.onUpgradeSchema(oldVersion, newVersion);

        if (oldVersion < 2) {
            executeSql(
                    "ALTER TABLE "
                            + PRESCRIPTION_TABLE
                            + " ADD "
                            + SUPPORT_COLUMN
                            + " TEXT NOT NULL DEFAULT 'supported'");
        }
    }

    /**
     * clearBindings drops the previous row's values before the seven new ones are bound, so no
     * earlier parameter stays attached to the reused statement. The bind indices follow the column
     * order of the compiled INSERT.
     */
    public final void bindAndInsert(LoginMessage prescription) {
        if (insertStatement != null) {
            insertStatement.clearBindings();
            bindNullableString(insertStatement, 1, prescription.getName());
            bindNullableString(insertStatement, 2, prescription.getPackageName());
            bindNullableInt(insertStatement, 3, prescription.getBrowserVersion());
            bindNullableString(insertStatement, 4, prescription.getIconUrl());
            // LoginMessage keeps the orientation in its description; the URL field id comes from
            // the base entry, matching the read order of ORIENTATION and URL_FIELD_ID.
            bindNullableString(insertStatement, 5, prescription.getDescription());
            bindNullableString(insertStatement, 6, prescription.getUrlField());
            bindNullableString(insertStatement, 7, prescription.getSteps());
            insertStatement.executeInsert();
        }
    }

    /**
     * Runs the full-table SELECT and maps every row. An empty table gives an empty list.
     */
    public List<LoginMessage> getAll() {
        List<LoginMessage> loginMessages = new ArrayList<>();

        Cursor cursor = getDatabase().rawQuery(selectAllQuery, null);
        try {
            loginMessages = readAll(cursor);
        } finally {
            cursor.close();
        }

        return loginMessages;
    }

    /**
     * Returns prescriptions for this package <br>
     * Only prescriptions with the highest browser version not greater than the given one are returned <br>
     * Returns empty list if nothing was found
     */
    public List<LoginMessage> getSupportedPrescriptions(String packageName, int browserVersion) {
        List<LoginMessage> results = new ArrayList<>();

        /* This query finds the highest browser version of the given package that is not greater than
        * the given version parameter and returns all prescriptions with that version, since there can
        * be multiple prescriptions with same version <br>
        * Example usage: SELECT PRESCRIPTION_ID, BROWSER_NAME, PACKAGE_NAME, BROWSER_VERSION, SUPPORT, ORIENTATION,
        * URL_FIELD_ID, STEPS FROM table WHERE PACKAGE_NAME = 'com.example.package' AND BROWSER_VERSION=
        * (SELECT BROWSER_VERSION FROM table WHERE PACKAGE_NAME = 'com.example.package' AND BROWSER_VERSION <= 150 ORDER
        * BY BROWSER_VERSION DESC LIMIT 1)
         */

        String[] selectionArgs = new String[]{packageName, packageName, String.valueOf(browserVersion)};

        // rawQuery binds the version as text, but BROWSER_VERSION has INTEGER affinity, so SQLite
        // turns the argument into a number before comparing. Example: a package has rows at
        // versions 70, 80, 80 and 90, and the ceiling is 85. The subquery yields 80, and both rows
        // at 80 are returned. With a ceiling of 60 the subquery yields NULL, equality with NULL
        // matches nothing, and the list is empty.
        Cursor cursor = getDatabase().rawQuery(selectByPackageQuery, selectionArgs);
        try {
            results = readAllFromCursor(cursor);
        } finally {
            cursor.close();
        }

        return results;
    }

    /**
     * COUNT(*) always yields exactly one row, even for an empty table, so moveToFirst succeeds and
     * column 0 holds the count. The method returns true only when that count is 0.
     */
    public boolean isEmpty() {
        Cursor cursor = getDatabase().rawQuery(countQuery, null);
        try {
            cursor.moveToFirst();

            int count = cursor.getInt(0);
            return count <= 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * moveToFirst returns false for an empty cursor, which skips the do-while entirely. Otherwise
     * it builds one LoginMessage per row until moveToNext returns false. Index 0 (PRESCRIPTION_ID)
     * is skipped, and indices 1 to 7 must match the SELECT order. The cursor stays open; callers
     * close it.
     */
    public final List<LoginMessage> readAll(Cursor cursor) {
        List<LoginMessage> loginMessages = new ArrayList<>();
        boolean hasData = cursor.moveToFirst();
        if (hasData) {
            do {
                String name = cursor.getString(1);
                String packageName = cursor.getString(2);
                int browserVersion = cursor.getInt(3);
                String support = cursor.getString(4);
                String orientation = cursor.getString(5);
                String iconUrl = cursor.getString(6);
                String steps = cursor.getString(7);
                loginMessages.add(new LoginMessage(name, packageName, browserVersion, support, orientation, iconUrl, steps));
            } while (cursor.moveToNext());
        }

        return loginMessages;
    }

    /**
     * Uses the same column mapping as readAll for the version-filtered query, whose SELECT list
     * has the same order.
     */
    public final List<LoginMessage> readAllFromCursor(Cursor cursor) {
        List<LoginMessage> loginMessages = new ArrayList<>();
        boolean hasData = cursor.moveToFirst();
        if (hasData) {
            do {
                String name = cursor.getString(1);
                String packageName = cursor.getString(2);
                int browserVersion = cursor.getInt(3);
                String support = cursor.getString(4);
                String orientation = cursor.getString(5);
                String iconUrl = cursor.getString(6);
                String steps = cursor.getString(7);
                loginMessages.add(new LoginMessage(name, packageName, browserVersion, support, orientation, iconUrl, steps));
            } while (cursor.moveToNext());
        }

        return loginMessages;
    }

    /**
     * Must match the name that deleteDatabase3 deletes.
     */
    @Override
    public String getDatabaseName() {
        return "browser_prescriptions";
    }

    /**
     * The SUPPORT branch in onUpgradeSchema covers every stored database below this version.
     */
    @Override
    public int getVersion() {
        return 2;
    }
}
