/*
 * Hosts a multi-step wizard. A NavigationController (state) holds attributes, position and
 * interpreter state, a FragmentHolder shows the step fragment and presenter, and a per-screen
 * WizardController routes dispatch and end to state. showScreen runs each step: it replaces the
 * controller, swaps the presenter when its class changes, creates the fragment and applies options
 * and arguments, then sends SCREEN_SHOWN. Commands, requests and session scope go to content when
 * it is a FragmentHostActivity. Saved state is the interpreter class name plus serialized state
 * bytes.
 */
package unnamed;

import com.quanorix.commongui.gui.common.fragments.FragmentView;
import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

import java.util.HashMap;
import java.util.Map;

public abstract class WizardFragment extends FragmentHostActivity implements NavigationListener {
    public static void invokeReset(WizardFragment fragment) {
        fragment.resetInterpreter();
    }

    public final NavigationController state = new NavigationController();
    public ContentHost content;
    public WizardPresenter presenter;
    /**
     * Read by applyOptions; when true, fragment calls on the content are suppressed for the new
     * page.
     */
    public boolean stateSaved = false;
    /**
     * Becomes true after restoreState loads state bytes or after the first attach. Nothing shown
     * resets it, so state.begin runs at most once per instance.
     */
    public boolean stateRestored = false;
    /**
     * createTree runs during field initialization, before any subclass field initializers, so an
     * override must not depend on subclass fields.
     */
    public final FragmentHolder treeNavigator = createTree();
    public final WizardHostListener callbacks = new WizardHostListener(this);
    /**
     * Set by applyOptions for each page; onAction matches incoming ids against them.
     */
    public GuiAction primaryAction, secondaryAction;
    public Class<? extends WizardInterpreter> interpreterClass;
    public Class<? extends WizardPresenter> presenterClass;
    public WizardInterpreter interpreter;
    /**
     * Replaced for every screen by newNavigator, which marks the previous one released.
     */
    public WizardController navigator;

    /**
     * Registers this fragment under WIZARD_KEY and as a listener of state, so state callbacks
     * reach the NavigationListener methods.
     */
    public WizardFragment() {
        state.putAttribute(WizardControllerHandler.WIZARD_KEY, this);
        state.addListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ContentHost host = content;
        if (host instanceof FragmentHostActivity) {
            ((FragmentHostActivity) host).onRestart();
        }
    }

    @Override
    public void onConnectionState(ConnectionState state) {
    }

    @Override
    public void onEvent(EventType event) {
        // Every event, whatever its type, is handled as a back press.
        handleBackPress();
    }

    @Override
    public void onAction(int d) {
        // Primary is matched first, so if both actions share an id, PRIMARY_ACTION is dispatched.
        // Ids that match neither go to the current fragment's action listener when one exists.
        if (primaryAction != null && d == primaryAction.getId()) {
            navigator.dispatch(ConnectionState.PRIMARY_ACTION);
        } else if (secondaryAction != null && d == secondaryAction.getId()) {
            navigator.dispatch(ConnectionState.SECONDARY_ACTION);
        } else {
            GuiPresenter.ActionListener callbacks = null;
            if (currentFragment() != null) {
                callbacks = currentFragment().getFragmentCallbacks();
            }
            if (callbacks != null) {
                callbacks.onAction(d);
            }
        }
    }

    public boolean dispatchEvent(EventType event) {
        return content.dispatchEvent(event);
    }

    @Override
    public void onCommand(int id) {
        // The fifthRule command posts DEBUG_MODE instead of reaching the content.
        if (id == AccessRuleTable.fifthRule.getId()) {
            EventBus2.post(FeatureKeys.DEBUG_MODE, DebugMode.APPLICATION_DEBUG);
        } else {
            ContentHost host = content;
            if (host instanceof FragmentHostActivity) {
                ((FragmentHostActivity) host).onCommand(id);
            }
        }
    }

    @Override
    public ActionRequest getRequest() {
        // The content's request wins when content is a FragmentHostActivity; otherwise the
        // superclass request is returned.
        ActionRequest request = super.getRequest();
        ContentHost host = content;
        if (host instanceof FragmentHostActivity) {
            request = ((FragmentHostActivity) host).getRequest();
        }
        return request;
    }

    public void onScreenReady() {}

