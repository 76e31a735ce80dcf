/*
 * Base fragment that forwards permission requests, rationale checks, results and activity results
 * to an attached ActivityHost, and routes back presses to its navigator. childAttached starts true
 * and turns false once a content fragment is attached. While it is true, back presses clear the
 * navigator instead of reaching the superclass. The host must be set through attachHost before the
 * forwarding methods run, and onDestroyView clears it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;

import com.quanorix.commongui.gui.common.fragments.DismissibleFragment;
import com.quanorix.commongui.gui.common.fragments.FragmentView;

public abstract class PermissionFragment extends FragmentHostActivity {

    public ActivityHost host;
    public boolean childAttached = true;

    @Override
    public abstract DismissibleFragment getNavigator();

    /**
     * Sends a back press to the navigator and then detaches its host, in that order.
     */
    public void clearBackStack() {
        this.getNavigator().onBackPressed();
        this.getNavigator().setHost(null);
    }

    @Override
    public void addListener(ArgumentListener<ArgumentKey> argumentListener) {
    }

    public abstract void initViews();

    @Override
    public void onDestroyView() {
        // Forwards a back press only when the navigator reports it handles one, then drops the
        // host reference before the superclass tears down the view.
        if (this.getNavigator().isBackHandled()) {
            this.getNavigator().onBackPressed();
        }

        this.host = null;
        super.onDestroyView();
    }

    public void onPreInit() {
    }

    @Override
    public void removeListener(ArgumentRemovalListener<ArgumentKey> argumentRemovalListener) {
    }

    public void deliverActivityResult(int requestCode, Intent data) {
        this.host.deliverResult(requestCode, data);
    }

    @Override
    public void handleBackPress() {
        if (!this.childAttached) {
            super.handleBackPress();
        } else {
            this.clearBackStack();
        }

    }

    @TargetApi(23)
    public void requestPermissionsFromHost(String[] permissions, int requestCode) {
        this.host.requestPermissions(permissions, requestCode);
    }

    public void attachHost(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void attachContentFragment(FragmentView fragment) {
        // The flag is cleared before delegating, so later back presses go to the superclass
        // handling.
        this.childAttached = false;
        super.attachContentFragment(fragment);
    }

    public void pushChildFragment(DismissibleFragment.DismissListener listener) {
        this.getNavigator().setDismissListener(listener);
    }

    public void setHostResult(int resultCode, Intent data) {
        this.host.setResult(resultCode, data);
    }

    @TargetApi(23)
    public boolean shouldShowPermissionRationale(String permission) {
        return this.host.shouldShowRequestPermissionRationale(permission);
    }
}
