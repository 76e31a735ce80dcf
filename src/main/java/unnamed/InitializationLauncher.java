package unnamed;

import dagger.Lazy;

/**
 * Connects the log pipeline when the application starts: Logger2 takes its sink from the given
 * lazy on its next log call, so the sink and its processors are only built when something logs.
 */
public class InitializationLauncher {
    public final Lazy<ResultListener3> logSink;

    public InitializationLauncher(Lazy<ResultListener3> logSink) {
        this.logSink = logSink;
    }

    public void run() {
        Logger2.setSinkProvider(logSink);
    }
}
