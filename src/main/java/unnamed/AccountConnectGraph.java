/*
 * Defines the state graph for an account-connect flow. createNodes instantiates the fixed steps,
 * then buildGraph wires transitions between them keyed by integer codes, and each branch method
 * adds its own operation and error-event steps. The main chain runs from the root step through a
 * credential check to navigationTarget, then association, summary and detail, ending in an exit on
 * -1. The overridable hooks showRootNode, shouldCreateWifiNode, useRouterNavigation and
 * createRootNode decide which steps and routes exist. Several steps share "navigation_tag", and
 * addTagTransition jumps back to that tag.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@Deprecated
@AnalyticsName(value = "MyAccount connect")
public class AccountConnectGraph extends BaseStateMachine {

    public LoginAnalyticsEvent rootNode;
    /**
     * Stays null when shouldCreateWifiNode returns false; buildGraph and addRootBranch then skip
     * every transition into it.
     */
    public CreateAccountAnalyticsEvent wifiNode;
    public VerifyEmailInfoFragment routerNode;
    public SettingsNavigationState gatewayNode;
    public SummaryStep summaryNode;
    /**
     * Assigned by addDetailBranch rather than createNodes, so it is null until buildGraph has
     * wired the summary branch.
     */
    public DetailStep detailNode;
    /**
     * Points at routerNode or gatewayNode, as chosen in createNodes from useRouterNavigation; the
     * root step and the credential check continue here on code -1.
     */
    public StateFragment navigationTarget;

    public AccountConnectGraph(StateContext ws) {
        super(ws);
    }

    @Override
    public void buildGraph() {
        // Every branch method below reads the node fields, so they must exist before any wiring
        // starts.
        createNodes();

        if (showRootNode()) {
            // The wrapper carries the same tag as the other anchor steps and becomes the entry
            // point; addRootBranch forwards its codes 5 and -1 to rootNode, and 6 to wifiNode when
            // present.
            RootNavigationStep rootNavigationWrapper = new RootNavigationStep();
            rootNavigationWrapper.setTag("navigation_tag");

            setInitialState(rootNavigationWrapper);
            addRootBranch(rootNavigationWrapper);
        } else {
            setInitialState(rootNode);
        }

        addRouterBranch(rootNode, navigationTarget);

        if (wifiNode != null) {
            addWifiBranch(wifiNode, rootNode, routerNode);
        }
        addGatewayBranch(routerNode, rootNode, gatewayNode);

        addSummaryBranch(gatewayNode, summaryNode);
        addDetailBranch(summaryNode);

        // addDetailBranch can be overridden, so the exit is added only when detailNode was
        // actually created.
        if (detailNode != null) {
            addExit(detailNode, -1);
        }
    }

    public final void createNodes() {
        rootNode = createRootNode();
        rootNode.setTag("navigation_tag");

        if (shouldCreateWifiNode()) {
            wifiNode = new CreateAccountAnalyticsEvent();
        }

        routerNode = new VerifyEmailInfoFragment();

        gatewayNode = new SettingsNavigationState();
        gatewayNode.setTag("navigation_tag");

        summaryNode = new SummaryStep();

        // With the default useRouterNavigation of false this is gatewayNode, so the verify-email
        // step is then reached only from the account-creation operation in the Wi-Fi branch.
        navigationTarget = useRouterNavigation() ? routerNode : gatewayNode;
    }

    public boolean showRootNode() {
        return true;
    }

    public final void addRootBranch(RootNavigationStep rootWrapper) {
        addTransition(rootWrapper, 5, rootNode);
        // A return transition on code 0 brings the flow back from rootNode to the wrapper.
        addReturnTransition(rootNode, 0, rootWrapper);
        addTransition(rootWrapper, -1, rootNode);

        if (wifiNode != null) {
            addTransition(rootWrapper, 6, wifiNode);
        }
    }

    public boolean useRouterNavigation() {
        return false;
    }

    public final void addRouterBranch(StateFragment rootNode, StateFragment navigationTarget) {
        CheckCredentialsOperation checkRouterTask = new CheckCredentialsOperation();
        CheckCredentialsErrorEvent routerErrorEvent = new CheckCredentialsErrorEvent();

        addTransition(rootNode, 10, checkRouterTask);
        addTransition(rootNode, -1, navigationTarget);

        addReturnTransition(checkRouterTask, 0, rootNode);
        addTransition(checkRouterTask, -1, navigationTarget);
        // Code -100 from the check opens an error event whose code 0 goes back to rootNode and
        // whose code 3 re-runs the same check.
        addTransition(checkRouterTask, -100, routerErrorEvent);
        addReturnTransition(routerErrorEvent, 0, rootNode);
        addReturnTransition(routerErrorEvent, 3, checkRouterTask);
    }

    public final void addWifiBranch(StateFragment wifiNode, StateFragment rootNode, StateFragment routerNode) {
        CreateAccountOperation createAccountTask = new CreateAccountOperation();
        CreateAccountErrorEvent wifiErrorEvent = new CreateAccountErrorEvent();

        // Code 6 from rootNode opens the Wi-Fi step; its -1 starts account creation, whose -1
        // leads to routerNode and whose -100 leads to an error event offering return (0) or retry
        // (3).
        addTransition(rootNode, 6, wifiNode);
        addTagTransition(wifiNode, 0, "navigation_tag");
        addTransition(wifiNode, -1, createAccountTask);
        addTransition(createAccountTask, -1, routerNode);

        addTransition(createAccountTask, -100, wifiErrorEvent);
        addReturnTransition(wifiErrorEvent, 0, wifiNode);
        addReturnTransition(wifiErrorEvent, 3, createAccountTask);
    }

    public final void addGatewayBranch(StateFragment verifyEmailFragment, StateFragment rootNode, StateFragment gatewayNode) {
        addTransition(verifyEmailFragment, -1, gatewayNode);
        addTagTransition(verifyEmailFragment, 0, "navigation_tag");

        // The verify-email operation and its error event are wired only when useRouterNavigation
        // is true; otherwise the verify step goes straight to gatewayNode on -1.
        if (useRouterNavigation()) {
            VerifyEmailTask verifyEmailTask = new VerifyEmailTask();
            VerifyEmailErrorEvent verifyErrorEvent = new VerifyEmailErrorEvent();

            addTransition(verifyEmailFragment, 10, verifyEmailTask);
            addTransition(verifyEmailTask, -1, gatewayNode);
            addTransition(verifyEmailTask, -100, rootNode);
            addReturnTransition(verifyEmailTask, 8, verifyEmailFragment);
            addReturnTransition(verifyEmailTask, 0, verifyEmailFragment);
            addTransition(verifyErrorEvent, 3, verifyEmailFragment);
            addReturnTransition(verifyErrorEvent, 0, verifyEmailFragment);
        }
    }

    public final void addSummaryBranch(StateFragment gatewayNode, StateFragment summaryNode) {
        AssociationOperation associationTask = new AssociationOperation();
        AssociationErrorOperation associationErrorEvent = new AssociationErrorOperation();

        // Code 10 runs the association operation, while -1 skips straight to summaryNode; the
        // operation and its error event can both jump back to the tagged anchor on code 0.
        addTransition(gatewayNode, 10, associationTask);
        addTransition(gatewayNode, -1, summaryNode);
        addTagTransition(gatewayNode, 0, "navigation_tag");

        addTransition(associationTask, -1, summaryNode);
        addTransition(associationTask, -100, associationErrorEvent);

        addTagTransition(associationTask, 0, "navigation_tag");
        addTagTransition(associationErrorEvent, 0, "navigation_tag");
        addReturnTransition(associationErrorEvent, 3, associationTask);
    }

    public void addDetailBranch(StateFragment summaryStep) {
        detailNode = new DetailStep();

        // Codes 11 and -1 both open detailNode from the summary step.
        addTransition(summaryStep, 11, detailNode);
        addTransition(summaryStep, -1, detailNode);
        addTagTransition(summaryStep, 0, "navigation_tag");
    }

    public boolean shouldCreateWifiNode() {
        return true;
    }

    public LoginAnalyticsEvent createRootNode() {
        return new LoginAnalyticsEvent();
    }

    public LoginAnalyticsEvent getRootNode() {
        return rootNode;
    }
}
