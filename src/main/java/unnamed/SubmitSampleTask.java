/*
 * Defines the sample-submission flow: start screen, then submission feature, progress page and
 * finish screen, each advanced on code -1. The finish screen exits on -1.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Submit Sample")
public class SubmitSampleTask extends BaseStateMachine {

	/**
	 * Constructor.
	 *
	 * @param context context
	 */
	public SubmitSampleTask(StateContext context) {
		super(context);
	}

	@Override
	public void buildGraph() {

		SubmitSampleStartScreen startScreen = new SubmitSampleStartScreen();
		SubmitSampleFeature samplesSubmitProgress = new SubmitSampleFeature();
		SampleSubmitProgressPage sampleSubmitProgressPage = new SampleSubmitProgressPage();
		SubmitSampleFinishScreen finishScreen = new SubmitSampleFinishScreen();

		setInitialState(startScreen);

		addTransition(startScreen, -1, samplesSubmitProgress);
		addTransition(samplesSubmitProgress, -1, sampleSubmitProgressPage);
		addTransition(sampleSubmitProgressPage, -1, finishScreen);
		// Code 0 on the progress page returns to the start screen.
		addReturnTransition(sampleSubmitProgressPage, 0, startScreen);
		addExit(finishScreen, -1);
	}
}
