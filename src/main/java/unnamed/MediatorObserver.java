/*
 * Receives each value from a source and hands its conversion off to a task executor, passing along
 * this observer's executor, lock, converter, result and lastValue as shared state.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

public class MediatorObserver<SourceType, TargetType> implements Consumer<SourceType> {
    public final TaskExecutor executor;
    public final Object lock;
    public final Converter<SourceType, TargetType> converter;
    public final MediatorLiveData<TargetType> result;
    public Object lastValue;

    public MediatorObserver(TaskExecutor taskExecutor,
                     Object lock,
                     Converter<SourceType, TargetType> mapFunction,
                     MediatorLiveData<TargetType> result) {
        this.executor = taskExecutor;
        this.lock = lock;
        this.converter = mapFunction;
        this.result = result;
        // lastValue starts out null before any value has arrived.
        lastValue = null;
    }

    @Override
    public void onValue(@Nullable final SourceType value) {
        // Every value, null included, is queued as a separate task, so this method returns without
        // converting anything.
        executor.execute(new MediatorRunnable<>(this, value));
    }
}
