/*
 * Room DAO for the Preference table; insert replaces a conflicting row (strategy 1 is REPLACE),
 * and getLongValue returns null when no row has the key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface PreferenceDao {
    @Insert(onConflict = 1)
    void insert(@NonNull PreferenceEntity preferenceEntity);

    @Query("SELECT long_value FROM Preference where `key`=:key")
    @Nullable
    Long getLongValue(@NonNull String str);
}
