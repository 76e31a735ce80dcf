/*
 * GuiPresenter that also listens for view clicks and declares a readiness callback interface.
 */
package unnamed;

public class ConfigurableFragment extends com.quanorix.commongui.gui.common.fragments.GuiPresenter implements ViewClickListener {
    public interface Listener {
        void onFragmentReady(ConfigurableFragment fragment);
    }
}
