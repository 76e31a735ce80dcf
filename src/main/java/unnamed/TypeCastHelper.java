/*
 * Checks that an object is a function type of a given arity and raises a ClassCastException with a
 * readable message otherwise. castToFunction passes null and matching objects through.
 * isFunctionOfArity needs both FunctionBase and a matching getFunctionArity result. Failures build
 * the message in throwCastError, and throwClassCast throws it after the stack trace passes through
 * the sanitizer with this class's name.
 */
package unnamed;

public class TypeCastHelper {

    public static Object castToFunction(Object obj, int i) {
        if (obj == null || isFunctionOfArity(obj, i)) {
            return obj;
        }
        // throwCastError always throws, so the null return is never reached; it only satisfies the
        // compiler.
        throwCastError(obj, "kotlin.jvm.functions.Function" + i);
        return null;
    }

    /**
     * An IntProvider reports its own arity and is checked before the fixed interfaces. Otherwise
     * the first matching interface in the chain decides, from 0 up to 22, for example
     * UnaryFunction gives 1. An object matching none returns -1.
     */
    public static int getFunctionArity(Object obj) {
        if (obj instanceof IntProvider) {
            return ((IntProvider) obj).getValue();
        }
        if (obj instanceof Function1) {
            return 0;
        }
        if (obj instanceof UnaryFunction) {
            return 1;
        }
        if (obj instanceof BiParamFunction) {
            return 2;
        }
        if (obj instanceof Function3) {
            return 3;
        }
        if (obj instanceof Function4) {
            return 4;
        }
        if (obj instanceof Function5) {
            return 5;
        }
        if (obj instanceof Function6) {
            return 6;
        }
        if (obj instanceof SevenArgFunction) {
            return 7;
        }
        if (obj instanceof Function8) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        if (obj instanceof Function22) {
            return 22;
        }
        return -1;
    }

    public static boolean isFunctionOfArity(Object obj, int i) {
        // An object implementing a function interface but not FunctionBase fails whatever its
        // arity.
        return (obj instanceof FunctionBase) && getFunctionArity(obj) == i;
    }

    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        return StackTraceSanitizer.sanitize(throwable, TypeCastHelper.class.getName());
    }

    public static ClassCastException throwSanitized(ClassCastException exception) {
        // The declared return type lets callers write throw at the call site, but the method
        // always throws itself.
        throw sanitizeStackTrace(exception);
    }

    public static void throwCastError(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        // A null object is reported as "null cannot be cast to ...". A String checked against
        // arity 2 reads "java.lang.String cannot be cast to kotlin.jvm.functions.Function2".
        String str2 = "null";
        if (obj != null) {
            str2 = obj.getClass().getName();
        }
        sb.append(str2);
        sb.append(" cannot be cast to ");
        sb.append(str);
        throwClassCast(sb.toString());
    }

    public static void throwClassCast(String message) {
        throw throwSanitized(new ClassCastException(message));
    }

}