    /**
     * Configures the page buttons from the pageId flags. With FLAG_TWO, content events are
     * suppressed, and each button exists only when the opener has its parameter, using the
     * opener's action or the default. Example: FLAG_TWO with only a PRIMARY_ACTION parameter gives
     * primaryAction DEFAULT_PRIMARY (or getRightAction) and a null secondaryAction. Without
     * FLAG_ONE the tree is emptied; with it, the scroll position is restored.
     */
    public final void applyOptions(PageOpener<?> bm) {
        int pageId = bm.getPageId();
        // content must already be a FragmentHostActivity; showScreen assigns it before calling
        // applyScreen.
        if (stateSaved) {
            ((FragmentHostActivity) content).setFragmentCallsSuppressed(true);
        }
        // Clearing first keeps buttons from the previous page from carrying over when the new page
        // omits them.
        primaryAction = secondaryAction = null;
        if ((pageId & PageOpener.FLAG_TWO) != 0) {
            ((FragmentHostActivity) content).setEventsSuppressed(true);
            if (bm.getParam(ConnectionState.SECONDARY_ACTION) != null) {
                secondaryAction = DialogButtons.DEFAULT_SECONDARY;
                if (bm.getLeftAction() != null) {
                    secondaryAction = bm.getLeftAction();
                }
            }
            if (bm.getParam(ConnectionState.PRIMARY_ACTION) != null) {
                primaryAction = DialogButtons.DEFAULT_PRIMARY;
                if (bm.getRightAction() != null) {
                    primaryAction = bm.getRightAction();
                }
            }
            onFragmentTransition(secondaryAction, primaryAction);
        } else {
            onFragmentPause();
        }
        if ((pageId & PageOpener.FLAG_ONE) == 0) {
            treeNavigator.empty();
        } else {
            restoreScrollPosition();
        }
    }

    /**
     * With no interpreter set, logs a warning and returns null. saveState skips its work on null,
     * while applyScreen expects an interpreter to be set.
     */
    public WizardInterpreter getInterpreter() {
        WizardInterpreter result;
        if (interpreter == null) {
            Logger2.logWarningValues(getClass(), "${1018}");
            result = null;
        } else {
            result = interpreter;
        }
        return result;
    }

    /**
     * Marking the old controller released means a presenter or fragment that still holds it can no
     * longer dispatch or end through it.
     */
    public final void newNavigator() {
        if (navigator != null) {
            WizardController.release(navigator);
        }
        navigator = new WizardController();
    }

    public FragmentHolder createTree() {
        return new FragmentHolder();
    }

    /**
     * Unchecked cast to the caller's inferred type; returns null when no screen is shown.
     */
    public <T extends FragmentHostActivity & ContentHost> T currentFragment() {
        return (T) content;
    }

    @Override
    public FragmentHolder getContent() {
        return treeNavigator;
    }

    /**
     * Releases the tree, content and controller before the superclass tears the view down. content
     * and navigator are nulled so later forwarding calls see no screen.
     */
    @Override
    public void onDestroyView() {
        if (treeNavigator != null) {
            treeNavigator.release();
        }
        if (content != null) {
            if (content instanceof FragmentHostActivity) {
                ((FragmentHostActivity) content).release();
            }
            content = null;
        }
        if (navigator != null) {
            WizardController.release(navigator);
            navigator = null;
        }
        super.onDestroyView();
    }

    /**
     * Recreates the interpreter from its saved class name and logs an error if the class can't be
     * found. When state bytes exist, it rebuilds state from them and sets stateRestored, so
     * attachContentFragment refreshes instead of beginning.
     */
    @Override
    public void restoreState(StateReader<ArgumentKey> reader) {
        if (reader.contains(ArgumentKey.WIZARD_TREE_BUILDER_CLASS)) {
            try {
                setInterpreterClass((Class) Class.forName(reader.getString(ArgumentKey.WIZARD_TREE_BUILDER_CLASS)));
            } catch (ClassNotFoundException e) {
                Logger2.logErrorValues(getClass(), "${1019}", e);
            }
        }
        byte[] bytes = reader.getBytes(ArgumentKey.WIZARD_INTERPRETER_STATE);
        if (bytes != null) {
            // Seeds state with the new interpreter's name, resolver and attributes before
            // restoreFrom reads the saved bytes.
            saveState();
            StateReader stateReader = new StateReader(bytes);
            state.restoreFrom(stateReader);
            stateRestored = true;
        }
    }

