/*
 * Provides static lifecycle hooks for attach, start, resume, pause, stop and detach, each taking
 * an observer and its owner. Every hook has an empty body, so calling any of them changes no
 * state.
 */
package unnamed;

public final class LifecycleCallbacks {
    public static void onDetach(DestroyObserver object, LifecycleHolder owner) {
        // do nothing
    }

    public static void onAttach(DestroyObserver object, LifecycleHolder owner) {
        // do nothing
    }

    public static void onResume(DestroyObserver object, LifecycleHolder owner) {
        // do nothing
    }

    public static void onPause(DestroyObserver object, LifecycleHolder owner) {
        // do nothing
    }

    public static void onStop(DestroyObserver object, LifecycleHolder owner) {
        // do nothing
    }

    public static void onStart(DestroyObserver object, LifecycleHolder owner) {
        // do nothing
    }
}
