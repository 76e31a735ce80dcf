/*
 * Wraps one SQLite database file whose name, schema and version come from subclasses. Callers must
 * run open() first, which makes the helper and runs onCreateTables; getDatabase() then opens the
 * writable connection lazily, and every query, statement, SQL and transaction helper goes through
 * it. close() drops both connection and helper, so a later open() starts over, and
 * deleteDatabase2() also removes the file and clears the failure flag.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseDatabase implements Stoppable {
	public interface RowMapper<TItem> {
		TItem read(Cursor c);
	}

	public SQLiteDatabase database;
	public OpenHelper openHelper;
	/**
	 * Sticky: stays true after any compile failure until deleteDatabase2() resets it.
	 */
	public boolean statementFailed = false;

	public BaseDatabase() {}

	/**
	 * Returns null instead of throwing when the SQL does not compile, so callers must check for
	 * null or read hasStatementFailed().
	 */
	public SQLiteStatement compileStatementSafe(String sql) {
		SQLiteStatement statement = null;

		try {
			statement = getDatabase().compileStatement(sql);
		} catch (SQLException e) {
			statementFailed = true;

			Logger2.logErrorValues(BaseDatabase.class, "${1439}", e);
		}

		return statement;
	}

	public boolean hasStatementFailed() {
		return statementFailed;
	}

	public void close() {
		if (database != null) {
			database.close();
			database = null;
		}

		if (openHelper != null) {
			openHelper.close();
			openHelper = null;
		}
	}

	/**
	 * Closes first so no open connection holds the file while it is deleted.
	 */
	public void deleteDatabase2() {
		close();

		ServiceLocator.getAppContext().deleteDatabase(getDatabaseName());

		statementFailed = false;
	}

	public void executeSql(String sql) {
		try {
			getDatabase().execSQL(sql);
		} catch (SQLException e) {
			Logger2.logErrorValues(BaseDatabase.class, "${1440}", e);
		}
	}

	@Override
	public void stop() {
    }

	public void open() {
		if (openHelper == null) {
			// onCreateTables runs only when a new helper is made: on the first open and again
			// after each close().
			openHelper = new OpenHelper(getDatabaseName(), getVersion());

			onCreateTables();
		}
	}

	public void startTransaction() {
		getDatabase().beginTransaction();
	}

	public void markTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public void endTransaction2() {
		getDatabase().endTransaction();
	}

	/**
	 * A subclass returns a higher number to make the helper call onUpgradeSchema with the old and
	 * new versions.
	 */
	public int getVersion() {
		return 1;
	}

	public abstract void onCreateTables();

	public abstract void onCreateSchema();

	public void onUpgradeSchema(int oldVersion, int newVersion) {
		// for override
	}

	public abstract String getDatabaseName();

	public final void checkOpened() {
		if (openHelper == null) {
			throw new IllegalStateException("Database not opened. Call open() at first.");
		}
	}

	public SQLiteDatabase getDatabase() {
		// Only logs a warning; the call still proceeds on the main thread.
		if (!ThreadUtils.isOffMainThreadOrTest()) {
			Logger2.logWarningValues(getClass(), "${1438}");
		}

		checkOpened();

		if (database == null) {
			database = openHelper.getWritableDatabase();
		}

		return database;
	}

	/**
	 * A null value leaves the parameter unbound instead of binding anything.
	 */
	public void bindNullableString(SQLiteStatement statement, int index, String value) {
		if (value != null) {
			statement.bindString(index, value);
		}
	}

	public void bindNullableLong(SQLiteStatement statement, int index, Long value) {
		if (value != null) {
			statement.bindLong(index, value);
		}
	}

	public void bindNullableInt(SQLiteStatement statement, int index, Integer value) {
		if (value != null) {
			statement.bindLong(index, (long) value);
		}
	}

	public void bindNullableBoolean(SQLiteStatement statement, int index, Boolean value) {
		if (value != null) {
			statement.bindLong(index, value ? 1 : 0);
		}
	}

	public void bindNullableEnum(SQLiteStatement statement, int index, Enum value) {
		if (value != null) {
			// Stored by ordinal, so reordering the enum's constants changes what existing rows
			// mean.
			statement.bindLong(index, value.ordinal());
		}
	}

	/**
	 * Rows that fail to map are skipped, and if the query itself fails the rows mapped so far are
	 * returned, so the result is never null.
	 */
	public <TItem> List<TItem> queryList(String sql, String[] args, RowMapper<TItem> mapper) {
		List<TItem> list = new LinkedList<>();

		Cursor cursor = null;
		try {
			cursor = getDatabase().rawQuery(sql, args);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {
						TItem row = mapper.read(cursor);
						list.add(row);
					} catch (Throwable e) {
						// A row that fails to map is logged and skipped
						Logger2.logErrorValues(getClass(), "${1441}", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Throwable e) {
			if (cursor == null) {
				Logger2.logDebug(getClass(), "${1442}", sql, args);
			}

			Logger2.logErrorValues(getClass(), "${1443}", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	public class OpenHelper extends SQLiteOpenHelper {
		public OpenHelper(String name, int version) {
			super(ServiceLocator.getAppContext(), name, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Storing the connection here lets onCreateSchema use getDatabase() without asking the
			// helper for the database inside its own creation callback, which SQLiteOpenHelper
			// rejects as recursive.
			BaseDatabase.this.database = db;

			onCreateSchema();
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			BaseDatabase.this.database = db;

			onUpgradeSchema(oldVersion, newVersion);
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);

			if (!db.isReadOnly())
			{
				// Enable foreign key constraints
				db.execSQL("PRAGMA foreign_keys=ON;");
			}
		}
	}
}
