/*
 * Abstracts how scheduled and fixed-size thread pools are created, each using a caller-supplied
 * ThreadFactory for its threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
	ScheduledExecutorService newScheduledPool(int i, ThreadFactory threadFactory, int profile);
	ExecutorService newFixedPool(ThreadFactory threadFactory, int cores);
}
