package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Keeps the latest state: a new subscriber gets it at once, then every later one. It never
 * terminates.
 */
public final class StateSubject<T> extends Observable<T> {
    public final BehaviorSubject<T> subject;

    public StateSubject(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    @NonNull
    public static <T> StateSubject<T> create() {
        return new StateSubject<>(BehaviorSubject.create());
    }

    @NonNull
    public static <T> StateSubject<T> createDefault(@NonNull T defaultValue) {
        return new StateSubject<>(BehaviorSubject.createDefault(defaultValue));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    public void emit(@NonNull T value) {
        subject.onNext(value);
    }

    /**
     * Null until the first state is emitted (when created without a default).
     */
    @Nullable
    public T getValue() {
        return subject.getValue();
    }
}
