/*
 * Stores call and SMS log entries in a SQLite table named logs and maps each row to a DeviceItem
 * by column position. DatabaseTable calls the overridden hooks to create the schema, compile
 * statements and upgrade older versions. onCreateTables must run before insert: until then
 * insertStatement is null, and insert does nothing. Both read queries return the newest entries
 * first, ordered by LOG_DATE.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

// DAO for log entries.
public class AntispamLogDao extends DatabaseTable<DeviceItem>{

    public SQLiteStatement insertStatement;

    public String selectAllQuery;

    public String selectLimitedQuery;


    public BaseDatabase.RowMapper<DeviceItem> cursorMapper = cursor -> {
        return mapCursor(cursor);
    };


    /**
     * Column indexes follow the column order of both SELECT queries. TYPE_ID and DIRECTION_ID hold
     * enum ordinals, so reordering those enum constants changes the meaning of stored rows. An
     * out-of-range ordinal throws ArrayIndexOutOfBoundsException.
     */
    public static DeviceItem mapCursor(Cursor cursor){
        DeviceItem entry = new DeviceItem();

        entry.setRowId(cursor.getInt(0));
        entry.setType(CallEvents.CallType.values()[cursor.getInt(1)]);
        entry.setDirection(CallEvents.EventDirection.values()[cursor.getInt(2)]);
        entry.setName(cursor.getString(3));
        entry.setNumber(cursor.getString(4));
        entry.setSmsContent(cursor.getString(5));
        entry.setDateId(cursor.getLong(6));
        entry.setRuleUuid(cursor.getString(7));
        // A stored 0 reads as UNDEFINED and any other value as BLOCKED, matching insert, which
        // writes 0 only for UNDEFINED.
        entry.setState(cursor.getInt(8) == 0 ? CallEvents.BlockState.UNDEFINED : CallEvents.BlockState.BLOCKED);
        return entry;
    }

    @Override
    public void onCreateSchema(){
        executeSql("CREATE TABLE logs( ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE_ID INTEGER NOT NULL, DIRECTION_ID INTEGER NOT NULL, NAME TEXT, NUMBER TEXT, SMS_CONTENT TEXT, LOG_DATE INTEGER NOT NULL, RULE_UUID TEXT NOT NULL, STATE INTEGER NOT NULL)");
    }

    @Override
    public void onCreateTables(){
        super.onCreateTables();
        insertStatement=compileStatementSafe("INSERT INTO logs ( TYPE_ID, DIRECTION_ID, NAME, NUMBER, SMS_CONTENT, LOG_DATE, RULE_UUID, STATE)VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)");
        selectAllQuery="SELECT ID, TYPE_ID, DIRECTION_ID, NAME, NUMBER, SMS_CONTENT, LOG_DATE, RULE_UUID, STATE FROM logs ORDER BY LOG_DATE DESC";
        selectLimitedQuery="SELECT ID, TYPE_ID, DIRECTION_ID, NAME, NUMBER, SMS_CONTENT, LOG_DATE, RULE_UUID, STATE FROM logs ORDER BY LOG_DATE DESC LIMIT ?";
    }

    @Override
    public int getVersion(){
        return 2;
    }

    @Override
    public void delete(DeviceItem entry){
        deleteById(entry.getRowId());
    }

    @Override
    public String getDatabaseName(){
        return "antispam_log";
    }

    @Override
    public List<DeviceItem> getAll(){
        return queryList(selectAllQuery,null,cursorMapper);
    }

    @Override
    public List<DeviceItem> getLimited(String[] selectionArgs){
       // A null argument array falls back to the full list. Otherwise its single value fills LIMIT
       // ?, so {"20"} returns the 20 newest entries.
       return selectionArgs==null?getAll():queryList(selectLimitedQuery,selectionArgs,cursorMapper);
    }

    @Override
    public void onUpgradeSchema(int oldVersion, int newVersion){
        super.onUpgradeSchema(oldVersion,newVersion);
        if (oldVersion<2){
            // SQLite needs a default to add a NOT NULL column to an existing table. Rows kept from
            // version 1 get 1 and are read back as BLOCKED.
            executeSql("ALTER TABLE logs ADD STATE INTEGER NOT NULL DEFAULT 1");
        }
    }

    @Override
    public void insert(DeviceItem entry){
        if (this.insertStatement != null) {
            // The compiled statement is reused by every insert, so bindings from the previous call
            // are cleared first.
            this.insertStatement.clearBindings();
            bindNullableEnum(this.insertStatement, 1, entry.getType());
            bindNullableEnum(this.insertStatement, 2, entry.getDirection());
            bindNullableString(this.insertStatement, 3, entry.getName());
            bindNullableString(this.insertStatement, 4, entry.getNumber());
            bindNullableString(this.insertStatement, 5, entry.getSmsContent());
            bindNullableLong(this.insertStatement, 6, entry.getDateId());
            bindNullableString(this.insertStatement, 7, entry.getRuleUuid());
            // Every state other than UNDEFINED is stored as 1, so distinct non-undefined states
            // are not kept apart.
            bindNullableInt(this.insertStatement, 8, !entry.getState().equals(CallEvents.BlockState.UNDEFINED) ? 1 : 0);
            this.insertStatement.executeInsert();
            invalidateCache();
        }
    }
}
