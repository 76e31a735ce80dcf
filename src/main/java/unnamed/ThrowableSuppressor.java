/*
 * Attaches one throwable to another as suppressed through reflection, and does nothing when
 * Throwable has no public addSuppressed method taking a Throwable first. The nested holder looks
 * up that method once, on first use, and addSuppressedException reuses the cached result on every
 * call.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ThrowableSuppressor {
    public void addSuppressedException(@NotNull Throwable cause, @NotNull Throwable exception) {
        try {
            // Both arguments are checked first; a failed check is rethrown unchanged by the catch
            // below.
            NullChecks.checkNotNullParameter(cause, "cause");
            NullChecks.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = AddSuppressedMethodHolder.addSuppressedMethod;
            if(addSuppressedMethod!= null){
                // Anything thrown by the reflective call, including its invocation wrapper, is
                // rethrown as is rather than wrapped in a RuntimeException.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public SuppressionReporter createReporter(){
        // Each call returns a new instance.
        return new RandomProvider();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public static final class AddSuppressedMethodHolder{
        @JvmField
        @Nullable
        public static final Method addSuppressedMethod;

        static {
            new AddSuppressedMethodHolder();
            // Public methods, inherited ones included, in no guaranteed order.
            Method[] throwableMethods = Throwable.class.getMethods();
            NullChecks.checkNotNullWithMessage(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int index = 0;
            Method found;
            while(true) {
                if (index >= length) {
                    found = null;
                    break;
                }

                found = throwableMethods[index];
                NullChecks.checkNotNullWithMessage(found, "it");
                boolean matches;
                // A method matches when its name is addSuppressed and its first parameter type is
                // Throwable; the loop stops at the first match and leaves found null when nothing
                // matches.
                if (NullChecks.areEqual(found.getName(), "addSuppressed")) {
                    Class[] parameterTypes = found.getParameterTypes();
                    NullChecks.checkNotNullWithMessage(parameterTypes, "it.parameterTypes");
                    matches = NullChecks.areEqual(ArrayHelper.first(parameterTypes), Throwable.class);
                } else {
                    matches = false;
                }

                if (matches) {
                    break;
                }
                index++;
            }
            addSuppressedMethod = found;

            // looks up getSuppressed; the result is not kept
            for (Method v : throwableMethods) {
                NullChecks.checkNotNullWithMessage(v, "it");
                boolean throwableDoesNotExists = NullChecks.areEqual(v.getName(), "getSuppressed");
                if(throwableDoesNotExists){
                    break;
                }
            }

        }
    }
}
