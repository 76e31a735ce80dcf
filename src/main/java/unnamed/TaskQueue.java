/*
 * Thread-safe priority queue of TaskRecords; all methods synchronize on the instance. Records come
 * out in ascending priority, and ties go to the record enqueued first, using a sequence number
 * that enqueue writes into the record's retry count.
 */
package unnamed;

import java.util.PriorityQueue;

public class TaskQueue {
    public PriorityQueue<TaskRecord> queue = new PriorityQueue<>(10,
            (first, second) -> compareTasks(first, second));
    /**
     * Sequence counter for enqueued records; it restarts at 0 whenever the queue is empty, so
     * sequence numbers are only compared within one busy period.
     */
    public int insertionCounter;

    /**
     * A lower priority value comes first, e.g. priority 1 with sequence 3 is taken before priority
     * 2 with sequence 1.
     */
    public static int compareTasks(
            TaskRecord taskRecord1,
            TaskRecord taskRecord2) {
        int result = Integer.compare(
                taskRecord1.getPriority(),
                taskRecord2.getPriority());
        // for tasks with equal priority schedule the one scheduled earlier
        return (result != 0) ? result : Integer.compare(taskRecord1.getRetryCount(), taskRecord2.getRetryCount());
    }

    public synchronized void enqueue(TaskRecord taskRecord) {
        if (queue.isEmpty()) {
            insertionCounter = 0;
        }
        // A record already in the queue is only logged; it is still added below, so it can appear
        // twice.
        if (queue.contains(taskRecord)) {
            Logger2.logWarningValues(
                    TaskQueue.class, "");
        }
        taskRecord.setRetryCount(++insertionCounter);
        queue.add(taskRecord);
    }

    /**
     * Returns null when the queue is empty.
     */
    public synchronized TaskRecord dequeue() {
        return queue.poll();
    }

    public synchronized int size() {
        return queue.size();
    }
}
