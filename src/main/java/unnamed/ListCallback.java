/*
 * Stores a completed operation's result. After the base completion runs, the result is cast to a
 * list and inserted through the audit DAO; any failure there, such as a non-list result, is logged
 * instead of thrown.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListCallback extends BaseOperation {
    public final ApplicationAuditDao listener;

    public ListCallback(@NonNull ApplicationAuditDao dao) {
        this.listener = dao;
    }

    @Override
    public void complete(Object obj) {
        super.complete(obj);
        try {
            List list = (List)obj;
            this.listener.insertAudits(list);
        } catch (Exception e) {
            Logger2.logErrorValues(ListCallback.class, e);
        }

    }
}
