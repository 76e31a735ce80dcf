package unnamed;

/**
 * Adapts a task result into the shared holder, so every call mutates and returns the same holder
 * instance.
 */
public final class ResultMapper2 implements ResultTypes.ResultCallback {
    public final ResultHolder resultHolder;

    public ResultMapper2(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object apply(TaskResult result) {
        this.resultHolder.setResult(result);
        return this.resultHolder;
    }
}
