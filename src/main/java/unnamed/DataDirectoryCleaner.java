/*
 * Watches the Downloads directory on each storage drive through a FileChangeMonitor that ignores
 * paths matching this app's data directory. The monitor is created on the first downloader.get(),
 * which also sets initialized. onPreDownload rebuilds watchers only after that has happened.
 * onPostDownload forces a rebuild first if the monitor was never created, then starts the
 * watchers.
 */
package unnamed;

import dagger.Lazy;
import android.os.Environment;

import androidx.annotation.WorkerThread;

import com.quanorix.antiviruscore.androidapi.FileChangeMonitor;

import java.util.regex.Pattern;

public class DataDirectoryCleaner {

    /**
     * Matches a full path ending in /data/ followed by the package name. It is evaluated at class
     * load, so ServiceLocator must already have a context then.
     */
    public static final Pattern DATA_PATH_PATTERN =
                    Pattern.compile(".*/data/" + ServiceLocator.getAppContext().getPackageName());

    public final StorageVolumeLocator locator;
    public final Lazy<FileChangeMonitor> downloader =
        dagger.internal.DoubleCheck.lazy(this::createDownloader);
    public boolean initialized = false;

    public DataDirectoryCleaner(final StorageVolumeLocator locator) {
        this.locator = locator;
    }

    public final FileChangeMonitor createDownloader() {
        FileChangeMonitor fileChangeMonitor =
                new FileChangeMonitor(path -> isOutsideDataPath(path), ScanActions.stringSettingOne);
        initialized = true;
        return fileChangeMonitor;
    }

    public int getDownloadCount() {
        // Reports 0 without creating the monitor if it was never built.
        return initialized ? downloader.get().getWatcherCount() : 0;
    }

    public final boolean matchesDataPath(String path) {
        return DATA_PATH_PATTERN.matcher(path).matches();
    }

    @WorkerThread
    public void onPreDownload() {
        if (initialized) {
            cleanDownloads();
        }
    }

    public final void cleanDownloads() {
        downloader.get().rebuildWatchers(locator.getStorageDrives(),
                Environment.DIRECTORY_DOWNLOADS);
    }

    public final boolean isOutsideDataPath(String path) {
        return !matchesDataPath(path);
    }

    @WorkerThread
    public void onPostDownload() {
        if (!initialized) {
            cleanDownloads();
        }
        downloader.get().startWatchers();
    }

    public void stopDownloader() {
        downloader.get().stopWatchers();
    }
}
