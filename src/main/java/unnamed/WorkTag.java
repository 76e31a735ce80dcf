/*
 * Room entity linking a tag to a work spec id; the pair is the primary key, so a spec can have
 * many tags but each tag only once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
@Entity(foreignKeys = {@ForeignKey(childColumns = {"work_spec_id"}, entity = ItemContext.class, onDelete = 5, onUpdate = 5, parentColumns = {"id"})}, indices = {@Index("work_spec_id")}, primaryKeys = {"tag", "work_spec_id"})
public class WorkTag {
    @NonNull
    @ColumnInfo(name = "tag")
    public final String tag;
    @NonNull
    @ColumnInfo(name = "work_spec_id")
    public final String workSpecId;

    public WorkTag(@NonNull String tag, @NonNull String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
