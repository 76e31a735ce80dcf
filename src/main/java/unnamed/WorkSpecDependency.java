/*
 * Room entity that pairs a work_spec_id with a prerequisite_id, and both are ids of Event rows.
 * The composite primary key allows each pair only once. Both columns reference Event.id with
 * cascade, so deleting or changing either event's id removes or updates the pair. Each column has
 * its own index, for lookups from either side.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(
        primaryKeys = {"work_spec_id", "prerequisite_id"},
        foreignKeys = {
                @ForeignKey(
                        entity = Event.class,
                        parentColumns = "id",
                        childColumns = "work_spec_id",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE),
                @ForeignKey(
                        entity = Event.class,
                        parentColumns = "id",
                        childColumns = "prerequisite_id",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)
        },
        indices = {
                @Index(value = {"work_spec_id"}),
                @Index(value = {"prerequisite_id"})
        })
public class WorkSpecDependency {
    @ColumnInfo(name = "work_spec_id")
    @NonNull
    public final String workSpecId;

    @ColumnInfo(name = "prerequisite_id")
    @NonNull
    public final String prerequisiteId;

    // Both ids must be non-null and must already exist in Event's id column, or the insert
    // violates a foreign key.
    public WorkSpecDependency(@NonNull String workSpecId, @NonNull String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
