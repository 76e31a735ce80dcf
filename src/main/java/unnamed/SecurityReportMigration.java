/*
 * Database migration step that moves rows from the old logs table into a new security_report_stats
 * table and then drops logs. render must keep its order: the target table exists before any
 * insert, and logs is dropped only after every row has been read.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

public class SecurityReportMigration extends SortableItem {

	public SecurityReportMigration() {
		super(1, 2);
	}

	@Override
	public void render(@NonNull DatabaseConnection connection) {
		createSecurityReportStatsTable(connection);
		migrateSecurityReportEvents(connection);
		dropOldTable(connection);
	}

	private void dropOldTable(@NonNull DatabaseConnection connection) {
		connection.executeRaw("drop table logs");
	}

	private void migrateSecurityReportEvents(@NonNull DatabaseConnection connection) {
		Cursor cursor = connection.rawQuery("select ID, DATE_ID, TYPE_ID, VALUE from logs");

		// An empty table skips moveToFirst; otherwise the do-while visits each row once.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			do {
				long dateId = cursor.getLong(1);
				int typeId = cursor.getInt(2);
				int value = cursor.getInt(3);

				// Rows with type id 600 or 800 are left out of the new table; continue still
				// advances the cursor through the while condition.
				if (typeId == 600 || typeId == 800) {
					continue;
				}

				// The type id is split into a group and an event id, and the group is stored as an
				// int; the old ID column is not copied, so new rows get autoincrement ids.
				ProductCodeMapping productCodeMapping = ProductCodeDecoder.decodeCode(typeId);
				ContentValues values = new ContentValues();
				values.put("date", dateId);
				values.put("statistic_group", StatusTypeConverters.toInt(productCodeMapping.first));
				values.put("event_id", productCodeMapping.second);
				values.put("value", value);

				connection.insert("security_report_stats", SQLiteDatabase.CONFLICT_NONE, values);
			} while (cursor.moveToNext());
		}
	}

	private void createSecurityReportStatsTable(@NonNull DatabaseConnection connection) {
		String statement = "create table " + "security_report_stats" + " (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
				"date INTEGER NOT NULL,statistic_group INTEGER NOT NULL,event_id INTEGER NOT NULL,value INTEGER NOT NULL)";
		connection.executeRaw(statement);
	}
}
