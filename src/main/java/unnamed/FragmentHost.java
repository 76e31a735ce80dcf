/*
 * Contract for a fragment host: extras, layout id and view models, finishing and back-stack
 * control, and passing request and result pairs between fragments.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface FragmentHost extends BaseView, LifecycleStateSource {

    String KEY_RESULT_DATA = "KEY_RESULT_DATA";
    int NO_CODE = -1;
    int NO_FLAGS = 0;

    Bundle getExtras();

    void finish();

    @LayoutRes
    int getLayoutId();

    void restoreState(Bundle bundle);

    void clearBackStack();

    /**
     * Receives a result code for the request under requestCode; the bundle may be null.
     */
    void onResultReceived(int requestCode, int resultCode, @Nullable Bundle bundle);

    void onResult(int requestId, Bundle result);

    <T extends ResourceHolder> T getViewModel(Class<T> cls);

    FragmentNavigationView getNavigationView();

    /**
     * Takes both a request code and a result code, unlike onResult, which carries only a request
     * id and the bundle.
     */
    void sendResult(Fragment fragment, int requestCode, int resultCode, Bundle result);

    void attachChildFragment(Fragment fragment, int requestCode);
}
