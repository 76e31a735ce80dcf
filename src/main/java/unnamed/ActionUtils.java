/*
 * Supplies a stateless, always-empty handle and helpers that end an observer at once. Each helper
 * first passes INSTANCE through onSubscribe and only then calls onComplete or onError, so the
 * observer sees a subscription before the terminal signal. As a queue the handle holds nothing:
 * poll returns null, isEmpty is true and offer throws.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

public enum ActionUtils implements TypedDisposable<Object> {
    INSTANCE,
    NEVER;

    public static void completeCompletable(ActionContext observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void completeMaybe(Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void errorCompletable(Throwable error, ActionContext s) {
        s.onSubscribe(INSTANCE);
        s.onError(error);
    }

    public static void errorMaybe(Throwable error, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    public static void errorSingle(Throwable error, ResultObserver3<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    @Override
    public boolean isReady() {
        // Only INSTANCE reports ready; NEVER reports false.
        return this == INSTANCE;
    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Nullable
    @Override
    public Object poll() {
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public int requestFusion(int mode) {
        // Keeps only bit 2 of the requested mode, so a mode of 3 returns 2 and a mode of 1 returns
        // 0.
        return mode & 2;
    }
}
