/*
 * Describes a requested scan: its type, the ScanController4 tasks to run, a StatusFlags policy, a
 * priority, a label and finished/enabled/cancelled flags. The first constructor takes tasks and
 * policy directly. The second asks a new ScanTaskProvider for the tasks and config of a level and
 * stores that level as the priority.
 */
package unnamed;

import java.util.List;

public class ScanRequest {

    public ScanJob.ScanType type;
    public List<ScanController4> items;
    public StatusFlags policy;

    public boolean finished = false;
    public boolean enabled = true;
    public int priority;
    public String label;

    public boolean cancelled = false;

    public ScanRequest(ScanJob.ScanType type, List<ScanController4> items, StatusFlags policy) {
        this.type = type;
        this.items = items;
        this.policy = policy;
        // Requests built from an explicit task list get priority 2.
        priority = 2;
    }

    public ScanRequest(ScanJob.ScanType type, int priority) {
        this.type = type;
        ScanTaskProvider scanTaskManager = new ScanTaskProvider();
        // The level argument selects both the task list and the policy.
        items = scanTaskManager.getTasksForLevel(priority);
        this.policy = scanTaskManager.getConfigForLevel(priority);
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public List<ScanController4> getItems() {
        return items;
    }

    public ScanJob.ScanType getType() {
        return type;
    }

    public StatusFlags getPolicy() {
        return policy;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * ScanJob copies this flag when it is constructed, so later changes do not reach an existing
     * job.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
