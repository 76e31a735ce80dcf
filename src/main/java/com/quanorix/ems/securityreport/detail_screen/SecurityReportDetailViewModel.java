/*
 * Turns the cached activity log into the filtered list shown on the security report detail screen,
 * plus a flag telling whether any filter is in effect. setFilterState stores the new filter and
 * subscribes to the manager's cached logs. Each emission runs updateItems, which filters by
 * category, drops hidden ids, maps entries to display items, filters by severity and posts both
 * results to LiveData. Every filter step reads the shared filterState field, and the subscription
 * is passed to cancelSubscription before it is replaced or the model is cleared.
 */
package com.quanorix.ems.securityreport.detail_screen;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ActivityLogDeleter;
import unnamed.ActivityLogEntry;
import unnamed.ActivityLogMapper3;
import unnamed.ActivityLogUtils;
import unnamed.LogEntry;
import unnamed.LogSeverity;
import unnamed.MainThreadScheduler;
import unnamed.MutableLiveValue;
import unnamed.RefreshableState;
import unnamed.ResourceHolder;

@HiltViewModel
 public class SecurityReportDetailViewModel extends ResourceHolder {
    public final MutableLiveValue<List<ActivityLogEntry>> items = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> filterActive = new MutableLiveValue<>();

    @NonNull
    public final ActivityLogManager activityLog;
    @NonNull
    public final ActivityLogDeleter settings;
    @NonNull
    public ActivityLogUtils filterState = ActivityLogUtils.newFilterState();
    /**
     * Null until setFilterState runs for the first time, and cancelSubscription tolerates that.
     */
    public RefreshableState subscription;

    @Inject
    public SecurityReportDetailViewModel(@NonNull ActivityLogManager activityLog, @NonNull ActivityLogDeleter settings) {
        this.activityLog = activityLog;
        this.settings = settings;
    }

    /**
     * Maps each entry one to one through ActivityLogMapper3 into a new list, keeping order; an
     * empty input gives an empty list.
     */
    public static List<ActivityLogEntry> toItems(List<LogEntry> items) {
        List<ActivityLogEntry> copy = new ArrayList<>();
        for (LogEntry logEntry : items) {
            copy.add(ActivityLogMapper3.createAnalyzer(logEntry));
        }
        return copy;
    }

    public final void cancelSubscription() {
        RefreshableState subscription = this.subscription;
        // refresh() is called only on a subscription that exists and whose isReady() is false;
        // otherwise nothing happens.
        if (subscription != null && !subscription.isReady()) {
            subscription.refresh();
        }
    }

    public final List<LogEntry> excludeHidden(@NonNull List<LogEntry> items) {
        // Hidden ids are removed only when the category set is non-empty; with no categories the
        // input list is returned as is.
        if (!filterState.getCategories().isEmpty()) {
            List<LogEntry> filtered = new ArrayList<>();
            Set<Integer> hiddenIds = filterState.getHiddenIds();
            for (LogEntry item : items) {
                if (!hiddenIds.contains(item.getNumberValue())) {
                    filtered.add(item);
                }
            }
            items = filtered;
        }
        return items;
    }

    @NonNull
    public final List<LogEntry> filterByGroup(@NonNull List<LogEntry> items) {
        // An empty category set means no category filter, so the same list comes back; otherwise
        // only entries whose type is in the set are kept.
        if (!filterState.getCategories().isEmpty()) {
            List<LogEntry> filtered = new ArrayList<>();
            Set<ActivityEvent> logTypes = filterState.getCategories();
            for (LogEntry item : items) {
                if (logTypes.contains(item.getType())) {
                    filtered.add(item);
                }
            }
            items = filtered;
        }
        return items;
    }

    public final List<ActivityLogEntry> filterByReportType(List<ActivityLogEntry> items){
        // Runs on mapped entries because severity is read from ActivityLogEntry, not LogEntry; an
        // empty set keeps everything.
        if (!filterState.getReportTypes().isEmpty()) {
            List<ActivityLogEntry> filtered = new ArrayList<>();
            Set<LogSeverity> reportTypes = filterState.getReportTypes();
            for (ActivityLogEntry item : items) {
                if (reportTypes.contains(item.getSeverity())) {
                    filtered.add(item);
                }
            }
            items = filtered;
        }
        return items;
    }

    public LiveData<List<ActivityLogEntry>> getItems() {
        return items;
    }

    /**
     * Updates the list of displayed logs based on changes to the data sets.
     *
     * @param logs Current list of logs.
     */
    @WorkerThread
    public final void updateItems(@NonNull List<LogEntry> logs) {
        // Read inside out: group filter, hidden-id removal, mapping, then severity filter.
        List<ActivityLogEntry> filtered = filterByReportType(toItems(excludeHidden(filterByGroup(logs))));
        // postValue may be called from any thread, which matches the WorkerThread annotation.
        items.postValue(filtered);
        filterActive.postValue(hasActiveFilter());
    }

    public void setFilterState(@NonNull ActivityLogUtils filterState) {
        // The previous subscription is handled before the field is overwritten, so the old
        // reference is not lost.
        cancelSubscription();
        this.filterState = filterState;
        subscription = activityLog.getCachedLogs()
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::updateItems);
    }

    public LiveData<Boolean> getFilterActive() {
        return filterActive;
    }

    @Override
    public void onCleared() {
        cancelSubscription();
        super.onCleared();
    }

    public final boolean hasActiveFilter() {
        // True when NO_ID reports deleted, or otherwise when any selected category does, and the
        // loop stops at the first true. With no categories only the NO_ID check counts.
        boolean active = settings.isLogDeleted(ActivityEvent.NO_ID);
        if (!active) {
            for (ActivityEvent type : filterState.getCategories()) {
                active = settings.isLogDeleted(type);
                if (active) {
                    break;
                }
            }
        }
        return active;
    }
}
