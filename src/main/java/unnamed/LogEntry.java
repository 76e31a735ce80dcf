/*
 * Stores one activity-log record as a row of the Room table logs, with the ActivityEvent type
 * converted by ActivityLogConverters and flag kept only in memory because Room ignores it. Setters
 * return the entry so calls can be chained, string getters turn null into an empty string, and
 * equals and hashCode compare type, both strings and the number value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.quanorix.activitylog.ActivityEvent;

@Entity(tableName = "logs")
@TypeConverters(ActivityLogConverters.class)
public class LogEntry implements gg3 {

    @PrimaryKey
    @ColumnInfo(name = "ID")
    public Integer rowId;

    @ColumnInfo(name = "DATE_ID")
    public Long dateId;

    @NonNull
    @ColumnInfo(name = "TYPE_ID")
    public ActivityEvent type;

    @ColumnInfo(name = "NUMBER_VALUE")
    public int numberValue;

    @ColumnInfo(name = "STRING_VALUE")
    public String stringValue;

    @ColumnInfo(name = "STRING_VALUE2")
    public String stringValue2;

    @Ignore
    public boolean flag;

    @Override
    public int getRowId() {
        // Unboxes rowId, so this throws NullPointerException while no ID has been assigned;
        // getDateId behaves the same way for dateId.
        return rowId;
    }

    @Override
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public LogEntry() {
        this(ActivityEvent.NO_ID);
    }

    public LogEntry(@NonNull ActivityEvent type) {
        this.type = type;
    }

    public ActivityEvent getType() {
        return type;
    }

    public int getNumberValue() {
        return numberValue;
    }

    @NonNull
    public String getStringValue() {
        return StringUtils.nullToEmpty(stringValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LogEntry) {
            LogEntry logEntry = (LogEntry) obj;
            // A stored null string counts as equal to an empty one here, and the number values are
            // skipped whenever this entry's flag is set. Only the receiver's flag is read, so when
            // just one entry is flagged the result depends on which entry is the receiver.
            return getType().equals(logEntry.getType())
                    && getStringValue().equals(logEntry.getStringValue())
                    && getStringValue2().equals(logEntry.getStringValue2())
                    && (getNumberValue() == logEntry.getNumberValue()
                    || isFlag());
        }
        return false;
    }

    @NonNull
    public String getStringValue2() {
        return StringUtils.nullToEmpty(stringValue2);
    }

    public long getDateId() {
        return dateId;
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public int hashCode() {
        // Plain int sum of the parts, which wraps around on overflow.
        return type.getCode()
                + getStringValue().hashCode()
                + getStringValue2().hashCode()
                + getNumberValue();
    }

    public LogEntry setNumberValue(int numberValue) {
        this.numberValue = numberValue;
        return this;
    }

    public LogEntry setStringValue(String stringValue) {
        this.stringValue = stringValue;
        return this;
    }

    public LogEntry setStringValue2(String stringValue2) {
        this.stringValue2 = stringValue2;
        return this;
    }

    public LogEntry setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public LogEntry setDateId(Long dateId) {
        this.dateId = dateId;
        return this;
    }

    @Ignore
    public static final LogEntry EMPTY = new LogEntry(ActivityEvent.NO_ID);
}
