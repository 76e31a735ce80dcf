/*
 * Creates named daemon threads for RxJava schedulers. The factory is its own AtomicLong counter,
 * so threads are named prefix-N, with N counting from 1 for each factory instance, such as io-1
 * and io-2. With nonBlocking set, each thread carries RxJava's NonBlockingThread marker.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean nonBlocking;

    public RxThreadFactory(String prefix){
        // Priority 5 equals Thread.NORM_PRIORITY.
        this(prefix, 5, false);
    }

    public RxThreadFactory(String prefix,int priority){
        this(prefix,priority,false);
    }

    public RxThreadFactory(String prefix,int priority,boolean nonBlocking){
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable){
        StringBuilder threadName= new StringBuilder(prefix).append('-').append(incrementAndGet());
        Thread thread;
        if (nonBlocking) {
            thread = new NonBlockingThread(runnable,threadName.toString());
        } else {
            thread = new Thread(runnable,threadName.toString());
        }
        thread.setPriority(priority);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    /**
     * Implements RxJava's marker interface so RxJava can recognise threads made by a nonBlocking
     * factory.
     */
    public static final class NonBlockingThread extends Thread implements io.reactivex.rxjava3.internal.schedulers.NonBlockingThread {
        public NonBlockingThread(Runnable runnable,String threadName){
            super(runnable,threadName);
        }
    }
}
