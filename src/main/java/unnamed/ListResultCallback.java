/*
 * When the operation completes, its result is cast to a list of strings and passed to the
 * listener's deletePackages. Any exception there, including a failed cast, is logged and
 * swallowed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResultCallback extends BaseOperation {

    public final ApplicationAuditDao listener;

    public ListResultCallback(@NonNull ApplicationAuditDao listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void complete(Object result) {
        super.complete(result);

        try {
            listener.deletePackages((List<String>) result);
        } catch (Exception e) {
            Logger2.logErrorValues(ListResultCallback.class, e);
        }
    }
}
