/*
 * Room entity that links a name to a work spec id. The composite primary key makes each name and
 * id pair unique. The foreign key to ItemContext's id cascades, so deleting or changing the parent
 * row deletes or updates its names. The index on work_spec_id supports lookups by spec.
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
        primaryKeys = {"name", "work_spec_id"},
        foreignKeys = @ForeignKey(
                entity = ItemContext.class,
                parentColumns = "id",
                childColumns = "work_spec_id",
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE),
        indices = {@Index(value = "work_spec_id")}
)
public class WorkName {

    /**
     * Name of the entity.
     */
    @NonNull
    @ColumnInfo(name = "name")
    public final String name;

    /**
     * WorkSpec id
     */
    @NonNull
    @ColumnInfo(name = "work_spec_id")
    public final String workSpecId;

    public WorkName(@NonNull String name, @NonNull String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
