/*
 * Adapts ErrorMapping.toError to the Mapper interface as one shared instance; input that is not a
 * Throwable throws ClassCastException.
 */
package unnamed;

public final class ExceptionMapper implements ErrorMapping.Mapper {

    public static final ExceptionMapper INSTANCE = new ExceptionMapper();

    public static ErrorMapping.Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) {
        return ErrorMapping.toError(((Throwable) t));
    }
}
