/*
 * Row holding one statistic value per event id and group, with each field mapped to a named column
 * through Room's ColumnInfo.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class StatisticEntry {
    @ColumnInfo(name = "event_id")
    public int eventId;

    @ColumnInfo(name = "statistic_group")
    public ProductModule statisticGroup;

    @ColumnInfo(name = "value")
    public int value;

    /**
     * Lets Room build an empty instance and fill it through the setters or public fields.
     */
    public StatisticEntry() {
    }

    /**
     * Parameter order is group, event id, value, which differs from the field order.
     */
    public StatisticEntry(ProductModule statisticGroup, int eventId, int value) {
        this.statisticGroup = statisticGroup;
        this.eventId = eventId;
        this.value = value;
    }

    public int getEventId() {
        return eventId;
    }

    public ProductModule getStatisticGroup() {
        return statisticGroup;
    }

    public int getValue() {
        return value;
    }

    public void setEventId(int pEventId) {
        eventId = pEventId;
    }

    public void setStatisticGroup(@NonNull ProductModule pStatisticGroup) {
        statisticGroup = pStatisticGroup;
    }

    public void setValue(int pValue) {
        this.value = pValue;
    }
}
