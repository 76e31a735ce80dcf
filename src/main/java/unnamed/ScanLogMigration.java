/*
 * If the legacy database file exists, every row of its logs table is read newest first, each blob
 * is decoded with BinaryReader into a ScanEvent, and rows that fail to decode are dropped. All
 * events are gathered in memory and the cursor is closed before the database is deleted; only then
 * are they written through a new ScanLogDao. The SQLiteOpenHelper is static and created lazily, so
 * all instances share it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the entries of the legacy scan_log database into the current scan log
 * storage and deletes the legacy database.
 */
public class ScanLogMigration extends BaseOperation {

    public static SQLiteOpenHelper m_dbHelper;

    public final SQLiteOpenHelper getDatabaseHelper() {
        if (m_dbHelper == null) {
            // Version 1 with an empty onUpgrade; onCreate runs only if the file is opened while
            // absent, which onExecute avoids by checking the file first.
            m_dbHelper = new SQLiteOpenHelper(ServiceLocator.getAppContext(), "scan_log", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE logs(id INTEGER PRIMARY KEY AUTOINCREMENT,data BLOB NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return m_dbHelper;
    }

    public final ScanEvent parseScanTask(int id, BinaryReader reader) {
        ScanEvent.Builder bld = new ScanEvent.Builder();
        // Field 1 of the outer record is a nested record whose field 0 is the scan path; the outer
        // field 0 holds the record version. These reads sit before the try, so only failures from
        // the version read onward become a null result.
        BinaryReader start = reader.readNested(1);
        bld.setScanPath(start.getString(0));
        bld.setRowId(id);
        try {
            int scanVersion = reader.getInt(0);
            // Versions 2, 3 and 8 share readScanFields; version 1 takes a single detection from
            // nested field 1; version 4 is marked successful with no further fields. Any other
            // version yields an event with only the path and row id.
            switch (scanVersion) {
                case 1:
                    bld.setScanTrigger(ScanEvent.ScanTrigger.ON_ACCESS);
                    bld.addItem(start.getNested(1, DetectionWrapper.class));
                    break;
                case 2:
                    bld.setScanTrigger(ScanEvent.ScanTrigger.ON_DEMAND);
                    readScanFields(bld, start);
                    break;
                case 3:
                    bld.setScanTrigger(ScanEvent.ScanTrigger.SCHEDULED);
                    readScanFields(bld, start);
                    break;
                case 4:
                    bld.setScanTrigger(ScanEvent.ScanTrigger.FAILED_ANOTHER_SCAN_IN_PROGRESS);
                    bld.setSuccessful(true);
                    break;
                case 8:
                    bld.setScanTrigger(ScanEvent.ScanTrigger.ON_CHARGING);
                    readScanFields(bld, start);
                    break;
            }
        } catch (Exception e) {
            Logger2.logErrorWithTrace(ScanEvent.class, "${431}");
            bld = null;
        }
        return bld != null ? bld.build() : null;
    }

    public final void readScanFields(ScanEvent.Builder bld, BinaryReader start) {
        bld.setOriginPath(start.getString(1));
        bld.setScanLevel(start.getInt(2));
        bld.setSuccessful(start.getBoolean(3));
        ItemList<DetectionWrapper> items = start.getNested(4, ItemList.class);
        for (DetectionWrapper alert : items) {
            bld.addItem(alert);
        }
    }

    @Override
    public void onExecute() {
        final String databasePath = ServiceLocator.getComponent(StoragePaths.class).getDatabasePath("scan_log");
        // Checking the file first keeps getWritableDatabase from creating an empty legacy
        // database.
        if (!StringUtils.isBlank(databasePath) && new File(databasePath).exists()) {
            SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM logs ORDER BY id DESC", null);
            List<ScanEvent> scanEventList = new ArrayList<ScanEvent>();
            if (c.moveToFirst()) {
                do {
                    // SELECT * returns columns in table order, so column 0 is id and column 1 is
                    // the data blob.
                    int id = Integer.parseInt(c.getString(0));
                    BinaryReader r = new BinaryReader(c.getBlob(1));
                    ScanEvent e = parseScanTask(id, r);
                    if (e != null) {
                        scanEventList.add(e);
                    }
                } while (c.moveToNext());
            }

            c.close();

            ServiceLocator.getAppContext().deleteDatabase("scan_log");
            ScanLogDao dao = new ScanLogDao();
            dao.open();
            for (ScanEvent e : scanEventList) {
                dao.insert(e);
            }
        }
    }

}
