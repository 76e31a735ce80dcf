/*
 * Defines a SQLite-style database handle: transaction control, raw and bound SQL execution,
 * compiled statements, inserts, updates and cursor queries, plus state checks such as open,
 * read-only, path and attached databases; being Closeable, it is released with close.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.util.List;

public interface DatabaseConnection extends Closeable {

	void beginTransaction();

	void beginTransactionNonExclusive();

	void endTransaction();

	void setTransactionSuccessful();

	void executeRaw(String sql) throws SQLException;

	void execSQL(String sql, Object[] bindArgs) throws SQLException;

	SqliteStatement compileStatement(String sql);

	int update(
	    String table,
	    int conflictAlgorithm,
	    ContentValues values,
	    String whereClause,
	    Object[] whereArgs);

	/**
	 * This method and queryWithSignal are marked for API level 16 and up, so callers on older
	 * platforms must not reach them.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	boolean isWriteAheadLoggingEnabled();

	Cursor rawQuery(String sql);

	long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException;

	Cursor query(SqlQuery query);

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	Cursor queryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);

	boolean isOpen();

	String getPath();

	boolean isReadOnly();

	List<Pair<String, String>> getAttachedDbs();
}
