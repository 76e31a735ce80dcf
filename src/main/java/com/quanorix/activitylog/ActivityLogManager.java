/*
 * Singleton front end over the activity log database. It records single entries, folding a
 * repeated flagged entry into the previous row, and it also bulk-inserts lists, clears the table
 * and exposes an observable of all rows. Each write is an Rx job subscribed on the scheduler from
 * MainThreadScheduler.get(). Follow-up work runs in the job's completion callbacks: writing back
 * the row id, notifying the ActivityLogDeleter sink, or clearing it. lastEntry is the shared state
 * that lets record decide between an insert and a merge.
 */
package com.quanorix.activitylog;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityLogDeleter;
import unnamed.ActivityLogger;
import unnamed.LogEntry;
import unnamed.Logger;
import unnamed.MainThreadScheduler;
import unnamed.HiltScreenComponent;
import unnamed.ObservableValue;
import unnamed.TimeProvider;

@Singleton
public class ActivityLogManager implements HiltScreenComponent {
    public final ActivityLogDatabase database;
    @NonNull
    public final ActivityLogDeleter sink;
    /**
     * Most recent record inserted by record(); it stays null until the first insert. Neither
     * insertAll nor clear changes it.
     */
    public LogEntry lastEntry = null;

    /**
     * Created lazily by getCachedLogs and reused afterwards.
     */
    public ObservableValue<List<LogEntry>> cachedLogs;

    @NonNull
    public final TimeProvider clock;

    @Inject
    public ActivityLogManager(@NonNull TimeProvider clock,
                              @ApplicationContext Context context,
                              @NonNull ActivityLogDeleter sink) {
        this.clock = clock;
        this.database = ActivityLogDatabase.getInstance(context);
        this.sink = sink;
    }

    /**
     * The first call asks the DAO for observeAll and keeps the result, so later callers share the
     * same observable.
     */
    public ObservableValue<List<LogEntry>> getCachedLogs() {
        if (cachedLogs == null) {
            cachedLogs = database.getActivityLogDao().observeAll();
        }

        return cachedLogs;
    }

    /**
     * Insert all records provided in the list.
     *
     * @param logs list with records to insert
     */
    public void insertAll(List<LogEntry> logs) {
        // dispatchEvents runs only in doOnComplete, so the sink hears only about entries whose
        // insert completed.
        database.getActivityLogDao()
                .insertAll(logs)
                .subscribeOn(MainThreadScheduler.get())
                .doOnComplete(() -> onInserted(logs))
                .subscribe();
    }

    private void onInserted(List<LogEntry> logs) throws Throwable {
        dispatchEvents(logs);
    }

    /**
     * Insert new record into the local database, or add its value to the last
     * record when both are flagged and equal.
     *
     * @param record object with the record
     */
    public void record(LogEntry record) {
        // One clock reading serves as the record's date id and, on a merge, as the previous
        // entry's new date id.
        long datId = clock.getOffsetMillis();
        record.setDateId(datId);

        // Merge case, with equality as defined by LogEntry: a flagged last entry holding 2 and an
        // equal flagged record holding 3 leave one row holding 5. No second row is inserted.
        if (record.isFlag() && record.equals(lastEntry)) {
            lastEntry.setNumberValue(lastEntry.getNumberValue() + record.getNumberValue());
            lastEntry.setDateId(datId);
            // An update failure is logged through logError and then turned into completion by
            // onErrorComplete, so it never reaches subscribe.
            database.getActivityLogDao()
                    .update(lastEntry)
                    .subscribeOn(MainThreadScheduler.get())
                    .doOnError(err -> logError(err))
                    .onErrorComplete()
                    .subscribe();
        } else {
            // The generated row id is written back to the record once the insert finishes
            database.getActivityLogDao()
                    .insert(record)
                    .subscribeOn(MainThreadScheduler.get())
                    .subscribe(id -> assignId(record, id));

            // Set right away rather than in the insert callback, so the very next record call can
            // already merge into this entry.
            lastEntry = record;
        }
    }

    private void logError(Throwable err) throws Throwable {
        ActivityLogger.get()
                .forClass(ActivityLogManager.class)
                .withThrowable(err)
                .log("${978}");
    }

    /**
     * Stores the generated id on the entry, narrowing the Long to int with intValue.
     */
    public static void assignId(LogEntry entry, Long id) throws Throwable {
        entry.rowId = id.intValue();
    }

    /**
     * Removes all records stored in the local database.
     */
    public void clear() {
        // The sink's clearAllLogs runs only after deleteAll completes.
        database.getActivityLogDao()
                .deleteAll()
                .subscribeOn(MainThreadScheduler.get())
                .doOnComplete(sink::clearAllLogs)
                .subscribe();
    }

    /**
     * For each entry, in order, the sink gets the type and date id. It then receives all types in
     * one list that keeps duplicates. An empty list produces no per-entry calls and an empty type
     * list.
     */
    public final void dispatchEvents(List<LogEntry> logs) {
        List<ActivityEvent> types = new ArrayList<>(logs.size());
        for (LogEntry entry : logs) {
            types.add(entry.getType());
            sink.notifyLogDeleted(entry.getType(), entry.getDateId());
        }

        sink.addDeletedLogs(types);
    }
}