    /**
     * Writes the interpreter class name (when set) and the serialized state under the two keys
     * that restoreState reads.
     */
    @Override
    public void saveState(StateWriter<ArgumentKey> writer) {
        if (interpreterClass != null) {
            writer.putString(ArgumentKey.WIZARD_TREE_BUILDER_CLASS, interpreterClass.getName());
        }
        StateWriter stateWriter = new StateWriter();
        state.saveTo(stateWriter);
        writer.putBytes(ArgumentKey.WIZARD_INTERPRETER_STATE, stateWriter.toByteArray());
    }

    /**
     * Order matters here. Options and the controller are applied before the fragment restores its
     * arguments, and the fragment is shown in the tree before the back button and content fragment
     * are wired. Explicit arguments take precedence over the opener's page args. Saved view state
     * is restored last, after content is attached.
     */
    public final void applyScreen(PageOpener<?> opener, StateReader<ArgumentKey> arguments, StateReader<StateKey> stateArguments) {
        FragmentHostActivity fragment = (FragmentHostActivity) content;
        fragment.setBackHandler(callbacks);
        applyOptions(opener);
        content.setController(navigator);
        Analytics.logWizardStep(getInterpreter().getClass(), fragment.getClass());
        if (arguments != null) {
            fragment.restoreState(arguments);
        } else if (opener.getPageArgs() != null) {
            StateWriter<ArgumentKey> args = opener.getPageArgs();
            fragment.restoreState(new StateReader<>(args.toMap()));
        }
        PaddedFragment fragmentContent = fragment.getContent();
        treeNavigator.showFragment(fragment, fragmentContent);
        // Back is enabled only when the opener carries a BACK parameter.
        getContentFragment().getFragment().setBackEnabled(opener.getParam(ConnectionState.BACK) != null);
        fragment.attachContentFragment(getContentFragment());
        if (stateArguments != null) {
            fragment.getContent().restoreState(stateArguments);
        }
    }

