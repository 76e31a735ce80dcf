package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract JobHolder specialization that passes the job on to the parent unchanged.
 */
public abstract class JobWrapper<T extends JobSpec> extends JobHolder<T> {

    public JobWrapper(@NotNull T job) {
        super(job);
    }
}
