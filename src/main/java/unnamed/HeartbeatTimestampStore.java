/*
 * Stores a heartbeat timestamp as decimal text in the file hb.time under the storage files path.
 * The file's existence alone marks that a time has been recorded.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

import javax.inject.Inject;

/**
 * Heartbeat recorded time storage, kept in a file.
 */
public class HeartbeatTimestampStore implements HiltScreenComponent {
    @NonNull
    public final StoragePaths storage;

    @Inject
    public HeartbeatTimestampStore(@NonNull StoragePaths storage) {
        this.storage = storage;
    }

    public final File getTimeFile() {
        return new File(storage.getFilesPath(), "hb.time");
    }

    public boolean isTimeRecorded() {
        return getTimeFile().exists();
    }

    public void writeTime(long ts) {
        FileUtils3.writeText(getTimeFile(), String.valueOf(ts));
    }
}
