/*
 * Loads raw log entries from the activity log manager, converts them to display entries off the
 * main thread, then sorts, filters and trims them before posting them to a LiveData. loadLiveItems
 * subscribes to the cached logs once; every emission stores the raw list in items and converts it
 * again. setFilters and limitItems change the state that applyFilters reads: setFilters
 * reprocesses the stored list at once, while a new limit from limitItems shows only after the next
 * emission if liveItems already existed. The subscription kept in disposables is cleared in
 * onCleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.activitylog.ActivityLogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class ActivityLogViewModel extends BaseComponentActivity {

    /**
     * Both filters start as EMPTY; applyFilters skips filtering entirely unless at least one of
     * them reports an enabled rule.
     */
    public RuleSet primaryFilter = RuleSet.EMPTY;
    public RuleSet secondaryFilter = RuleSet.EMPTY;

    public SortOrder sortOrder = SortOrder.NEWEST;

    public final DisposableGroup disposables = new DisposableGroup();

    public MutableLiveValue<List<ActivityLogEntry>> liveItems;

    @NonNull
    public final ActivityLogManager activityLog;

    /**
     * -1 means no limit; zero or more caps the length of the list that applyFilters returns.
     */
    public int maxCount = -1;
    /**
     * Last non-null raw list received, kept so setFilters can reapply new settings without
     * fetching again.
     */
    public List<LogEntry> items = new ArrayList<>();

    public ActivityLogViewModel() {
        activityLog = resolveAppComponent(ActivityLogManager.class);
    }

    /**
     * Runs on the background scheduler: maps every raw entry in order, then hands the sorted,
     * filtered and trimmed list to the Single's callback.
     */
    private void convertAndEmit(List<LogEntry> secLogs, final ResultCallback6<List<ActivityLogEntry>> callback) throws Throwable {
        final List<ActivityLogEntry> converted = new LinkedList<>();
        for (LogEntry entry : secLogs) {
            converted.add(ActivityLogMapper3.map(entry));
        }

        callback.onSuccess(applyFilters(converted));
    }

    private void updateItems(List<LogEntry> secLogs) throws Throwable {
        setItems(secLogs);
        observeItems(secLogs);
    }

    /**
     * Keeps an item only when both rule sets allow it, and preserves the incoming order.
     */
    public static List<ActivityLogEntry> filterItems(List<ActivityLogEntry> items, RuleSet primaryFilter, RuleSet secondaryFilter) {
        final List<ActivityLogEntry> filtered = new LinkedList<>();
        for (ActivityLogEntry item : items) {
            if (primaryFilter.allAllowed(item) && secondaryFilter.allAllowed(item)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Copies the list so the caller's list is untouched; OLDEST reverses the incoming order and
     * any other order keeps it as is.
     */
    public static List<ActivityLogEntry> sortItems(List<ActivityLogEntry> items, SortOrder sortOrder) {
        List<ActivityLogEntry> sorted = new LinkedList<>(items);
        if (sortOrder == SortOrder.OLDEST) {
            Collections.reverse(sorted);
        }
        return sorted;
    }

    /**
     * Each call starts a new conversion. On success the list is posted to liveItems, so
     * loadLiveItems must have run first; errors are only logged.
     */
    public final void observeItems(List<LogEntry> items) {
        createLoadObservable(items).subscribe(new SingleObserver<List<ActivityLogEntry>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable ms) {

            }
            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull List<ActivityLogEntry> items) {
                liveItems.postValue(items);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                ActivityLogger.getInstance()
                        .forClass(getClass())
                        .withError(e)
                        .log("${475}");
            }
        });
    }

    /**
     * Conversion is scheduled on a non-blocking background scheduler and the result is delivered
     * on the main thread.
     */
    public final Single<List<ActivityLogEntry>> createLoadObservable(final List<LogEntry> secLogs) {
        return Single.create(
                callback -> convertAndEmit(secLogs, callback))
                .subscribeOn(AnyThreadNonblockingScheduler.get())
                .observeOn(MainThreadSchedulers.getMainScheduler());
    }

    public void clearLog() {
        getActivityLog().clear();
    }

    public void deleteItem(@Nullable LogEntry item) {
        if (item != null) {
            List<LogEntry> singeltonList = Collections.singletonList(item);
            getActivityLog().insertAll(singeltonList);
        }
    }

    public void trackViewed() {
        Analytics.newScreenEvent().send(ActivityLogEvent.ACTIVITY_LOG_VIEWED);
    }

    /**
     * Sort first, then filter, then trim. Example: 10 entries e0 to e9, OLDEST order, no enabled
     * filters, maxCount 3: reversal gives e9 to e0 and the trim keeps e9, e8, e7, the last three
     * of the input.
     */
    public final List<ActivityLogEntry> applyFilters(List<ActivityLogEntry> items) {
        List<ActivityLogEntry> result = sortItems(items, sortOrder);

        if (primaryFilter.hasEnabled() || secondaryFilter.hasEnabled()) {
            result = filterItems(result, primaryFilter, secondaryFilter);
        }

        if (maxCount > -1 && result.size() > maxCount) {
            // subList is a view backed by the sorted copy, not a separate list.
            result = result.subList(0, maxCount);
        }

        return result;
    }

    @NonNull
    public final ActivityLogManager getActivityLog() {
        return activityLog;
    }

    public LiveData<List<ActivityLogEntry>> loadLiveItems() {
        // Created lazily, so only the first call subscribes to the cached logs; later calls return
        // the same LiveData.
        if (liveItems == null) {
            liveItems = new MutableLiveValue<>();
            RefreshableState ms  =  getActivityLog().getCachedLogs().subscribe(secLogs -> updateItems(secLogs));
            disposables.add(ms);
        }

        return liveItems;
    }


    public LiveData<List<ActivityLogEntry>> limitItems(int maxItems) {
        this.maxCount = maxItems;
        return loadLiveItems();
    }

    /**
     * A null list is ignored and items keeps the previous list.
     */
    public final void setItems(List<LogEntry> items) {
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * Replaces all three settings together, then reconverts the last stored raw list with them.
     */
    public void setFilters(RuleSet primaryFilter, RuleSet secondaryFilter, SortOrder sortOrder) {
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
        this.sortOrder = sortOrder;

        observeItems(items);
    }

    @Override
    public void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
