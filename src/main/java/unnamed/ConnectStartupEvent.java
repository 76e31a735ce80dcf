/*
 * Describes a startup wizard graph with a LoginWizardStep root that is neither shown nor followed
 * by a wifi node.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@Deprecated
@AnalyticsName("MyEset connect - startup")
public class ConnectStartupEvent extends ConnectGraph {
    public ConnectStartupEvent(BaseFragmentHost baseFragmentHost) {
        super(baseFragmentHost);
    }

    @Override
    public void addDetailBranch(BaseFlowState baseFlowState) {
        // Steps are added in this order; the finish screen is registered as branch -1 before its
        // own step result is set to -1.
        addStep(baseFlowState, 11);
        addTaggedStep(baseFlowState, 0, "navigation_tag");
        StartupWizardFinishScreen startupWizardFinishScreen = new StartupWizardFinishScreen();
        addBranch(baseFlowState, -1, startupWizardFinishScreen);
        setStepResult(startupWizardFinishScreen, -1);
        addStep(baseFlowState, 2);
    }

    @Override
    public LoginAnalyticsEvent createRootNode() {
        return new LoginWizardStep();
    }

    @Override
    public void setupGraph() {
        super.setupGraph();
        // Attaches step 11 to the root once the base graph has been set up.
        addStep(getRootNode(), 11);
    }

    @Override
    public boolean shouldCreateWifiNode() {
        return false;
    }

    @Override
    public boolean showRootNode() {
        return false;
    }
}
