package unnamed;

/**
 * Progress of a modules update as reported by the native engine: the current and total amount of
 * the running stage, the stage and its name.
 */
public class UpdateProgress {
    public final long current;
    public final long total;
    public final Mode stage;
    public final String stageName;

    public UpdateProgress(long current, long total, Mode stage, String stageName) {
        this.current = current;
        this.total = total;
        this.stage = stage;
        this.stageName = stageName;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    public Mode getStage() {
        return stage;
    }

    public enum Mode {
        INITIALIZE,
        DOWNLOAD,
        COMPILE
    }
}
