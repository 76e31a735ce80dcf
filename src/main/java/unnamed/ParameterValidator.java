package unnamed;

import java.lang.reflect.Method;

/**
 * Checks that a handler method takes what the command bus passes it: optionally the event first,
 * then the command's argument, or nothing more for a command without a parameter.
 */
@Deprecated
public final class ParameterValidator {

    public static void validate(Class<?>[] parameterTypes, Method method, CallbackHandler command, Class<?> declaringClass) {
        int first = parameterTypes.length >= 1 && TimeoutEvent.class.isAssignableFrom(parameterTypes[0]) ? 1 : 0;
        int expected = SharedInstanceHolder.class.equals(command.getType()) ? 0 : 1;
        boolean valid = parameterTypes.length - first == expected;
        if (valid && expected == 1 && command.getType() != null) {
            valid = wrap(parameterTypes[first]).isAssignableFrom(wrap(command.getType()));
        }
        if (!valid) {
            Logger2.logWarningValues(declaringClass, "handler", method.getName(), "does not take the parameter of", command);
        }
    }

    /**
     * The command's type names the boxed class where the method may take the primitive.
     */
    public static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
