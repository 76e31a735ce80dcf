/*
 * Room entity that pairs a work spec id with an int system id. Because work_spec_id is the primary
 * key, there is at most one row per work spec.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * In the foreign key, 5 for onDelete and onUpdate is Room's CASCADE. Deleting the parent row
 * deletes this row, and changing the parent id updates work_spec_id to match.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
@Entity(foreignKeys = {@ForeignKey(childColumns = {"work_spec_id"}, entity = ItemContext.class, onDelete = 5, onUpdate = 5, parentColumns = {"id"})})
public class SystemIdInfo {
    @NonNull
    @ColumnInfo(name = "work_spec_id")
    @PrimaryKey
    public final String workSpecId;
    @ColumnInfo(name = "system_id")
    public final int systemId;

    public SystemIdInfo(@NonNull String str, int i) {
        this.workSpecId = str;
        this.systemId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        if (this.systemId != systemIdInfo.systemId) {
            return false;
        }
        // workSpecId is annotated non-null, so equals is called on it without a null check.
        return this.workSpecId.equals(systemIdInfo.workSpecId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For example, id "a" (hash 97) with system id 2 gives
        // 97 * 31 + 2 = 3009.
        return (this.workSpecId.hashCode() * 31) + this.systemId;
    }
}
