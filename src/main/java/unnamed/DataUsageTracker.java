/*
 * Tracks byte totals across scan controllers and turns them into a smoothed progress value.
 * recalculateAsync sums scanner sizes into totalBytes on the main-thread scheduler, record passes
 * entry sizes to trafficCounter, and finish fixes elapsed time and a bytes-per-millisecond rate
 * before setting finished. getProbability returns counted bytes over totalBytes until then, and
 * afterwards a time-based ratio; both go through estimator.update.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class DataUsageTracker implements ComponentHolder2 {
    public final AtomicLong totalBytes = new AtomicLong(0);
    public final TimestampHolder counter;
    public final TrafficCounter trafficCounter;
    public final MaxEstimator estimator = new MaxEstimator();

    public long startTime;
    public long elapsedMillis;
    public boolean finished;
    public long lastDuration;

    /**
     * Starts positive, so getWeight divides size by this rate until finish replaces it; a size of
     * 2e6 gives weight 2.0.
     */
    public double bytesPerMillis = 1e6;

    public DataUsageTracker() {
        counter = new AtomicCounter();
        trafficCounter = new TrafficCounter(counter);
        startTime = getComponent(LegacyTimestampProvider.class).getTimestamp();
    }

    private void recalculateTotal(Iterable<ScanController4> scanControllers) {
        // Reset before summing so repeated recalculations do not add onto the previous total.
        totalBytes.set(0);
        for (ScanController4 controller : scanControllers) {
            totalBytes.addAndGet(controller.createScanner().getSize());
        }
    }

    public double getWeight(ScanEntry entry) {
        // Only when the rate is zero or below does the weight become elapsedMillis times size over
        // totalBytes.
        double num = bytesPerMillis > 0 ? entry.getSize() : (double) elapsedMillis * entry.getSize();
        double denom = bytesPerMillis > 0 ? bytesPerMillis : totalBytes.get();

        return num / denom;
    }

    public double getProbability() {
        double downloadProbability = (double) (counter.getTimestamp() + trafficCounter.getTimestamp()) / (double) totalBytes.get();
        if (!finished || bytesPerMillis <= 0) {
            return estimator.update(downloadProbability);
        }

        // Remaining bytes over the rate give remaining milliseconds, less half the last duration:
        // 1000 bytes at 2 per ms with lastDuration 100 gives 450.
        double expectedFinish = ((double) totalBytes.get() - (double) (counter.getTimestamp() + trafficCounter.getTimestamp())) /
                (double) bytesPerMillis - (double) lastDuration / 2.0;
        long effectiveDownloadDuration = elapsedMillis;

        // With 450 ms elapsed and 450 remaining this yields 0.5.
        return estimator.update((double) effectiveDownloadDuration / ((double) effectiveDownloadDuration + expectedFinish));
    }

    public void recalculateAsync(final Iterable<ScanController4> scanControllers) {
        ActionHandler.create(() -> recalculateTotal(scanControllers))
                .subscribeOn(MainThreadScheduler.get())
                .subscribe();
    }

    public void record(ScanEntry scanEntry) {
        trafficCounter.setTimestamp(scanEntry.getSize());
    }

    public void finish(long effectiveDownloadDuration) {
        lastDuration = effectiveDownloadDuration;
        elapsedMillis = getComponent(LegacyTimestampProvider.class).getTimestamp() - startTime;
        bytesPerMillis = (double) trafficCounter.getTimestamp() / (double) effectiveDownloadDuration;
        // Flushed only after the rate has read trafficCounter's value.
        trafficCounter.flush();
        finished = true;
    }

}
