/*
 * Hosts an activation wizard inside a fragment container. When the content fragment is attached,
 * it wires the FlowController to the container, builds a step for the current mode and starts the
 * NavigationController tracker. Each screen pushed onto the flow is wrapped in a FlowBridge, which
 * forwards its events to the tracker. The tracker's listener then sends BACK to back handling,
 * FINISH to tryActivate, and NavigationRequest frames to inner pages or activation screens. The
 * mode and the selected ScanSettings (by title) are saved and restored through the argument keys.
 */
package unnamed;

import com.quanorix.commongui.gui.common.fragments.FragmentView;

import java.util.HashMap;
import java.util.Set;

/**
 * Inserts activation into flow of presented fragments.
 */
public abstract class ActivationPresenter extends FragmentHostActivity implements StateHandler {

    public static final ConnectionState
            SELECT_TYPE = new ConnectionState("select_type", true, ConnectionState.FINISH);
    public static final ConnectionState
            CUSTOMER_CARE = new ConnectionState("customer_care", true, ConnectionState.FINISH);
    public static final ConnectionState
            WHY_PREMIUM = new ConnectionState("why_premium", true, ConnectionState.FINISH);
    public static final ConnectionState
            REFRESH = new ConnectionState("refresh", false, ConnectionState.FINISH);
    public static final ConnectionState
            ACTIVATION_FAILED = new ConnectionState("activation_failed", false, ConnectionState.FINISH);
    public static final ConnectionState
            ACTIVATION_SUCCEEDED = new ConnectionState("activation_succeeded", true, ConnectionState.FINISH);

    public static final ArgumentKey
            MODE_KEY = ArgumentKey.ACTIVATION_MODE;

    public static final ArgumentKey
            TYPE_KEY = ArgumentKey.ACTIVATION_TYPE;

    public ContainerFragment presentation = new ContainerFragment();
    public FlowController flow = new FlowController();
    /**
     * Defaults to LICENSE until restoreState reads a saved mode; it feeds createStateBuilder, so
     * it must be set before getActivationState first runs.
     */
    public ActivationMode mode = ActivationMode.LICENSE;

    public ModuleProvider navigator;
    /**
     * Stays null until getActivationState builds it. After that it is cached, so later changes to
     * mode no longer affect it.
     */
    public ActivationState activationState;
    /**
     * The currently chosen ScanSettings. restoreState sets it from a saved title, and
     * FlowBridge.onEvent sets it when an ActivationSettingItem arrives. ACTIVATING_SELECTED
     * requests and InlineActivationStep read it, possibly as null.
     */
    public ScanSettings activation;
    public NavigationController tracker = new NavigationController();
    public NavigationListener listener = new NavigationListener() {

        @Override
        public void onState(ConnectionState state) {
        }

        @Override
        public void onEvent(SessionState event) {
            // BACK is tested before FINISH. Any other event only produces an error log entry and
            // changes no state.
            if (event == ConnectionState.BACK) {
                handleBackPress();
                return;
            }
            if (event == ConnectionState.FINISH) {
                tryActivate();
            } else {
                Logger2.logErrorValues(
                        getClass(),
                        "${972}");
            }
        }

        @Override
        public void onFrame(EntryRegistry frame) {
            // Frames that are not NavigationRequest instances are ignored.
            if (frame instanceof NavigationRequest) {
                handleNavigation((NavigationRequest) frame);
            }
        }
    };
    public BackHandler closeListener = new BackHandler() {
        @Override
        public void onBack() {
            // The back press is routed through the tracker rather than handled directly, so it
            // reaches the listener's BACK branch like any other event.
            tracker.dispatch(ConnectionState.BACK);
        }
    };

    @Override
    public void onPageChanged(int pageStackSize) {
        flow.onStackPush(pageStackSize);
    }

    @Override
    public void onPageRemoved(int pageStackSize) {
        flow.onStackPop(pageStackSize);
    }

    public StartupFlowBuilder createStateBuilder() {
        return new StartupFlowBuilder(mode);
    }

    /**
     * If activation is complete, the finished event is posted. Otherwise FINISH is handed to the
     * navigator when one is set. With no navigator, it falls back to handleBackPress, which then
     * defers to the superclass.
     */
    public final void tryActivate() {
        if (activationState.isComplete()) {
            EventBus2.post(FeatureKeys.activationFinished);
        } else if (navigator != null) {
            navigator.setListener(ConnectionState.FINISH);
        } else {
            handleBackPress();
        }
    }

    public ActivationScreenStep createActivationScreen(ScanSettings settings) {
        return new ActivationScreenStep(getActivationState(), settings);
    }

    /**
     * Lazy, so the first caller fixes the state from whatever mode holds at that moment.
     */
    public final ActivationState getActivationState() {
        if (activationState == null) {
            activationState = createStateBuilder().buildFlow();
        }
        return activationState;
    }

    @Override
    public void restoreState(ArgumentsReader<ArgumentKey> saved) {
        if (saved.contains(MODE_KEY)) {
            mode = saved.get(MODE_KEY, ActivationMode.class);
        }
        if (saved.contains(TYPE_KEY)) {
            String title = saved.getString(TYPE_KEY);
            // The saved title is looked up through the LicenseInfo service. When no match is
            // found, a warning is logged and activation stays null.
            activation = ServiceLocator.getService(LicenseInfo.class).getByName(title);
            if (activation == null) {
                Logger2.logWarningValues(ActivationPresenter.class, "${973}", title);
            }
        }
    }

