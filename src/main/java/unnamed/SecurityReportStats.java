/*
 * Room entity for the security_report_stats table, where each row holds one statistic value with
 * its event id, date and statistic group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "security_report_stats")
public class SecurityReportStats {

    /**
     * Room generates the id when a row is inserted with id 0. There is no setter, so Room writes
     * the public field directly.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "event_id")
    public int eventId;

    @ColumnInfo(name = "date")
    public long date;

    /**
     * Marked non-null, so the column is NOT NULL, and this field must be set before the row is
     * inserted.
     */
    @ColumnInfo(name = "statistic_group")
    @NonNull
    public ProductModule statisticGroup;

    @ColumnInfo(name = "value")
    public int value;

    public long getId() {
        return id;
    }

    public int getEventId() {
        return eventId;
    }

    public long getDate() {
        return date;
    }

    @NonNull
    public ProductModule getStatisticGroup() {
        return statisticGroup;
    }

    public int getValue() {
        return value;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStatisticGroup(@NonNull ProductModule statisticGroup) {
        this.statisticGroup = statisticGroup;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
