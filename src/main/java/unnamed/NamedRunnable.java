/*
 * While execute runs, the current thread takes a name formatted once at construction. The thread's
 * previous name is restored in finally, even if execute throws.
 */
package unnamed;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        this.threadName = StringUtils.format(format, args);
    }

    @Override public final void run() {
        final String oldThreadName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldThreadName);
        }
    }

    public abstract void execute();
}
