/*
 * Periodically measures app storage and reports oversized folders to analytics. onPeriodicCheck
 * launches two background operations over the roots given by StoragePaths'
 * getExternalFilesDir(null) and dataDirPath() once the stored last-check time is more than
 * 259200000 ms (72 hours) old. Results reach the handlers only through the listeners that
 * initialize wires. Each handler acts only on result code -3, passing the CounterSnapshot to a
 * check that compares the total and each per-path count against fixed thresholds and sends one
 * analytics event per reported path.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppStorageMonitor extends BaseComponent2 {
    /**
     * Both operations are built once, at construction, from the same two StoragePaths roots.
     */
    public BaseOperation storageSizeCheck = new AppStorageSizeCalculator(ServiceLocator.getComponent(StoragePaths.class).getExternalFilesDir(null), ServiceLocator.getComponent(StoragePaths.class).dataDirPath());
    public BaseOperation fileCountCheck = new FolderSizeScanner(ServiceLocator.getComponent(StoragePaths.class).getExternalFilesDir(null), ServiceLocator.getComponent(StoragePaths.class).dataDirPath());

    private void onStorageSizeResult(int i, Object obj) {
        if (i == -3) {
            checkStorageSize((CounterSnapshot) obj);
        }
        // The last-check time is stamped whatever the result code, and only here; the file-count
        // result never touches it, so until the size operation reports back onPeriodicCheck still
        // sees the old time.
        ItemStoreUtils.set(SettingKeys2.LAST_APP_SIZE_CHECK, System.currentTimeMillis());
    }

    private void onFileCountResult(int i, Object obj) {
        if (i == -3) {
            checkFileCount((CounterSnapshot) obj);
        }
    }

    public final void checkStorageSize(CounterSnapshot counterSnapshot) {
        // Per-path counts are inspected only when the total reaches 104857600 (100 × 1024 × 1024);
        // each path must then strictly exceed 10485760, a tenth of that.
        if (counterSnapshot.getTotal() >= 104857600) {
            List<String> arrayList = new ArrayList<>();
            // A path is skipped when an already reported path starts with it, so a parent met
            // after its child is not reported again; a parent met first does not suppress the
            // child, since the test looks only at earlier entries. Example: reporting "/d/cache"
            // and then meeting "/d" skips "/d".
            for (String str : counterSnapshot.getCounts().keySet()) {
                Long l = (Long) counterSnapshot.getCounts().get(str);
                if (l != null && l.longValue() > 10485760) {
                    boolean z = false;
                    Iterator<String> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().startsWith(str)) {
                            z = true;
                            break;
                        }
                    }
                    if (!z) {
                        arrayList.add(str);
                        reportStorageSizeTooBig(str, l);
                    }
                }
            }
        }
    }

    public final void checkFileCount(CounterSnapshot appStorageFileCount) {
        // Same scheme as checkStorageSize applied to file counts: a total of at least 1000, and
        // each reported path holding more than 1000.
        if (appStorageFileCount.getTotal() >= 1000) {
            List<String> arrayList = new ArrayList<>();
            for (String str : appStorageFileCount.getCounts().keySet()) {
                Long l = (Long) appStorageFileCount.getCounts().get(str);
                if (l != null && l.longValue() > 1000) {
                    boolean z = false;
                    Iterator<String> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().startsWith(str)) {
                            z = true;
                            break;
                        }
                    }
                    if (!z) {
                        arrayList.add(str);
                        reportTooManyFiles(str, l);
                    }
                }
            }
        }
    }

    public final void reportStorageSizeTooBig(String str, Long l) {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("path", str));
        list.add(new KeyValue("size", l));
        getComponent(AnalyticsLogger.class).trackWithResults(AnalyticsEventType.APP_STORAGE_SIZE_TOO_BIG, list);
    }

    public final void reportTooManyFiles(String str, long j) {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("path", str));
        list.add(new KeyValue("File count: ", Long.valueOf(j)));
        getComponent(AnalyticsLogger.class).trackWithResults(AnalyticsEventType.TOO_MANY_FILES_IN_APP_STORAGE, list);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Results reach onStorageSizeResult and onFileCountResult only through these listeners, so
        // this must run before the operations report back.
        this.storageSizeCheck.setResultListenerPair((i, o) -> onStorageSizeResult(i, o));
        this.fileCountCheck.setResultListenerPair((i, o) -> onFileCountResult(i, o));
    }

    @Override
    @Handler(declaredIn = EventType.class, key = "${1486}")
    public void onPeriodicCheck() {
        long longValue = ItemStoreUtils.get(SettingKeys2.LAST_APP_SIZE_CHECK).longValue();
        // The comparison is strict, so a gap of exactly 259200000 ms does not yet trigger; both
        // operations are then launched together.
        if (System.currentTimeMillis() - longValue > 259200000L) {
            OperationLauncher.launch(this.storageSizeCheck);
            OperationLauncher.launch(this.fileCountCheck);
        }
    }
}
