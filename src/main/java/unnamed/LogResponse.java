/*
 * Immutable value holding how many milliseconds to wait before the next request, with equality
 * based only on that wait.
 */
package unnamed;

public final class LogResponse extends RetryDelayResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            // Equality accepts any RetryDelayResponse, not only LogResponse, and compares just the
            // wait values.
            if (object instanceof RetryDelayResponse) {
                RetryDelayResponse other = (RetryDelayResponse) object;
                return this.nextRequestWaitMillis == other.getNextRequestWaitMillis();
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        long value = this.nextRequestWaitMillis;
        // The long is folded into an int by XOR-ing its high and low halves. For example, a wait
        // of 1 gives 1000003 ^ 1 = 1000002.
        return 1000003 ^ (int) (value ^ value >>> 32);
    }

    @Override
    public String toString() {
        return "LogResponse{" + "nextRequestWaitMillis=" + this.nextRequestWaitMillis + '}';
    }
}
