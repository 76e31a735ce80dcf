/*
 * Wraps each received value in a task, submits it to a DeferredTaskQueue and later hands it to the
 * delegate consumer. A lifecycle observer registered in the constructor sets the queue active at
 * ON_RESUME and inactive at ON_PAUSE, and removes itself at ON_DESTROY. What happens to tasks
 * submitted while the queue is inactive is up to DeferredTaskQueue.
 */
package com.quanorix.guipages.viewmodels;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.Consumer;
import unnamed.DeferredTaskQueue;
import unnamed.LifecycleHolder;
import androidx.lifecycle.LifecycleObserver;

/**
 * Passes received values on to the delegate consumer through a task queue
 * that is active only while the lifecycle owner is resumed.
 *
 * @param <T> Type of consumed item
 */
public class ResumedStateObserver<T> implements Consumer<T> {

    public Consumer<T> delegate;
    public LifecycleHolder owner;
    public DeferredTaskQueue pendingTasks = new DeferredTaskQueue();

    public ResumedStateObserver(LifecycleHolder owner, Consumer<T> delegate) {
        this.delegate = delegate;
        this.owner = owner;
        // Field initializers run before the constructor body, so lifecycleObserver is already set
        // when it is registered here.
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            pendingTasks.setActive(false);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            pendingTasks.setActive(true);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Only the observer is removed here; the queue keeps whichever active flag it had
            // last.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    };

    private void deliver(Object object) {
        delegate.onValue((T) object);
    }

    @Override
    public void onValue(@Nullable T value) {
        // The value is captured by the lambda, so the delegate receives the value from submit
        // time, including null.
        pendingTasks.submit(() -> deliver(value));
    }
}
