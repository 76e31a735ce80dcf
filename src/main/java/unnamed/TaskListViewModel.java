/*
 * View model holding the application audits whose granted-permission bits overlap a fixed filter
 * mask. getTasks starts the audit query on first use and observes it. Each result is filtered in
 * the observer and posted to a LiveData. onCleared detaches the observer so the query stops
 * feeding this model. TaskListFactory exists to pass the mask in, because NewInstanceFactory
 * otherwise needs a no-argument constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;
import java.util.List;

public class TaskListViewModel extends BaseComponentActivity {
    public Operation<List<ApplicationAudit>> pendingSource;
    public MutableLiveValue<List<ApplicationAudit>> filteredTasks;
    public final int filterMask;
    public final OperationObserver<List<ApplicationAudit>> filteredObserver = new OperationObserver<List<ApplicationAudit>>() {
        @Override
        public void onResult(List<ApplicationAudit> result) {
            super.onResult(result);

            LinkedList<ApplicationAudit> filtered = new LinkedList<>();
            for (ApplicationAudit audit : result) {
                // An audit is kept when any granted bit is in the mask. For example, mask 0b0110
                // keeps granted 0b0010 and drops 0b1001.
                if ((audit.getPermissionMapGranted() & filterMask) != 0) {
                    filtered.add(audit);
                }
            }
            // postValue lets results arrive on any thread.
            filteredTasks.postValue(filtered);
        }
    };

    public TaskListViewModel(int filterMask) {
        this.filterMask = filterMask;
        this.filteredTasks = new MutableLiveValue<>();
    }

    public LiveData<List<ApplicationAudit>> getTasks() {
        subscribeToTasks();
        return filteredTasks;
    }

    public AuditTileSpec createFilter() {
        return AuditTileSpec.fromMask(filterMask);
    }

    public void enableFilter() {
        findComponent(ApkScanTask.class).sendCommand(AuditCommands.ENABLE_FILTER);
    }

    public void disableFilter() {
        findComponent(ApkScanTask.class).sendCommand(AuditCommands.DISABLE_FILTER);
    }

    public final void subscribeToTasks() {
        // The query is started only once and reused afterwards, but observe is called on every
        // getTasks call.
        if (pendingSource == null) {
            pendingSource = (Operation<List<ApplicationAudit>>) findComponent(ApkScanTask.class).query(AuditQueries.ALL_AUDITS).start();
        }
        pendingSource.observe(filteredObserver);
    }

    public void clearFlag(int flag) {
        List<ApplicationAudit> audits = filteredTasks.getValue();
        if (audits != null) {
            for (ApplicationAudit audit : audits) {
                // Clears flag from each listed audit's resolved bits, so resolved 0b0111 with flag
                // 0b0010 becomes 0b0101. The same list is then reposted so observers refresh.
                audit.setPermissionMapResolved(audit.getPermissionMapResolved() & ~flag);
            }
        }
        filteredTasks.postValue(audits);
        findComponent(ApkScanTask.class).sendCommandWithArgument(AuditArgumentCommands.CLEAR_FLAGS, filterMask);
    }

    @Override
    public void onCleared() {
        if (pendingSource != null) {
            pendingSource.removeObserver(filteredObserver);
            // Nulling the source lets a later getTasks start a fresh query.
            pendingSource = null;
        }

        super.onCleared();
    }

    public static class TaskListFactory extends ViewModelProvider.NewInstanceFactory {
        public final int filterMask;

        public TaskListFactory(int filterMask) {
            this.filterMask = filterMask;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new TaskListViewModel(filterMask);
        }
    }
}
