package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.antiviruscore.core.modules.PathAccess;
import com.quanorix.antiviruscore.core.modules.PathAccessChecker;
import com.quanorix.antiviruscore.core.modules.ThreatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts on the threats a page shows: action 1 removes them, 3 ignores them (the entry index that
 * ThreatManager.filterItems reads). A removal whose file needs storage access is held back: a
 * missing storage permission is announced through getDoneState, a removable medium without
 * granted access through getStatusText (with the threat path, from which the access request finds
 * the medium). Once access is given the held removal runs again; dropped, the threats stay.
 * Threats that ThreatManager reports as resolved leave the shown list.
 */
public class MediaSelectionViewModel extends BaseComponentActivity {

    public final MutableLiveValue<List<ListEntry>> threats = new MutableLiveValue<>();

    /**
     * Set to true when a held removal waits for the storage permission.
     */
    public final MutableLiveValue<Boolean> permissionRequest = new MutableLiveValue<>();

    /**
     * Set to a threat path when a held removal waits for access to the removable medium.
     */
    public final MutableLiveValue<String> mediumAccessRequest = new MutableLiveValue<>();

    public List<ListEntry> pendingThreats = new ArrayList<>();
    public int pendingAction;

    public final Consumer<List<ListEntry>> resolvedObserver = this::onThreatsResolved;

    public MediaSelectionViewModel() {
        findComponent(ThreatManager.class).getItems().observeForever(resolvedObserver);
    }

    public void setItems(List<ListEntry> items) {
        threats.setValue(new ArrayList<>(items));
    }

    public LiveData<List<ListEntry>> getThreats() {
        return threats;
    }

    public LiveData<Boolean> getDoneState() {
        return permissionRequest;
    }

    public LiveData<String> getStatusText() {
        return mediumAccessRequest;
    }

    /**
     * Entries that can be changed now are handed to ThreatManager at once; removals waiting for
     * storage access are held until setPendingMode or runPending.
     */
    public void performAction(List<ListEntry> items, int action) {
        List<ListEntry> ready = new ArrayList<>();
        List<ListEntry> held = new ArrayList<>();
        boolean permissionMissing = false;
        String mediumPath = null;

        for (ListEntry entry : items) {
            PathAccess.AccessState state = PathAccess.AccessState.ACCESSIBLE;
            if (action == 1) {
                state = findComponent(PathAccessChecker.class).checkAccess(entry).getAccessState();
            }

            if (state == PathAccess.AccessState.ACCESSIBLE) {
                ready.add(entry);
            } else {
                held.add(entry);
                if (state == PathAccess.AccessState.PERMISSION_NEEDED_SAF) {
                    mediumPath = entry.getPath();
                } else {
                    permissionMissing = true;
                }
            }
        }

        if (!ready.isEmpty()) {
            for (ListEntry entry : ready) {
                entry.setIndex(action);
            }
            EventBus2.send(SettingKeysA.listToList, ready);
        }

        pendingThreats = held;
        pendingAction = action;
        if (permissionMissing) {
            permissionRequest.setValue(true);
        } else if (mediumPath != null) {
            mediumAccessRequest.setValue(mediumPath);
        }
    }

    /**
     * true runs the held removal again (access was given); false drops it.
     */
    public void setPendingMode(boolean resume) {
        if (resume) {
            runPending();
        } else {
            pendingThreats = new ArrayList<>();
        }
    }

    /**
     * Access to the medium was granted: the held removal runs again.
     */
    public final void runPending() {
        List<ListEntry> held = pendingThreats;
        pendingThreats = new ArrayList<>();
        if (!held.isEmpty()) {
            performAction(held, pendingAction);
        }
    }

    public final void onThreatsResolved(List<ListEntry> resolved) {
        List<ListEntry> current = threats.getValue();
        if (current != null && resolved != null) {
            List<ListEntry> left = new ArrayList<>(current);
            left.removeAll(resolved);
            if (left.size() != current.size()) {
                threats.setValue(Collections.unmodifiableList(left));
            }
        }
    }

    @Override
    public void onCleared() {
        findComponent(ThreatManager.class).getItems().removeObserver(resolvedObserver);
        super.onCleared();
    }
}
