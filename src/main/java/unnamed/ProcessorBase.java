/*
 * Base class holding a required AuthSource, with enabled and ready states taken from its
 * activation and code presence. A subclass overriding getProcessor changes the source both checks
 * consult.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ProcessorBase<P, R> extends ResourceHolder {

    @NonNull
    public final AuthSource<P, R> processor;

    public ProcessorBase(@NonNull AuthSource<P, R> processor) {
        this.processor = processor;
    }

    @NonNull
    public AuthSource<P, R> getProcessor() {
        return processor;
    }

    public boolean isProcessorEnabled() {
        return getProcessor().isActivated();
    }

    public boolean isProcessorReady() {
        return getProcessor().hasCode();
    }
}
