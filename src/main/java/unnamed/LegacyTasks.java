/*
 * Declares legacy task descriptors as static constants, each built by RequestFactory from a
 * TaskKeys string. createWithResult puts its class in the second type argument and
 * createWithParams puts its class in the first. SharedInstanceHolder fills any slot with no
 * declared type, and createNamed and forName take only the key.
 */
package unnamed;

public class LegacyTasks extends RequestFactory {

    public interface TaskKeys {
        String INTEGER_RESULT = "${491}";
        String BOOLEAN_PARAM = "${492}";
        String SCAN_JOB_RESULT = "${493}";
        String NAMED = "${494}";
        String FIRST_LOOKUP = "${495}";
        String SECOND_LOOKUP = "${496}";
    }

    public static final LegacyParamTask<SharedInstanceHolder, Integer> integerResultTask = RequestFactory.createWithResult(
            TaskKeys.INTEGER_RESULT, Integer.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanParamTask = RequestFactory.createWithParams(
            TaskKeys.BOOLEAN_PARAM, Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, ScanJob> scanJobResultTask = RequestFactory.createWithResult(
            TaskKeys.SCAN_JOB_RESULT, ScanJob.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> namedTask = RequestFactory.createNamed(
            TaskKeys.NAMED);

    /**
     * Both lookup tasks use forName rather than createNamed, each with its own key.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> firstLookupTask = RequestFactory.forName(
            TaskKeys.FIRST_LOOKUP);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> secondLookupTask = RequestFactory.forName(
            TaskKeys.SECOND_LOOKUP);
}
