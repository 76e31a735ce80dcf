/*
 * Adapts CommandRunner.ResponseCallback to two optional Consumers, one for results and one for
 * delay values; an event whose listener is null is dropped.
 */
package unnamed;

public class ResultListenerAdapter<T> implements CommandRunner.ResponseCallback<T> {
    public Consumer<CommandResult<T>> mResultListener;
    public Consumer<Long> mTimeListener;

    public ResultListenerAdapter() {
    }

    public ResultListenerAdapter(Consumer<CommandResult<T>> resultListener, Consumer<Long> timeListener) {
        this.mResultListener = resultListener;
        this.mTimeListener = timeListener;
    }

    @Override
    public void onDelay(long j) {
        // The field is read once into a local, so the null check and the call use the same
        // listener even if the field is swapped in between.
        Consumer<Long> listener = this.mTimeListener;
        if (listener != null) {
            listener.onValue(j);
        }
    }

    @Override
    public void onResult(CommandResult<T> commandResult) {
        Consumer<CommandResult<T>> listener = this.mResultListener;
        if (listener != null) {
            listener.onValue(commandResult);
        }
    }

    /**
     * Setters return this for chaining and may replace a listener at any time; passing null
     * silences that event.
     */
    public ResultListenerAdapter<T> setListener(Consumer<CommandResult<T>> listener) {
        this.mResultListener = listener;
        return this;
    }

    public ResultListenerAdapter<T> setTimeListener(Consumer<Long> listener) {
        this.mTimeListener = listener;
        return this;
    }
}
