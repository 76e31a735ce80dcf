package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;
import androidx.work.Data;

/**
 * Internal data model class for storing progress data
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(foreignKeys = @ForeignKey(entity = Event.class,
        parentColumns = "id",
        childColumns = "work_spec_id",
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE))
public class WorkProgress {

    /**
     * The work spec id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "work_spec_id")
    public String workSpecId;

    /**
     * The progress of the worker.
     */
    @NonNull
    @ColumnInfo(name = "progress")
    public Data progressData;
}
