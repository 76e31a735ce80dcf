/*
 * Migrates entries from a legacy "antitheft_log" SQLite database into the newer antispam log.
 * onExecute opens the database through the lazily created static helper, checks that a "logs"
 * table exists, decodes each row's blob via parseLogEntry, deletes the legacy database file and
 * inserts the parsed entries through AntispamLogDao. The helper is a static field shared by every
 * instance, and onExecute closes and clears it in its finally block, so a later run builds a fresh
 * one.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanorix.commoncore.androidapi.ContactsProvider;

import java.util.ArrayList;
import java.util.List;

public class AntiTheftLogStore extends BaseOperation implements ComponentHolder2 {
    /**
     * Created on the first getDatabaseHelper call and reset to null at the end of onExecute.
     */
    public static SQLiteOpenHelper dbHelper;

    public final boolean tableExists(SQLiteDatabase db) {
        Cursor cursor = null;
        boolean out = false;
        try {
            // sqlite_master lists the schema, so a row with type table and name logs means the
            // table exists and moveToFirst returns true; any error is logged and the result stays
            // false.
            cursor = db.rawQuery(StringUtils.format(false, "SELECT * FROM sqlite_master WHERE type = \"table\" AND name =\"%s\"", "logs"), null);
            out = cursor.moveToFirst();
        } catch (Exception ex) {
            Logger2.logErrorValues(AntiTheftLogStore.class, "${338}", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return out;
    }

    /**
     * Fields are filled only when top-level field 0 equals 7; for any other value the new LogEntry
     * is returned with nothing set. Any exception inside the try, such as an enum ordinal out of
     * range, makes the result null so onExecute skips that row.
     */
    public final LogEntry parseLogEntry(ProtoReader reader) {
        LogEntry entry;
        entry = new LogEntry();
        // Read outside the try block, so anything this call throws is not turned into null here
        // but reaches onExecute's catch.
        ProtoReader callReader = reader.getMessage(1);
        try {
            if (reader.getInt(0) == 7) {
                // Stored integers are enum ordinals, e.g. 0 maps to the first Origin constant; an
                // ordinal at or beyond the array length throws and the whole entry becomes null.
                entry.setOrigin(LogCodes.Origin.values()[callReader.getInt(0)]);
                entry.setKind(LogCodes.Kind.values()[callReader.getInt(1)]);
                entry.setAction(LogCodes.Action.BLOCKED);//The action is always blocked
                entry.setName(callReader.getString(3));
                entry.setNumber(callReader.getString(4));
                entry.setMessage(callReader.getString(5));
                entry.setTime(callReader.getLong(6));
                entry.setDetail(callReader.getString(7));
                String number = entry.getNumberValue();
                String name = entry.getName();
                // Only when the stored name is blank and a number is present is the display name
                // looked up from contacts and written into the entry.
                if ((StringUtils.isBlank(name))
                        && (!StringUtils.isBlank(number))) {
                    ContactsProvider contactProvider = (ContactsProvider) getRegistryEntry(ContactsProvider.class);
                    name = contactProvider.findDisplayName(number);
                    entry.setName(name);
                }

            }
        } catch (Exception ex) {
            Logger2.logDebug(LogEntry.class, "${339}");
            entry = null;
        }
        return entry;
    }

    /**
     * Builds the helper on the application context on first use. onCreate and onUpgrade are empty,
     * so the helper never creates the logs table; whether it exists is decided by tableExists.
     */
    public final SQLiteOpenHelper getDatabaseHelper() {

        if (dbHelper == null) {
            Context context = ServiceLocator.getAppContext();
            dbHelper = new SQLiteOpenHelper(context, "antitheft_log", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase sqLiteDatabase) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

                }
            };
        }

        return dbHelper;
    }

    @Override
    public void onExecute() {
        SQLiteDatabase db;
        SQLiteOpenHelper helper = getDatabaseHelper();
        // Opened outside the try block, so a failure here is not caught by this method.
        db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            if (this.tableExists(db)) {
                // Newest rows first by descending id; column 1 holds the serialized entry.
                cursor = db.rawQuery("SELECT * FROM logs ORDER BY id DESC", null);
                List<LogEntry> list = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        ProtoReader reader = new ProtoReader(cursor.getBlob(1));
                        LogEntry entry = this.parseLogEntry(reader);
                        if (entry != null) {
                            list.add(entry);
                        }
                    } while (cursor.moveToNext());
                }
                // the old entries are read, the legacy database is dropped and they move to the new log
                ServiceLocator.getAppContext().deleteDatabase("antitheft_log");

                // One DAO is opened and each parsed entry is inserted in list order, which is
                // newest first.
                AntispamLogDao antispamLog = new AntispamLogDao();
                antispamLog.open();
                for (LogEntry entry2 : list) {
                    antispamLog.insert(entry2);
                }
            }
        } catch (Exception ex) {
            Logger2.logErrorValues(AntiTheftLogStore.class, "${337}", ex);
        } finally {
            // Closing and nulling the shared helper makes the next getDatabaseHelper call create a
            // new one.
            if (dbHelper != null) {
                dbHelper.close();
                dbHelper = null;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ComponentHolder getScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getDependency(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    /**
     * Returns the application context
     *
     * @return application context
     */
    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getBinding(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    public <T extends ObjectResolver> T getLazyDependency(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    /**
     * Used by parseLogEntry to obtain the ContactsProvider.
     */
    public <T extends ObjectResolver> T getRegistryEntry(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