    /**
     * Copies the current interpreter's simple class name, resolver and built attributes into
     * state; with no interpreter it does nothing.
     */
    public final void saveState() {
        WizardInterpreter current = getInterpreter();
        if (current != null) {
            Map<KeyValueStorage.StorageKey, Object> hashMap = new HashMap<>();
            state.setName(current.getClass().getSimpleName());
            state.setResolver(current.buildState(hashMap));
            for (Map.Entry<KeyValueStorage.StorageKey, Object> entry : hashMap.entrySet()) {
                state.putAttribute(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Creates a presenter only when the opener's presenter class differs from the current one. The
     * same class keeps the instance and calls update with the new controller, and a null class
     * clears the switchable area. Example: two pages with the same presenter class share one
     * instance.
     */
    public final <T extends FragmentHostActivity> void applyPresenter(PageOpener<T> opener) {
        Class<? extends WizardPresenter> cls = opener.getPresenterClass();
        if (cls != presenterClass) {
            if (cls != null) {
                presenter = ReflectionUtils.instantiate(WizardPresenter.class, cls);
                treeNavigator.showSwitchable(presenter);
                presenter.init(navigator);
            } else {
                treeNavigator.clearSwitchable();
            }
            presenterClass = cls;
        } else if (presenter != null) {
            presenter.update(navigator);
        }
    }

    public final void resetInterpreter() {
        // Dispatches BACK on state directly rather than through navigator, so a released
        // controller doesn't block it.
        state.dispatchState(ConnectionState.BACK);
    }

    /**
     * Writes the fragment's arguments and its content's view state to separate writers;
     * applyScreen takes them back as arguments and stateArguments. Needs a current fragment.
     */
    public void saveStateTo(StateWriter<ArgumentKey> writer, StateWriter<StateKey> stateWriter) {
        currentFragment().saveState(writer);
        currentFragment().getContent().saveState(stateWriter);
    }

    @Override
    public SessionScope getSessionScope() {
        SessionScope scope = super.getSessionScope();
        ContentHost host = content;
        if (host instanceof FragmentHostActivity) {
            scope = ((FragmentHostActivity) host).getSessionScope();
        }
        return scope;
    }

    /**
     * A fresh controller is made before applyPresenter, so a new or updated presenter gets this
     * screen's controller. The step fragment is created by reflection from cls and loading is
     * shown. After applyScreen, the onScreenReady hook runs before SCREEN_SHOWN reaches the
     * content.
     */
    public <T extends FragmentHostActivity> void showScreen(Class<T> cls, PageOpener<T> opener, KeyValueStorage storage, StateReader<ArgumentKey> arguments, StateReader<StateKey> stateArguments) {
        newNavigator();
        applyPresenter(opener);
        FragmentHostActivity fragmentHostActivity = ReflectionUtils.instantiate(FragmentHostActivity.class, cls);
        getContentFragment().setLoadingVisible(true);
        content = (ContentHost) fragmentHostActivity;
        applyScreen(opener, arguments, stateArguments);
        onScreenReady();
        dispatchEvent(ConnectionState.SCREEN_SHOWN);
    }

    public void setInterpreter(WizardInterpreter interpreter) {
        this.interpreter = interpreter;
    }

    /**
     * Instantiates the interpreter by reflection right away; restoreState calls this with the
     * saved class name.
     */
    public void setInterpreterClass(Class<? extends WizardInterpreter> cls) {
        interpreterClass = cls;
        interpreter = ReflectionUtils.instantiate(WizardInterpreter.class, cls);
    }

    /**
     * Called from applyOptions for FLAG_ONE pages; hands the state's depth and position to the
     * tree.
     */
    public void restoreScrollPosition() {
        int position = state.getPosition();
        int depth = state.getDepth();
        treeNavigator.onError(depth, position);
    }

    @Override
    public void attachContentFragment(FragmentView fragmentView) {
        super.attachContentFragment(fragmentView);
        treeNavigator.setHost(this);
        if (!stateRestored) {
            saveState();
            stateRestored = true;
            state.begin();
        } else {
            state.refresh();
        }
    }

    @Override
    public void checkInactivityTimeout() {
        // Forwards only when a screen is showing.
        FragmentHostActivity fragmentHostActivity = currentFragment();
        if (fragmentHostActivity != null) {
            fragmentHostActivity.checkInactivityTimeout();
        }
    }

    @Override
    public void onEntry(EntryRegistry registry) {
    }

    /**
     * Back handler set on every step fragment by applyScreen; its onBack resets through state.
     */
    public class WizardHostListener extends FragmentHostActivity.BackHandler {
        public WizardHostListener(WizardFragment fragment) {
            super();
        }

        @Override
        public void onBack() {
            WizardFragment.invokeReset(WizardFragment.this);
        }
    }

    /**
     * Per-screen facade given to the content and the presenter. Storage, the current event,
     * dispatch and end all go to the outer fragment's state, and getSettings returns the fragment
     * itself. Once released, dispatch and end do nothing, but the getters still answer.
     */
    public class WizardController implements ModuleProvider {
        public boolean released = false;

        public static void release(WizardFragment.WizardController controller) {
            controller.markReleased();
        }

        @Override
        public FragmentHostActivity getSettings() {
            return WizardFragment.this;
        }

        @Override
        public KeyValueStorage getStorage() {
            return interpreterOf(WizardFragment.this).getStorage();
        }

        @Override
        public WizardPresenter getScheduler() {
            return presenterOf(WizardFragment.this);
        }

        @Override
        public void end() {
            if (!released) {
                interpreterOf(WizardFragment.this).end();
            }
        }

        @Override
        public void dispatch(EventType event) {
            if (!released) {
                interpreterOf(WizardFragment.this).dispatch(event);
            }
        }

        // Once released, further end/dispatch calls are ignored.
        public final void markReleased() {
            released = true;
        }

        @Override
        public BooleanCallback getNetwork() {
            // Each call returns a new, unreleased controller bound to the same fragment.
            return new WizardController();
        }

        @Override
        public EventType getCurrent() {
            return interpreterOf(WizardFragment.this).getCurrent();
        }
    }

    /**
     * Returns the fragment's NavigationController, which WizardController uses for every
     * interpreter call.
     */
    public static NavigationController interpreterOf(WizardFragment wizardFragment) {
        return wizardFragment.state;
    }

    public static WizardPresenter presenterOf(WizardFragment wizardFragment) {
        return wizardFragment.presenter;
    }
}
