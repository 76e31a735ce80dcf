/*
 * Builds a linear three-state graph: the intro leads to the marking state, and that leads to the
 * completion state, on result -1. The completion state exits on either -1 or 0.
 */
package unnamed;

public class TutorialStepsFlow extends BaseStateMachine {

    public TutorialStepsFlow(StateContext context) {
        super(context);
    }

    @Override
    public void buildGraph() {
        AdwareDetectorIntroFragment2 introfragment = new AdwareDetectorIntroFragment2();
        AdwareDetectorItem markingFragment = new AdwareDetectorItem();
        AdwareDetectorScreen completionFragment = new AdwareDetectorScreen();

        setInitialState(introfragment);
        addTransition(introfragment, -1, markingFragment);
        addTransition(markingFragment, -1, completionFragment);
        addExit(completionFragment, -1);
        addExit(completionFragment,0);
    }
}
