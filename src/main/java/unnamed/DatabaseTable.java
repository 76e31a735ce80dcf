package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * A database holding one "logs" table of rows of type T, keyed by the integer column ID.
 * dataVersion grows with every change notice, so a reader can tell whether rows it read earlier
 * are stale.
 */
public abstract class DatabaseTable<T> extends BaseDatabase {

	public SQLiteStatement deleteByIdStatement;

	public volatile int dataVersion;

	@Override
	public void onCreateTables() {
		deleteByIdStatement = compileStatementSafe("DELETE FROM logs WHERE ID = ?");
	}

	public abstract List<T> getAll();

	/**
	 * Rows chosen by the subclass's filtered query; a table without one returns every row.
	 */
	public List<T> getLimited(String[] selectionArgs) {
		return getAll();
	}

	public abstract void insert(T item);

	public abstract void delete(T item);

	public void deleteById(int id) {
		// Like the subclasses' inserts, the row is silently kept when the statement did not compile.
		if (deleteByIdStatement != null) {
			deleteByIdStatement.clearBindings();
			deleteByIdStatement.bindLong(1, id);
			deleteByIdStatement.execute();
			notifyDataChanged();
		}
	}

	public long getLastInsertRowId() {
		return DatabaseUtils.longForQuery(getDatabase(), "SELECT last_insert_rowid()", null);
	}

	public void notifyDataChanged() {
		dataVersion++;
	}

	public void invalidateCache() {
		notifyDataChanged();
	}
}
