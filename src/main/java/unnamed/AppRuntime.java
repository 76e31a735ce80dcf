package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the application's components by class and hands them out, together with the application
 * context, the shared executors and main-thread handler, and the state of the application's load.
 */
@Deprecated
public class AppRuntime {
    public enum LoadState {
        EMPTY,
        LOADING,
        LOADED
    }

    public static volatile AppRuntime instance;

    public static AppRuntime getInstance() {
        AppRuntime runtime = instance;
        if (runtime == null) {
            synchronized (AppRuntime.class) {
                runtime = instance;
                if (runtime == null) {
                    instance = runtime = new AppRuntime();
                }
            }
        }
        return runtime;
    }

    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();
    public final AppState appState = new AppState();
    public final Lifecycle lifecycle = new Lifecycle();
    public final UnlockNotifier unlockNotifier = new UnlockNotifier();
    /** Runs the application's load and tells its callbacks when it has finished. */
    public final ConfigLoader2 configLoader = new ConfigLoader2(this);
    /** Runs tasks one after another off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Runs tasks in parallel off the main thread. */
    public final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    public Handler mainHandler;
    public volatile Context context;
    public BootMode config = BootMode.DEFAULT;

    /**
     * Keeps the application context on the first call and starts following the activities.
     */
    public synchronized void ensureInitialized(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (this.context instanceof Application) {
                ((Application) this.context).registerActivityLifecycleCallbacks(lifecycle);
            }
        }
    }

    public void attachActivity(Activity activity) {
        ensureInitialized(activity);
    }

    public Context getContext() {
        return context;
    }

    public AppState getAppState() {
        return appState;
    }

    public AppState getSettings() {
        return appState;
    }

    public ConfigLoader2 getConfigLoader() {
        return configLoader;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public UnlockNotifier getUnlockNotifier() {
        return unlockNotifier;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public synchronized Handler getMainHandler() {
        return mainHandler == null ? (mainHandler = new Handler(Looper.getMainLooper())) : mainHandler;
    }

    public Handler getScheduler() {
        return getMainHandler();
    }

    public BootMode getConfig() {
        return config;
    }

    public void onLoadStarted() {
        appState.loadState = LoadState.LOADING;
    }

    /**
     * Marks the application as loaded and runs the tasks that waited for it.
     */
    public void onLoadFinished() {
        appState.setLoaded();
    }

    public <T> void register(Class<T> cls, T component) {
        components.put(cls, component);
    }

    public <T> void put(Class<T> cls, T component) {
        register(cls, component);
    }

    public <T> void registerInstance(Class<T> cls, T component) {
        register(cls, component);
    }

    public <T> void registerComponent(Class<T> cls, T component) {
        register(cls, component);
    }

    public void unregister(Class<?> cls) {
        components.remove(cls);
    }

    /**
     * @return the component registered under the class, or null when none is.
     */
    public <T> T get(Class<T> cls) {
        return (T) components.get(cls);
    }

    public <T> T find(Class<T> cls) {
        return get(cls);
    }

    public <T> T resolve(Class<T> cls) {
        return get(cls);
    }

    public <T> T getComponent(Class<T> cls) {
        return get(cls);
    }

    public <T> T getModule(Class<T> cls) {
        return get(cls);
    }

    /**
     * @throws IllegalStateException when no component is registered under the class.
     */
    public <T> T require(Class<T> cls) {
        T component = get(cls);
        if (component == null) {
            throw new IllegalStateException("No component registered for " + cls.getName());
        }
        return component;
    }

    /**
     * Whether the application has been created and whether its load has finished.
     */
    public class AppState {
        public volatile LoadState loadState = LoadState.EMPTY;
        public final List<Runnable> pending = new ArrayList<>();

        public boolean isCreated() {
            return context != null;
        }

        public boolean isReady() {
            return loadState == LoadState.LOADED;
        }

        public boolean isEnabled() {
            return isReady();
        }

        /**
         * Runs the task now when the application is loaded, else on the main thread once it is.
         */
        public void runWhenReady(Runnable task) {
            synchronized (pending) {
                if (!isReady()) {
                    pending.add(task);
                    return;
                }
            }
            task.run();
        }

        public void setLoaded() {
            List<Runnable> tasks;
            synchronized (pending) {
                loadState = LoadState.LOADED;
                tasks = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable task : tasks) {
                getMainHandler().post(task);
            }
        }
    }

    /**
     * Follows the application's activities; it is active while one of them is started.
     */
    public class Lifecycle implements Application.ActivityLifecycleCallbacks {
        public int startedCount;

        public synchronized boolean isActive() {
            return startedCount > 0;
        }

        @Override
        public synchronized void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public synchronized void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Tells its listeners when the application is unlocked.
     */
    public class UnlockNotifier implements UnlockRunnable {
        public final List<UnlockRunnable> listeners = new ArrayList<>();

        public synchronized void addListener(UnlockRunnable listener) {
            listeners.add(listener);
        }

        public synchronized void removeListener(UnlockRunnable listener) {
            listeners.remove(listener);
        }

        /**
         * Listeners may remove themselves while being told.
         */
        @Override
        public void onUnlocked() {
            List<UnlockRunnable> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (UnlockRunnable listener : current) {
                listener.onUnlocked();
            }
        }
    }
}