    @Override
    public void setNavigator(ModuleProvider navigator) {
        this.navigator = navigator;
    }

    public StepFlowProvider createActivationStep() {
        // INLINE_ACTIVATION and STANDALONE_ACTIVATION both use InlineActivationStep with the
        // current activation. Every other mode falls through to ActivationStepsBuilder.
        switch (getActivationState().getMode()) {
            case INLINE_ACTIVATION:
            case STANDALONE_ACTIVATION:
                return new InlineActivationStep(getActivationState(), activation);
        }
        return new ActivationStepsBuilder(getActivationState());
    }

    @Override
    public void saveState(ArgumentsWriter<ArgumentKey> keyArgumentsWriter) {
        keyArgumentsWriter.put(MODE_KEY, mode);
        // The title is written only when a selection exists, so a later restore leaves activation
        // untouched when nothing was saved.
        if (activation != null) {
            keyArgumentsWriter.putString(TYPE_KEY, activation.getTitle());
        }
    }

    /**
     * Called from attachContentFragment before tracker.start, so the tracker already has its name,
     * a resolver built from the step with an empty argument map, and the listener when it starts.
     */
    public final void initStep() {
        StepFlowProvider step = createActivationStep();
        tracker.setName(step.getClass().getSimpleName());
        tracker.setResolver(step.build(new HashMap<>()));
        tracker.addListener(listener);
    }

    public final void showStep(StepFlowProvider step) {
        FlowBridge bridge = new FlowBridge();
        bridge.setInterpreter(step);
        flow.push(bridge);
    }

    public final void showActivationFor(ScanSettings settings) {
        showStep(createActivationScreen(settings));
    }

    /**
     * Request types other than the three handled here are ignored. ACTIVATING_FORCED uses the
     * request's payload, which must be a ScanSettings. ACTIVATING_SELECTED reuses the activation
     * field.
     */
    public void handleNavigation(NavigationRequest<?> navigation) {
        RequestType type = navigation.getType();
        if (type == RequestType.INNER_PAGE) {
            showInnerPage((NavigationRequest) navigation);
        } else if (type == RequestType.ACTIVATING_FORCED) {
            showActivationFor((ScanSettings) navigation.getPayload());
        } else if (type == RequestType.ACTIVATING_SELECTED) {
            showActivationFor(activation);
        }
    }

    public void showInnerPage(NavigationRequest<? extends FragmentHostActivity> frame) {
        FlowBridge bridge = new FlowBridge();
        PageOpener opener = PageFactory.create(frame.getPageClass(), 0);
        opener.setPageArgs(frame.getPageArgs());
        // The request's allowed states are passed with the page opener into ProductSubscriptions,
        // which becomes the bridge's interpreter.
        final Set<ConnectionState> fallbacks = frame.getAllowed();
        bridge.setInterpreter(new ProductSubscriptions(opener, fallbacks));
        flow.push(bridge);
    }

    @Override
    public void onDestroyView() {
        // The flow is cleared before the superclass tears down the view.
        flow.clear();
        super.onDestroyView();
    }

    @Override
    public void handleBackPress() {
        if (navigator != null) {
            navigator.setListener(ConnectionState.BACK);
        } else {
            super.handleBackPress();
        }
    }

    /**
     * Every event is reported as handled.
     */
    @Override
    public boolean canHandle(SessionState event) {
        return true;
    }

    @Override
    public PaddedFragment getContent() {
        return presentation;
    }

    /**
     * Order matters here. The flow gets its back listener and host before the container attaches
     * its presenter, and initStep must finish before tracker.start.
     */
    @Override
    public void attachContentFragment(FragmentView page) {
        super.attachContentFragment(page);
        flow.setListener(closeListener);
        flow.attach(this);
        presentation.attachPresenter(flow.getPresenter());
        presentation.bindTo(this);
        initStep();
        tracker.start();
    }

    @Override
    public void checkInactivityTimeout() {
        // An inactivity timeout resets the flow instead of closing the screen.
        flow.reset();
    }

    /**
     * Wraps a step or page opener as a wizard fragment whose events go back into the tracker. Its
     * holder is created by the shared presentation container.
     */
    public class FlowBridge extends WizardFragment implements FlowController.Host {

        @Override
        public FragmentHolder getHolder() {
            return presentation.createPresenterBinder();
        }

        @Override
        public void onEvent(SessionState event) {
            ConnectionState real;
            // A setting item first stores its value as the selected activation, then dispatches
            // its definition. Any other event must be a ConnectionState, or the cast throws
            // ClassCastException.
            if (event instanceof ActivationSettingItem) {
                ActivationSettingItem casted = (ActivationSettingItem) event;
                activation = (ScanSettings) casted.getValue();
                real = casted.getDefinition();
            } else {
                real = (ConnectionState) event;
            }
            tracker.dispatch(real);
        }

        @Override
        public void onFragmentChanged(FragmentView fragment, FlowController container) {
        }
    }

}
