package unnamed;

import com.quanorix.commongui.gui.common.fragments.FragmentView;
import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

/**
 * Controller of one page: the hosting fragment creates it by class, restores its state, lets it
 * build its page ({@link #getContent()}) and attaches itself ({@link #attachContentFragment}).
 * Subclasses override the hooks they need.
 */
public abstract class FragmentHostActivity {

    /** Notified when the controller handles a back press itself. */
    public static class BackHandler {
        public void onBack() {
        }
    }

    public FragmentView contentFragment;
    public BackHandler backHandler;
    public boolean fragmentCallsSuppressed;
    public boolean eventsSuppressed;

    /** The page this controller shows. */
    public abstract PaddedFragment getContent();

    public PaddedFragment getPage() {
        return getContent();
    }

    public PaddedFragment createFragment() {
        return getContent();
    }

    public void attachContentFragment(FragmentView fragmentView) {
        contentFragment = fragmentView;
    }

    public void attach(FragmentView fragmentView) {
        attachContentFragment(fragmentView);
    }

    public FragmentView getContentFragment() {
        return contentFragment;
    }

    public GuiPresenter.ActionListener getActionListener() {
        return this instanceof GuiPresenter.ActionListener ? (GuiPresenter.ActionListener) this : null;
    }

    public void setBackHandler(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    public void handleBackPress() {
        if (backHandler != null) {
            backHandler.onBack();
        }
    }

    /** False for pages that are left out of the back history. */
    public boolean isBackNavigationAllowed() {
        return true;
    }

    public boolean isRetainedInStack() {
        return isBackNavigationAllowed();
    }

    /** The action the user must be allowed before this page opens; null for none. */
    public ActionRequest getRequest() {
        return null;
    }

    public ActionRequest getRequiredAction() {
        return getRequest();
    }

    public SessionScope getSessionScope() {
        return SessionScope.SESSION;
    }

    public void saveState(StateWriter<ArgumentKey> writer) {
    }

    public void restoreState(StateReader<ArgumentKey> reader) {
    }

    public void resetState() {
    }

    /** Called when the page comes back to the front. */
    public void checkInactivityTimeout() {
    }

    /** Called when the page leaves the front. */
    public void saveLastCheckTime() {
    }

    public void onPageResume() {
        checkInactivityTimeout();
    }

    public void onPagePause() {
        saveLastCheckTime();
    }

    public void onRestart() {
    }

    public void onCommand(int id) {
    }

    public void onItemClick(int position) {
    }

    public void onItemChanged(int position) {
    }

    public void setFragmentCallsSuppressed(boolean suppressed) {
        fragmentCallsSuppressed = suppressed;
    }

    public void setEventsSuppressed(boolean suppressed) {
        eventsSuppressed = suppressed;
    }

    public void onReady() {
    }

    public void onDestroyView() {
        contentFragment = null;
    }

    public void destroy() {
        onDestroyView();
    }

    public void dispose() {
        onReady();
        destroy();
    }

    public void release() {
        destroy();
    }
}
