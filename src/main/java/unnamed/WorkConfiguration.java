package unnamed;

import android.os.Build;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkConfiguration {

    @NonNull
    public final Executor executor;
    @NonNull
    public final Executor taskExecutor;
    @NonNull
    public final LoggerFactory logger;
    @NonNull
    public final ResourceResolver workerFactory;
    @NonNull
    public final TaskScheduler runnableScheduler;
    public final int minJobSchedulerId;
    public final int minLoggingLevel;
    public final int maxSchedulerLimit;
    public final int maxConcurrency;

    @Nullable
    public final ErrorConsumer tracer;

    @Nullable
    public final String processName;

    public WorkConfiguration(@NonNull ConfigurationBuilder builder) {
        if (builder.executor == null) {
            // Each call builds a separate pool, so the two executors never share threads when both
            // use the default.
            executor = createDefaultExecutor();
        } else {
            executor = builder.executor;
        }
        if (builder.taskExecutor == null) {
            taskExecutor = createDefaultExecutor();
        } else {
            taskExecutor = builder.taskExecutor;
        }
        if (builder.logger == null) {
            logger = LoggerFactory.createDefault();
        } else {
            logger = builder.logger;
        }
        if (builder.workerFactory == null) {
            workerFactory = ResourceResolver.createEmpty();
        } else {
            workerFactory = builder.workerFactory;
        }
        if (builder.runnableScheduler == null) {
            runnableScheduler = new MainThreadScheduler2();
        } else {
            runnableScheduler = builder.runnableScheduler;
        }
        // Numeric values are copied unchecked; only the builder's initial values act as defaults.
        minJobSchedulerId = builder.minJobSchedulerId;
        minLoggingLevel = builder.minLoggingLevel;
        maxSchedulerLimit = builder.maxSchedulerLimit;
        maxConcurrency = builder.maxConcurrency;
        tracer = builder.tracer;
        processName = builder.processName;
    }

    @NonNull
    public final Executor createDefaultExecutor() {
        // one thread fewer than the processors, kept between 2 and 4
        int maxThreads = Runtime.getRuntime().availableProcessors();
        // 8 processors gives min(7, 4) = 4 threads; 2 processors gives min(1, 4) = 1, which the
        // next line raises to 2.
        maxThreads = Math.min(maxThreads - 1, 4);
        maxThreads = Math.max(2, maxThreads);
        return Executors.newFixedThreadPool(maxThreads);
    }

    /**
     * Gets the name of the process.
     * <p>
     * Note: This may be null.
     */
    @Nullable
    public String getProcessName() {
        return processName;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public ErrorConsumer getTracer() {
        return tracer;
    }

    /**
     * Gets the default {@link Executor}.
     *
     * @return The default {@link Executor}.
     */
    @NonNull
    public Executor getExecutor() {
        return executor;
    }

    /**
     * Get the {@link ResourceResolver}.
     *
     * @return The {@link ResourceResolver}
     */
    @NonNull
    public ResourceResolver getWorkerFactory() {
        return workerFactory;
    }

    /**
     * Gets the upper scheduler limit.
     *
     * @return The upper scheduler limit.
     */
    public int getMaxSchedulerLimit() {
        return maxSchedulerLimit;
    }

    /**
     * @return The maximum number of concurrent workers, halved on API level 23.
     */
    @IntRange(from = 20L, to = 50L)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int getMaxConcurrency() {
        // Integer division: the default 20 becomes 10, and 21 also becomes 10.
        if (Build.VERSION.SDK_INT == 23) {
            return maxConcurrency / 2;
        }
        return maxConcurrency;
    }

    /**
     * Gets the min logging level.
     *
     * @return The min logging level.
     */
    public int getMinLoggingLevel() {
        return minLoggingLevel;
    }

    /**
     * Gets the lowest job scheduler id.
     *
     * @return The lowest job scheduler id.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int getMinJobSchedulerId() {
        return minJobSchedulerId;
    }

    @NonNull
    public TaskScheduler getRunnableScheduler() {
        return runnableScheduler;
    }

    @NonNull
    public Executor getTaskExecutor() {
        return taskExecutor;
    }

    /**
     * @return The {@link LoggerFactory}
     */
    @NonNull
    public LoggerFactory getLoggerFactory() {
        return logger;
    }

    /**
     * Provides a {@link WorkConfiguration}.
     */
    public interface ConfigurationProvider {
        @NonNull
        WorkConfiguration getConfiguration();
    }

    /**
     * A {@code Builder} for {@link WorkConfiguration}s.
     */
    public static final class ConfigurationBuilder {

        public Executor executor;
        public Executor taskExecutor;
        public LoggerFactory logger;
        public ResourceResolver workerFactory;
        public TaskScheduler runnableScheduler;
        /**
         * Builder defaults, used whenever the caller does not assign these fields.
         */
        public int minJobSchedulerId = 4;
        public int minLoggingLevel = 0;
        /**
         * Integer.MAX_VALUE leaves the scheduler limit effectively unbounded.
         */
        public int maxSchedulerLimit = Integer.MAX_VALUE;
        public int maxConcurrency = 20;

        @Nullable
        public String processName;

        @Nullable
        public ErrorConsumer tracer;

        /**
         * Creates a default configuration builder.
         */
        public ConfigurationBuilder() {
        }

        /**
         * Builds the {@link WorkConfiguration}.
         *
         * @return The new {@link WorkConfiguration} object
         */
        @NonNull
        public WorkConfiguration build() {
            // Each build runs the constructor again, so unset executors become new pools on every
            // call.
            return new WorkConfiguration(this);
        }

        /**
         * Specifies the {@link LoggerFactory}. The default value is
         * {@link LoggerFactory#createDefault()}.
         *
         * @param logFactory The new {@link LoggerFactory}
         * @return This {@link ConfigurationBuilder} instance
         */
        @NonNull
        public ConfigurationBuilder setLogger(@NonNull LoggerFactory logFactory) {
            // Not checked here; a null logger still falls back to LoggerFactory.createDefault() at
            // build time.
            logger = logFactory;
            return this;
        }

    }
}
