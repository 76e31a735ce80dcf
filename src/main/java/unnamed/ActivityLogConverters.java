/*
 * Room type converters that store an ActivityEvent as its integer code and rebuild it from that
 * code through ActivityEvent.fromCode.
 */
package unnamed;

import androidx.room.TypeConverter;

import com.quanorix.activitylog.ActivityEvent;

public class ActivityLogConverters {
    @TypeConverter
    public static ActivityEvent fromInt(int code) {
        return ActivityEvent.fromCode(code);
    }

    @TypeConverter
    public static int toInt(ActivityEvent activityEvent) {
        return activityEvent.getCode();
    }
}
