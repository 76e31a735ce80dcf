package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An app the adware detector has seen in the foreground: how often it was visible, and how long
 * ago it was last seen.
 */
@Entity(tableName = "app_removal_candidates")
public class AppRemovalCandidate {
    @PrimaryKey
    @NonNull
    public final String packageName;
    public final String appName;
    public final int visibleCount;
    public final int lastSeenMsAgo;

    public AppRemovalCandidate(@NonNull String packageName, String appName, int visibleCount, int lastSeenMsAgo) {
        this.packageName = packageName;
        this.appName = appName;
        this.visibleCount = visibleCount;
        this.lastSeenMsAgo = lastSeenMsAgo;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getLastSeenMsAgo() {
        return lastSeenMsAgo;
    }
}
