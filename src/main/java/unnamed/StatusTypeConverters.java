/*
 * Room type converters that store a ProductModule as its integer code and rebuild it with
 * ProductModule.fromCode when reading.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

public class StatusTypeConverters {

    @NonNull
    @TypeConverter
    public static ProductModule fromInt(int statusType) {
        return ProductModule.fromCode(statusType);
    }

    @NonNull
    @TypeConverter
    public static int toInt(@NonNull ProductModule statusType) {
        return statusType.getCode();
    }
}
