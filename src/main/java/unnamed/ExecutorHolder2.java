/*
 * Lazily creates one static ExecutorProvider, a DefaultExecutorProvider, on the first getExecutor
 * call. Because the method synchronizes on the class, concurrent first calls create only one
 * instance. The public field can also be replaced directly.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 提供 ScheduledExecutorService 的单例提供者。
 */
@Deprecated
@KeepForSdk
public class ExecutorHolder2 {
    public static ExecutorProvider executor;

    /**
     * 获取线程池
     */
    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static synchronized ExecutorProvider getExecutor() {
        if (executor == null) {
            executor = new DefaultExecutorProvider();
        }

        return executor;
    }

    /**
     * 线程池提供者
     **/
    public interface ExecutorProvider {
        @Deprecated
        @RecentlyNonNull
        @KeepForSdk
        ScheduledExecutorService getExecutor();
    }
}
