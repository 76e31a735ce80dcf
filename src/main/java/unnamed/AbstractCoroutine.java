/*
 * Base class for a coroutine that is at once a job through JobSupport, a continuation and a scope.
 * The constructor keeps the parent context in A and stores in z the parent context plus this
 * object; both b() and c() return z. Completion values enter through d, which converts them to a
 * state and hands every non-WAITING result to n0. S routes a final state to the p0 hook for
 * CompletedExceptionally and to q0 otherwise, and T calls r0. These hooks do nothing here, and
 * subclasses may override them.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CoroutineScope;

@InternalCoroutinesApi
public abstract class AbstractCoroutine<T> extends JobSupport
        implements Continuation<T>, CoroutineScope {
    @NotNull
    public final CoroutineContext z;

    @JvmField
    @NotNull
    public final CoroutineContext A;

    public AbstractCoroutine(@NotNull CoroutineContext parentContext, boolean active) {
        super(active);
        this.A = parentContext;
        z = parentContext.plus(this);
    }

    @Override
    public final void F(@NotNull Throwable exception) {
        CoroutineExceptions.handleCoroutineException(z, exception);
    }

    @Override
    @NotNull
    public String N() {
        String name = CoroutineNames.nameOf(z);
        if (name == null)
            return super.N();
        // With a context name of worker this yields "worker": followed by the base description;
        // without a name it returns only the base description.
        return "\"" + name + "\":" + super.N();
    }

    @Override
    public final void S(@Nullable Object value) {
        if (value instanceof CompletedExceptionally) {
            CompletedExceptionally fail = (CompletedExceptionally) value;
            p0(fail.a, fail.a());

        } else {
            q0((T) value);
        }
    }

    public void p0(@NotNull Throwable throwable, boolean handled) {}

    public void q0(T value) {

    }

    public void r0() {}

    @Override
    public final void T() {
        r0();
    }

    @Override
    public boolean a() {
        return super.a();
    }

    @Override
    @NotNull
    public CoroutineContext b() {
        return z;
    }

    @Override
    @NotNull
    public final CoroutineContext c() {
        return z;
    }

    @Override
    public final void d(@NotNull Object value) {
        Object state = L(CompletionStates.toState(value, null, 1, null));
        if (state == JobStates.WAITING) {
            return;
        }
        n0(state);
    }

    public void n0(@Nullable Object state) {
        j(state);
    }

    @Override
    @NotNull
    public String o() {
        return ClassNames.simpleName(this) + " was cancelled";
    }

    public final void o0() {
        H(A.get(Job.s));
    }

    public final <R> void s0(
            @NotNull CoroutineStart start,
            R receiver,
            @NotNull BiParamFunction<? super R, ? super Continuation<? super T>, ?> block) {
        // o0 runs first and passes the parent's Job from A to H; only then does start invoke the
        // block with this coroutine as its continuation.
        o0();
        start.invoke(block, receiver, this);
    }
}
