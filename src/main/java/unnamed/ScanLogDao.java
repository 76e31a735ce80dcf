/*
 * Stores scan history in an SQLite database named scan_logs: one logs row per scan, and any number
 * of found_infiltration rows pointing at it by LOG_ID. onCreateSchema creates both tables.
 * onCreateTables compiles the two insert statements and sets the query strings, which insert and
 * every read depend on. insert writes a log and its infiltrations in one transaction; reads map
 * cursor columns by index and then attach infiltrations to their logs by walking two lists sorted
 * by log id.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.List;

public class ScanLogDao extends DatabaseTable<ScanEvent> {
    public String selectLogsQuery;
    public String selectInfiltrationsQuery;
    public String selectLogByIdQuery;
    public String selectInfiltrationsByLogQuery;
    public String selectLogsByTypeQuery;
    public SQLiteStatement insertLogStatement;
    public SQLiteStatement insertInfiltrationStatement;
    /**
     * Column indexes follow the log SELECT lists: 0 ID, 1 TYPE_ID, 2 SCAN_LEVEL, 3 SCAN_DATE, 4
     * SCAN_DURATION, 5 SCANNED_ITEMS_COUNT, 6 CANCELED; reordering a SELECT breaks this mapping.
     * CANCELED reads as true for any nonzero value.
     */
    public BaseDatabase.RowMapper<ScanEvent> logMapper = new BaseDatabase.RowMapper<ScanEvent>() {
        @Override
        public ScanEvent read(Cursor cursor) {
            return new ScanEvent.Builder()
                    .setScanType(toScanType(cursor.getInt(1)))
                    .setScanDate(cursor.getLong(3))
                    .setId(cursor.getInt(0))
                    .setScanLevel(cursor.getInt(2))
                    .setScanDuration(cursor.getLong(4))
                    .setScannedItemsCount(cursor.getInt(5))
                    .setCanceled(cursor.getInt(6) != 0)
                    .build();
        }
    };
    /**
     * Column 0 is the literal 0 that the infiltration queries select in place of a row id, so the
     * real fields start at index 1 with LOG_ID, followed by PATH, THREAT_NAME, PACKAGE_NAME and
     * APP_NAME in constructor order.
     */
    public BaseDatabase.RowMapper<FoundInfiltration> infiltrationMapper = new BaseDatabase.RowMapper<FoundInfiltration>() {
        @Override
        public FoundInfiltration read(Cursor cursor) {
            FoundInfiltration result = new FoundInfiltration(
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5));
            result.setLogId(cursor.getInt(1));
            return result;
        }
    };

    @Override
    public String getDatabaseName() {
        return "scan_logs";
    }

    @Override
    public void onCreateTables() {
        // Runs the base setup first. Both statements stay null until this method compiles them,
        // and until then insert and insertInfiltration skip their writes.
        super.onCreateTables();
        insertLogStatement = compileStatementSafe("INSERT INTO logs ( TYPE_ID, SCAN_LEVEL, SCAN_DATE, SCAN_DURATION, SCANNED_ITEMS_COUNT, CANCELED) VALUES ( ?, ?, ?, ?, ?, ?)");
        insertInfiltrationStatement = compileStatementSafe("INSERT INTO found_infiltration ( LOG_ID, PATH, THREAT_NAME, PACKAGE_NAME, APP_NAME) VALUES ( ?, ?, ?, ?, ?)");
        selectLogsQuery = "SELECT   ID, TYPE_ID, SCAN_LEVEL, SCAN_DATE, SCAN_DURATION, SCANNED_ITEMS_COUNT, CANCELED FROM logs ORDER BY ID ASC";
        selectLogByIdQuery = "SELECT   ID, TYPE_ID, SCAN_LEVEL, SCAN_DATE, SCAN_DURATION, SCANNED_ITEMS_COUNT, CANCELED FROM logs WHERE ID = ?  ORDER BY ID ASC";
        // Infiltrations are ordered by LOG_ID ascending to match logs ordered by ID ascending,
        // which attachInfiltrations needs for its single merge pass.
        selectInfiltrationsQuery = "SELECT   0,  LOG_ID, PATH, THREAT_NAME, PACKAGE_NAME, APP_NAME FROM found_infiltration ORDER BY LOG_ID ASC";
        selectInfiltrationsByLogQuery = "SELECT   0,  LOG_ID, PATH, THREAT_NAME, PACKAGE_NAME, APP_NAME FROM found_infiltration WHERE LOG_ID = ?  ORDER BY LOG_ID ASC";
        // Takes two arguments in order, TYPE_ID and then the row limit, and returns the newest
        // rows first.
        selectLogsByTypeQuery="SELECT   ID, TYPE_ID, SCAN_LEVEL, SCAN_DATE, SCAN_DURATION, SCANNED_ITEMS_COUNT, CANCELED FROM logs WHERE TYPE_ID =?  ORDER BY ID DESC limit ?";

    }

    @Override
    public void onCreateSchema() {
        String createLogSchema = "CREATE TABLE logs( ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE_ID INTEGER NOT NULL, SCAN_LEVEL INTEGER NOT NULL, SCAN_DATE INTEGER NOT NULL, SCAN_DURATION INTEGER NOT NULL, SCANNED_ITEMS_COUNT INTEGER NOT NULL, CANCELED INTEGER NOT NULL)";
        this.executeSql(createLogSchema);
        // ON DELETE CASCADE ties infiltration rows to their log, so deleting a log can remove its
        // infiltrations when SQLite enforces foreign keys.
        String createInfiltrationSchema = "CREATE TABLE found_infiltration( LOG_ID INTEGER NOT NULL, PATH TEXT NOT NULL, THREAT_NAME TEXT, PACKAGE_NAME INTEGER, APP_NAME INTEGER, FOREIGN KEY(LOG_ID) REFERENCES logs(ID) ON DELETE CASCADE)";
        this.executeSql(createInfiltrationSchema);
    }

    @Override
    public List<ScanEvent> getAll() {
        return this.attachInfiltrations(this.queryList(this.selectLogsQuery, null, this.logMapper));
    }

    @Override
    public List<ScanEvent> getLimited(String[] args) {
        List<ScanEvent> list;
        // A null args array returns every log with its infiltrations attached; otherwise args feed
        // the by-type query and the rows are returned as mapped.
        if (args == null) {
            list = this.getAll();
        } else {
            list = this.queryList(this.selectLogsByTypeQuery, args, logMapper);
        }

        return list;
    }


    @Override
    public void insert(ScanEvent scanEvent) {
        // The log row and its infiltration rows commit together: an exception skips
        // markTransactionSuccessful, and endTransaction2 still runs in finally.
        startTransaction();
        try {
            if (insertLogStatement != null) {
                // clearBindings drops the previous scan's values. Bind indexes are 1-based and
                // follow the INSERT column list, so the order of these calls does not matter.
                insertLogStatement.clearBindings();
                bindNullableLong(insertLogStatement, 3, scanEvent.getTimestamp());
                bindNullableInt(insertLogStatement, 1, toScanTypeId(scanEvent.getScanTrigger()));
                bindNullableInt(insertLogStatement, 2, scanEvent.getDetectionCount());
                bindNullableLong(insertLogStatement, 4, scanEvent.getScanDuration());
                bindNullableInt(insertLogStatement, 5, scanEvent.getScanLevel());
                bindNullableBoolean(insertLogStatement, 6, scanEvent.isSuccessful());
                insertLogStatement.execute();
            }
            // The new row id is written back onto the event and used as LOG_ID for each of its
            // infiltrations.
            long rowId = getLastInsertRowId();
            scanEvent.setValue((int) rowId);
            for (FoundInfiltration infiltration : scanEvent.getItems()) {
                this.insertInfiltration(rowId, infiltration);
            }
            notifyDataChanged();
            markTransactionSuccessful();
        } finally {
            endTransaction2();
        }
    }

    @Override
    public void delete(ScanEvent scanEvent) {
        // Deletes by the id stored on the event, which insert sets from the new row id.
        deleteById(scanEvent.getValue());
    }

    public ScanEvent getById(int scanId) {
        // ID is the primary key, so at most one row comes back; when none does, a debug line is
        // logged and null is returned.
        List<ScanEvent> logs = queryList(selectLogByIdQuery, new String[]{String.valueOf(scanId)}, this.logMapper);
        logs = attachInfiltrationsToLog(logs, scanId);
        ScanEvent scanEvent = null;
        if (logs.size() == 1) {
            scanEvent = logs.get(0);
        } else {
            Logger2.logDebug(ScanLogDao.class, "${434}");
        }
        return scanEvent;
    }

    public final ScanEvent.ScanTrigger toScanType(int typeId) {
        // Example: 8 gives USB_SCAN. Id 1, and any id outside 2 to 10, falls through to ON_ACCESS.
        ScanEvent.ScanTrigger type = ScanEvent.ScanTrigger.ON_ACCESS;
        switch (typeId) {
            case 2:
                type = ScanEvent.ScanTrigger.ON_DEMAND;
                break;
            case 3:
                type = ScanEvent.ScanTrigger.ON_CHARGING;
                break;
            case 4:
                type = ScanEvent.ScanTrigger.SCHEDULED;
                break;
            case 5:
                type = ScanEvent.ScanTrigger.FAILED_ANOTHER_SCAN_IN_PROGRESS;
                break;
            case 6:
                type = ScanEvent.ScanTrigger.REMOTE_SCAN;
                break;
            case 7:
                type = ScanEvent.ScanTrigger.FIRST_SCAN;
                break;
            case 8:
                type = ScanEvent.ScanTrigger.USB_SCAN;
                break;
            case 9:
                type = ScanEvent.ScanTrigger.TV_BOOT_UP_SCAN;
                break;
            case 10:
                type = ScanEvent.ScanTrigger.EXTERNAL_MEDIA_SCAN;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Makes a single merge pass over two lists sorted ascending by log id. Example: logs 1, 2, 3
     * and infiltrations for 2, 2, 3. Log 1 gets none; log 2 takes both of its rows and stops when
     * id 3 appears; log 3 takes the last one, and the exhausted iterator ends the inner loop. This
     * relies on every infiltration's LOG_ID matching a listed log, since a row that matches none
     * is never consumed and holds back the rows after it.
     */
    public final List<ScanEvent> attachInfiltrations(List<ScanEvent> logs) {
        List<FoundInfiltration> infiltrations = queryList(selectInfiltrationsQuery, null, this.infiltrationMapper);

        Iterator<ScanEvent> logIterator = logs.iterator();

        Iterator<FoundInfiltration> iterator = infiltrations.iterator();

        if (iterator.hasNext()) {
            FoundInfiltration infiltration = iterator.next();
            while (logIterator.hasNext()) {
                ScanEvent log = logIterator.next();
                if (infiltration.getLogId() == log.getValue()) {
                    do {
                        log.addItem(infiltration);
                        if (iterator.hasNext()) {
                            infiltration = iterator.next();
                        } else {
                            break;
                        }
                    } while (infiltration.getLogId() == log.getValue());
                }
            }
        }

        return logs;
    }

    /**
     * The query already filters by scanId, so all returned rows belong to one log; they are added
     * to whichever list entry's value equals their LOG_ID.
     */
    public final List<ScanEvent> attachInfiltrationsToLog(List<ScanEvent> logs, int scanId) {
        int logId = scanId;
        List<FoundInfiltration> infiltrations = queryList(selectInfiltrationsByLogQuery, new String[]{String.valueOf(logId)}, infiltrationMapper);
        Iterator<FoundInfiltration> iterator = infiltrations.iterator();

        if (iterator.hasNext()) {
            FoundInfiltration infiltration = iterator.next();

            for (ScanEvent log : logs) {
                while (infiltration.getLogId() == log.getValue()) {
                    log.addItem(infiltration);
                    if (iterator.hasNext()) {
                        infiltration = iterator.next();
                    } else {
                        break;
                    }
                }
            }
        }

        return logs;
    }

    public final void insertInfiltration(long logId, FoundInfiltration infiltration) {
        // Skips the write when the statement was never compiled or the log id is not positive.
        if (insertInfiltrationStatement == null || logId <= 0) {
            return;
        }
        insertInfiltrationStatement.clearBindings();
        bindNullableLong(insertInfiltrationStatement, 1, logId);
        bindNullableString(insertInfiltrationStatement, 2, infiltration.getPath());
        bindNullableString(insertInfiltrationStatement, 3, infiltration.getThreatName());
        bindNullableString(insertInfiltrationStatement, 4, infiltration.getPackageName());
        bindNullableString(insertInfiltrationStatement, 5, infiltration.getAppName());

        insertInfiltrationStatement.execute();
    }

    public final int toScanTypeId(ScanEvent.ScanTrigger trigger) {
        // Inverse of toScanType: ON_ACCESS gives 1 and the other triggers give 2 to 10, so a value
        // written here reads back as the same trigger. An unlisted trigger stores 0, which reads
        // back as ON_ACCESS; a null trigger throws NullPointerException at the switch.
        int triggerId = 0;
        switch (trigger) {
            case SCHEDULED:
                triggerId = 4;
                break;

            case ON_ACCESS:
                triggerId = 1;
                break;

            case ON_DEMAND:
                triggerId = 2;
                break;

            case ON_CHARGING:
                triggerId = 3;
                break;

            case FAILED_ANOTHER_SCAN_IN_PROGRESS:
                triggerId = 5;
                break;

            case REMOTE_SCAN:
                triggerId = 6;
                break;

            case FIRST_SCAN:
                triggerId = 7;
                break;

            case USB_SCAN:
                triggerId = 8;
                break;

            case TV_BOOT_UP_SCAN:
                triggerId = 9;
                break;

            case EXTERNAL_MEDIA_SCAN:
                triggerId = 10;
                break;
            default:
                break;
        }

        return triggerId;
    }

}
