/*
 * Holds four timestamps, each -1 until its setter runs. Each getter reads a different field from
 * its name: getCreatedAt returns what setStartedAt stored, getUpdatedAt returns setFinishedAt's
 * value, getStartedAt returns setCreatedAt's, and getFinishedAt returns setUpdatedAt's.
 */
package unnamed;

public class TimestampHolder2 {
    public long createdAt = -1L;
    public long updatedAt = -1L;
    public long startedAt = -1L;
    public long finishedAt = -1L;

    public TimestampHolder2() {
    }

    public long getCreatedAt() {
        return this.startedAt;
    }

    public long getUpdatedAt() {
        return this.finishedAt;
    }

    public long getStartedAt() {
        return this.createdAt;
    }

    public long getFinishedAt() {
        return this.updatedAt;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public void setFinishedAt(long finishedAt) {
        this.finishedAt = finishedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
