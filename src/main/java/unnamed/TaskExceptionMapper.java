/*
 * Singleton mapper that wraps its input in a failed AsyncResult. The input must be a Throwable, or
 * the cast throws.
 */
package unnamed;

public final class TaskExceptionMapper implements AsyncResult.Mapper {
    public static final TaskExceptionMapper instance = new TaskExceptionMapper();

    public static AsyncResult.Mapper getInstance() {
        return instance;
    }

    @Override
    public Object map(Object obj) {
        return AsyncResult.failure((Throwable) obj);
    }
}
