/*
 * Fragment that holds one FragmentController at a time, forwards list item clicks and changes to
 * it, and detaches it when paused. Attaching first detaches any current controller, records the
 * new one in the StateStore, and then binds it. Binding needs the back handler and the data source
 * to be set beforehand through setStateObserver and setDataSource. When the controller is a
 * FragmentHostActivity, it also receives the back handler and the content fragment before the
 * common onFragmentAttached call.
 */
package unnamed;

import com.quanorix.commongui.gui.common.fragments.CommonFragment;
import com.quanorix.commongui.gui.common.fragments.FragmentView;

public class ControllerFragment extends ScreenController implements CommonFragment.ItemClickListener {
    public FragmentHostActivity.BackHandler stateObserver;
    public FragmentHostActivity dataSource;
    public FragmentController controller;
    public StateStore stateStore;

    public ControllerFragment() {
        stateStore = new StateStore();
    }

    @Override
    public void onItemClick(int position) {
        if (controller != null) {
            ((FragmentHostActivity) controller).onItemClick(position);
        }
    }

    @Override
    public void onItemChanged(int position) {
        if (controller != null) {
            ((FragmentHostActivity) controller).onItemChanged(position);
        }
    }

    @Override
    public void onPause() {
        detachController();
        super.onPause();
    }

    /**
     * Order matters here: onDetach reaches the old controller before the field is overwritten, and
     * the StateStore sees the new controller before bindController runs.
     */
    public <T extends FragmentController> void attachController(T t) {
        detachController();
        controller = t;
        stateStore.attachController(t);
        bindController();
    }

    public final void bindController() {
        if (controller instanceof FragmentHostActivity) {
            ((FragmentHostActivity) controller).setBackHandler(stateObserver);
            ((FragmentHostActivity) controller).attachContentFragment(dataSource.getContentFragment());
        }
        controller.onFragmentAttached(dataSource.getContentFragment(), this);
    }

    @Override
    public StateStore getStateStore() {
        return stateStore;
    }

    /**
     * Does nothing unless the controller is a FragmentHostActivity, and that includes the case
     * where no controller is attached.
     */
    public void refreshController() {
        if (controller instanceof FragmentHostActivity) {
            ((FragmentHostActivity) controller).checkInactivityTimeout();
        }
    }

    public void setStateObserver(FragmentHostActivity.BackHandler backHandler) {
        stateObserver = backHandler;
    }

    public void setDataSource(FragmentHostActivity dataSource) {
        this.dataSource = dataSource;
    }

    public final void detachController() {
        if (controller != null) {
            controller.onDetach();
        }
    }

    public interface FragmentController {
        void onFragmentAttached(FragmentView fragmentView, ControllerFragment controllerFragment);

        void onDetach();

        PaddedFragment getStateStore();
    }

}
