/*
 * Runs an antivirus scan as an RxJava Flowable source. subscribe opens a ScanSession and pulls
 * batches of ScanEntry from the FileSource until one comes back empty or the subscriber cancels.
 * It emits each non-empty batch together with the list entries built from the session's first
 * result for each scanned item. ScanProgressTracker is told when each fetch and each item begins
 * and ends. While the session reports isPaused, scanned applications and APK files are passed to
 * DnaSampleReporter by package name. The session is stopped in a finally block, so completion,
 * cancellation and errors all reach it.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quanorix.antiviruscore.scanner.impl.ScanSession;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class VirusScanner implements io.reactivex.rxjava3.core.FlowableOnSubscribe<VirusScanner.ScanResult2> {
    @NonNull
    public final ScanProgressTracker progress;
    public final PackageManager packageManager;
    public final FileSource fileSource;
    public ScanController2 scanner;
    public final ScanRequest settings;
    public final boolean includeUnchanged;
    public final DnaSampleReporter installedAppsTracker;

    public static class ScanResult2 {
        public final List<ScanEntry> items;
        public final List<ListEntry> results;

        public ScanResult2(List<ScanEntry> list, List<ListEntry> list2) {
            this.items = list;
            this.results = list2;
        }

        public List<ScanEntry> getItems() {
            return this.items;
        }

        public List<ListEntry> getResults() {
            return this.results;
        }
    }

    public VirusScanner(@NonNull ScanProgressTracker progress, PackageManager packageManager, DnaSampleReporter dnaSampleReporter, FileSource fileSource, ScanRequest scanRequest, boolean includeUnchanged) {
        this.progress = progress;
        this.packageManager = packageManager;
        this.installedAppsTracker = dnaSampleReporter;
        this.includeUnchanged = includeUnchanged;
        this.fileSource = fileSource;
        this.settings = scanRequest;
    }

    /**
     * Builds its own progress tracker, and a ResourceBatchProvider over the same request, instead
     * of taking a FileSource.
     */
    public VirusScanner(PackageManager packageManager, DnaSampleReporter dnaSampleReporter, ScanRequest scanRequest, boolean includeUnchanged) {
        this.progress = new ScanProgressTracker(0);
        this.packageManager = packageManager;
        this.installedAppsTracker = dnaSampleReporter;
        this.includeUnchanged = includeUnchanged;
        this.fileSource = new ResourceBatchProvider(scanRequest);
        this.settings = scanRequest;
    }

    public final void addFirstResult(List<ListEntry> list, ScanEntry scanEntry) {
        // Reads the session's results after the entry was handed to it. A null list adds nothing;
        // otherwise only the first result becomes a list entry.
        List<ResourceRef> results = this.scanner.getResults();
        if (results != null) {
            list.add(scanEntry.createAction(results.get(0)));
        }
    }

    public final List<ListEntry> scanItems(List<ScanEntry> list, ValueProvider<Boolean> valueProvider) {
        ArrayList<ListEntry> arrayList = new ArrayList<>();
        for (ScanEntry scanEntry : list) {
            // Cancellation is checked before each entry, so a cancelled subscriber stops the batch
            // midway and the returned list covers only the entries processed so far.
            if (valueProvider.get().booleanValue()) {
                break;
            }
            // With includeUnchanged false, only entries whose isSelected is false are processed.
            if (this.includeUnchanged || !scanEntry.isSelected()) {
                this.progress.beginItem(scanEntry.getPath());
                scanEntry.setListener(this.scanner);
                this.progress.endItem();
                addFirstResult(arrayList, scanEntry);
                recordPackage(scanEntry);
            }
        }
        return arrayList;
    }

    public final void startScanner() {
        // When the request reports isCancelled, the session uses type ON_SILENT instead of the
        // request's own type.
        ScanJob.ScanType scanType = this.settings.isCancelled() ? ScanJob.ScanType.ON_SILENT : this.settings.getType();
        ScanSession scanSession = new ScanSession(scanType.getValue());
        this.scanner = scanSession;
        scanSession.isAllowed(this.settings.getPolicy());
    }

    public final void stopScanner() {
        this.scanner.stop();
        this.scanner.start();
    }

    @Override
    public void subscribe(@NonNull io.reactivex.rxjava3.core.FlowableEmitter<ScanResult2> protectionOverlayFragment) {
        try {
            startScanner();
            while (true) {
                this.progress.beginFetch();
                List<ScanEntry> batch = this.fileSource.nextBatch();
                this.progress.endFetch();
                // An empty batch is not emitted; it ends the loop as the signal that the source is
                // exhausted.
                if (!batch.isEmpty()) {
                    protectionOverlayFragment.onNext(new ScanResult2(batch, scanItems(batch, protectionOverlayFragment::isCancelled)));
                }
                if (protectionOverlayFragment.isCancelled() || batch.isEmpty()) {
                    protectionOverlayFragment.onComplete();
                    break;
                }
            }
        } catch (Throwable th) {
            // Exceptions from fetching or scanning reach the subscriber through onError instead of
            // escaping subscribe.
            protectionOverlayFragment.onError(th);
        } finally {
            stopScanner();
        }
    }

    public final void recordPackage(ScanEntry scanEntry) {
        if (this.scanner.isPaused()) {
            if (scanEntry.getKind() == ScanEntry.Kind.APPLICATION) {
                this.installedAppsTracker.sendReport(scanEntry.getName());
            } else if (scanEntry.getPath().endsWith(".apk")) {
                PackageInfo packageArchiveInfo = this.packageManager.getPackageArchiveInfo(scanEntry.getPath(), 0);
                if (packageArchiveInfo != null) {
                    this.installedAppsTracker.sendReport(packageArchiveInfo.packageName);
                }
            }
        }
    }
}
