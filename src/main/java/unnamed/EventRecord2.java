package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class EventRecord2 {

    @PrimaryKey(autoGenerate = true)
    public int primaryKey;

    @NonNull
    @ColumnInfo(name = "event_id")
    public String eventId;

    @NonNull
    @ColumnInfo(name = "record")
    public long record;

    @Nullable
    @ColumnInfo(name = "parameter")
    public String parameter;

    public int getKey() {
        return primaryKey;
    }

    public String getEventId() {
        return eventId;
    }

    public long getRecord() {
        return record;
    }

    public String getParameter() {
        return parameter;
    }

    public void setKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setEventId(@NonNull String eventId) {
        this.eventId = eventId;
    }

    public void setRecord(@NonNull long record) {
        this.record = record;
    }

    public void setParameter(@Nullable String parameter) {
        this.parameter = parameter;
    }

    @Ignore
    public EventRecord2(String eventId, long record) {
        // Passes a null parameter to the three-argument constructor, whose argument order is id,
        // parameter, record.
        this(eventId, null, record);
    }

    @Ignore
    public EventRecord2(String eventId, String parameter, long record) {
        this.eventId = eventId;
        this.record = record;
        this.parameter = parameter;
    }

    public EventRecord2() {

    }
}
