/*
 * Presenter that lazily creates one NetworkPresenceTracker, hands it with the pending items to the
 * router, and turns the tracker's coded results into calls on the current ItemChangeListener.
 * onRefresh cancels and drops the tracker, so the next showResults binds a fresh one. hasItems
 * always reports true and isEnabled always false.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

@Deprecated
public class PermissionPresenter implements
        BackupView, HiltScreenComponent {

    @NonNull
    public final LegacyBinder router;
    public ItemChangeListener listener;
    public NetworkPresenceTracker requestHandler;

    @Inject
    public PermissionPresenter(LegacyBinder router) {
        this.router = router;
    }

    @Override
    public void showResults(List<String> pendingItems, ItemChangeListener listener) {
        this.listener = listener;
        // A repeat call while a tracker exists only swaps the listener; the running tracker keeps
        // reporting through dispatchResult.
        if (requestHandler == null) {
            getRouter().bindValue(getRequestHandler(), pendingItems);
        }
    }

    @Override
    public void onShown() {
    }

    @Override
    public boolean hasItems() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    private void dispatchResult(int code, Object data) {
        if (listener != null) {
            // Code -1 means an added item, 0 a full list replacement and 1 an updated item; other
            // codes, or a null listener, are dropped.
            switch (code) {
                case -1: {
                    listener.onItemAdded((ItemEvent)data);
                    break;
                }
                case 0: {
                    listener.onItemsReplaced((List)data);
                    break;
                }
                case 1: {
                    listener.onItemUpdated((ItemEvent)data);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        BaseOperation requestHandler = this.requestHandler;
        if (requestHandler != null) {
            requestHandler.cancel();
            this.requestHandler = null;
        }
    }

    public final NetworkPresenceTracker getRequestHandler() {
        if (requestHandler == null) {
            NetworkPresenceTracker networkPresenceTracker = new NetworkPresenceTracker();
            requestHandler = networkPresenceTracker;
            // The lambda reads the listener field at dispatch time, so results reach whichever
            // listener was set last.
            networkPresenceTracker.setResultListener((code, data) -> dispatchResult(code, data));
        }

        return requestHandler;
    }

    public final LegacyBinder getRouter() {
        return router;
    }
}
