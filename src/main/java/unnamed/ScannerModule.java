/*
 * Counts occurrences of one event id in a CountRecordDao as timestamped records with no parameter,
 * and reports them through the abstract sendCountEvent and sendHealthEvent. startWithParams hands
 * checkAndFlush to LegacyBinder as a task. Each run records the event, and a health event is sent
 * once threshold records fall within period. flush sends a count event and deletes the records.
 * setCounter must come first, since every count goes through counter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ScannerModule extends ScanResultBase {
    public CountRecordDao counter;
    public DispatchingTask logger = new DispatchingTask(getClass());
    public KeyValue[] params;
    public long period;
    public int threshold;

    public abstract void sendCountEvent(List<KeyValue> list);

    public abstract void sendHealthEvent(List<KeyValue> list);

    public ScannerModule(ModuleKey moduleKey, int i, long j) {
        super(moduleKey);
        threshold = i;
        period = j;
    }

    private void checkPeriod(long j) {
        int count = getCount();
        // The count > 0 condition keeps a threshold of zero or less from flushing an empty store.
        if (count >= threshold && count > 0 && j - getLastEventTime() > period) {
            flush();
        }
    }

    public void reschedule() {
        scheduleCheck();
    }

    public void scheduleCheck() {
        LegacyTimestampProvider legacyTimestampProvider = getComponentProvider().findComponent(LegacyTimestampProvider.class);
        // The timestamp is read when the check is scheduled, not when the task runs, so
        // checkPeriod judges age against that moment.
        long timestamp = legacyTimestampProvider.getTimestamp();
        getComponentProvider().findComponent(LegacyBinder.class).bindValue(logger, new DispatchingTask.Task().setRunnable(() -> {
            checkPeriod(timestamp);
        }));
    }

    public final void clearCount() {
        counter.deleteNullParameterRecords(getEventId());
    }

    public void setCounter(CountRecordDao countRecordDao) {
        counter = countRecordDao;
    }

    public void flush() {
        sendCountEvent(buildCountParams());
        clearCount();
    }

    public void startDefault() {
        startWithParams(null);
    }

    public void startWithParams(KeyValue... keyValueArr) {
        params = keyValueArr;
        getComponentProvider().findComponent(LegacyBinder.class).bindValue(logger, new DispatchingTask.Task().setRunnable(this::checkAndFlush));
    }

    public final boolean isThresholdReached() {
        return counter.countNullParameter(getEventId()) >= threshold;
    }

    public String formatDuration(long j) {
        String str = "";
        // Zero or negative durations give an empty string, and seconds are dropped; for example,
        // 90061000 ms gives "1d 1h 1m".
        if (j > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long days = timeUnit.toDays(j);
            long j2 = j - TimeUnit.DAYS.toMillis(days);
            long hours = timeUnit.toHours(j2);
            str = String.valueOf(days) + "d " + hours + "h " + timeUnit.toMinutes(j2 - TimeUnit.HOURS.toMillis(hours)) + "m";
        }
        return str;
    }

    public CountRecordDao getCounter() {
        return counter;
    }

    public final int getCount() {
        return counter.countNullParameter(getEventId());
    }

    public final List<KeyValue> buildCountParams() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new KeyValue("EventType", "CountEvent_EndOfPeriod"));
        arrayList.add(new KeyValue("EventId", getEventId()));
        arrayList.add(new KeyValue("TotalRecordsLimit", String.valueOf(threshold)));
        arrayList.add(new KeyValue("TimePeriod", formatDuration(period)));
        arrayList.add(new KeyValue("TotalCount", String.valueOf(getCount())));
        return arrayList;
    }

    public final Long getLastEventTime() {
        // This is the time of the oldest stored record for this event id, which every period
        // comparison measures from.
        return counter.getOldestNullParameterRecord(getEventId()).getRecord();
    }

    public final List buildHealthParams(KeyValue... keyValueArr) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new KeyValue("EventType", "AppHealthCountEvent"));
        arrayList.add(new KeyValue("EventId", getEventId()));
        arrayList.add(new KeyValue("TotalRecordsLimit", String.valueOf(threshold)));
        arrayList.add(new KeyValue("TimePeriod", formatDuration(period)));
        if (keyValueArr != null && keyValueArr.length > 0) {
            arrayList.addAll(Arrays.asList(keyValueArr));
        }
        return arrayList;
    }

    public long getPeriod() {
        return period;
    }

    public int getThreshold() {
        return threshold;
    }

    public final void saveRecord(long j) {
        counter.insertRecord(new EventRecord2(getEventId(), j));
    }

    public void checkAndFlush() {
        LegacyTimestampProvider legacyTimestampProvider = getComponentProvider().findComponent(LegacyTimestampProvider.class);
        long timestamp = legacyTimestampProvider.getTimestamp();
        if (isThresholdReached()) {
            // Example with threshold 3 and period 60000, and records at 0, 10000 and 20000. A new
            // event at 50000 is within 60000 of the oldest record, so it is just saved. An event
            // at 70000 is not, so the records are flushed and the check runs again.
            if (timestamp - getLastEventTime() <= period) {
                saveRecord(timestamp);
                return;
            }
            flush();
            checkAndFlush();
            return;
        }
        // Below threshold, records older than timestamp minus period are deleted first, so the
        // count reflects only the current window.
        setWindowStart(timestamp - period);
        saveRecord(timestamp);
        if (getCount() >= threshold) {
            sendHealthEvent(buildHealthParams(params));
            // params is cleared after the first health event, so its extra values are reported
            // only once.
            params = null;
        }
    }

    public final void setWindowStart(long j) {
        counter.deleteOlderNullParameter(getEventId(), j);
    }
}
