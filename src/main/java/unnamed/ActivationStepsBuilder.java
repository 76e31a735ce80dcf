/*
 * Turns an ActivationConfig into a step flow for the activation screens, and build hands the
 * finished StepFlow to SchedulerProvider.wrapScheduler. build adds the optional buy, resync and
 * next-step branches in that order, then a named POST_ACTIVATE_STEP. That step's sub-flow runs an
 * optional forced step, an optional premium step and a closing FINISH step. Each branch is chosen
 * from the config's mode and from which targets are non-null, and steps point at one another
 * through shared names such as NEXT_STEP_REFERENCE, RESYNC_STEP and POST_ACTIVATE_STEP.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public class ActivationStepsBuilder implements StepFlowProvider {
	/**
	 * Every add and build method reads this field, and each call to build reads it again, so a
	 * reassignment shows up in the next flow built.
	 */
	public ActivationConfig activation;

	public ActivationStepsBuilder(ActivationConfig activation) {
		this.activation = activation;

		// Outside STARTUP mode a missing next-step target only logs a warning; construction still
		// succeeds and addNextSteps later adds nothing.
		if (activation.getMode() != ActivationSource.STARTUP && this.activation.getNextStepTarget() == null) {
			Logger2.logWarningValues(ActivationStepsBuilder.class, "${971}");
		}
	}

	@Override
	public TileProvider build(Map<StepInput.Key, Object> input) {
		StepFlow flow = new StepFlow();

		// The three branch builders run in this fixed order on one flow; addBuySteps and
		// addResyncSteps name POST_ACTIVATE_STEP before it is added below.
		addBuySteps(flow);
		addResyncSteps(flow);
		addNextSteps(flow);

		flow.addTransition("POST_ACTIVATE_STEP", StepEvents.BACK, "PREVIOUS_BACK_STEP_REFERENCE");
		// The post-activate sub-flow is built fresh on each call and registered under the name
		// that the ACTIVATED transitions target.
		flow.addNamedStep("POST_ACTIVATE_STEP", buildPostActivateSteps().build());

		return SchedulerProvider.wrapScheduler(flow.build());
	}

	/**
	 * Adds nothing without a next-step target. After the next step, FOLLOW_UP (only when a
	 * follow-up class is set) and PURCHASE_REQUESTED each route to NEXT_STEP_REFERENCE and add a
	 * side step that allows BACK and FINISH, and resumeFrom(nextStepHandler) follows each side
	 * step. BACK, CONTINUE and RESYNC are then mapped, RESYNC to the RESYNC_STEP name from
	 * addResyncSteps, and an activating-selected step that moves on after ACTIVATED closes the
	 * branch.
	 */
	public final void addNextSteps(StepFlow flow) {
		if (activation.getNextStepTarget() != null) {
			ActivationStep nextStepHandler = new ActivationStep<>(ActivationStep.NEXT, activation.getNextStepTarget());
			// Built up front but added only after endBranch, as the last step of this branch.
			ActivationStep nextFakeNextStepHandler = new ActivationStep<>(PageType.ACTIVATING_SELECTED, ActivationStep.SELECTED);

			flow.addStep(nextStepHandler);

			if (activation.getFollowUpClass() != null) {
				flow.onEvent(ActivationEvents.FOLLOW_UP, "NEXT_STEP_REFERENCE");
				flow.addStep(new ActivationStep<>(ActivationStep.FOLLOW_UP, (Class) activation.getFollowUpClass(), activation.getFollowUpArgument()))
						.allowEvent(StepEvents.BACK).allowEvent(StepEvents.FINISH);
				flow.resumeFrom(nextStepHandler);
			}

			flow.onEvent(ActivationEvents.PURCHASE_REQUESTED, "NEXT_STEP_REFERENCE");
			flow.addStep(new ActivationStep<>(ActivationStep.PURCHASE, activation.getPurchaseTarget()))
					.allowEvent(StepEvents.BACK).allowEvent(StepEvents.FINISH);
			flow.resumeFrom(nextStepHandler);

			flow.onEvent(StepEvents.BACK, "PREVIOUS_BACK_STEP_REFERENCE").onEvent(LicenseEvents.CONTINUE, "NEXT_STEP_REFERENCE")
					.onEvent(ActivationEvents.RESYNC, "RESYNC_STEP").endBranch();

			flow.addStep(nextFakeNextStepHandler).onEvent(StepEvents.BACK, "PREVIOUS_BACK_STEP_REFERENCE")
					.onEvent(ActivationEvents.ACTIVATED, "NEXT_STEP_REFERENCE");
		}
	}

	/**
	 * Runs only in BUY mode with a purchase target. BUY_PREMIUM moves on after CONTINUE or
	 * PURCHASE_COMPLETED. The activating-selected step after it sends ACTIVATED to
	 * POST_ACTIVATE_STEP and, unlike the other branches, sends BACK to PREVIOUS_STEP_REFERENCE.
	 */
	public final void addBuySteps(StepFlow flow) {
		if (activation.getMode() == ActivationSource.BUY && activation.getPurchaseTarget() != null) {
			ActivationStep nextStepHandler = new ActivationStep<>(ActivationStep.PURCHASE, activation.getPurchaseTarget());
			ActivationStep nextFakeNextStepHandler = new ActivationStep<>(PageType.ACTIVATING_SELECTED, ActivationStep.SELECTED);

			flow.addNamedStep("BUY_PREMIUM",
					nextStepHandler)
					.onEvent(LicenseEvents.CONTINUE, "NEXT_STEP_REFERENCE")
					.onEvent(StepEvents.BACK, "PREVIOUS_BACK_STEP_REFERENCE")
					.endBranch();

			flow.addStep(nextFakeNextStepHandler).onEvent(StepEvents.BACK, "PREVIOUS_STEP_REFERENCE")
					.onEvent(ActivationEvents.ACTIVATED, "POST_ACTIVATE_STEP");

			// Added by step name after the branch is closed, so it targets the BUY_PREMIUM step
			// registered above.
			flow.addTransition("BUY_PREMIUM", ActivationEvents.PURCHASE_COMPLETED, "NEXT_STEP_REFERENCE");
		}
	}

	/**
	 * Adds RESYNC_STEP only when a resync target exists. ACTIVATED goes to POST_ACTIVATE_STEP in
	 * STARTUP mode and to NEXT_STEP_REFERENCE in LICENSE or BUY mode; any other mode gets no
	 * ACTIVATED route from this step.
	 */
	public final void addResyncSteps(StepFlow flow) {
		if (activation.getResyncTarget() != null) {
			flow.addNamedStep("RESYNC_STEP", new ActivationStep<>(PageType.ACTIVATING_FORCED, ActivationStep.RESYNC, activation.getResyncTarget()))
					.onEvent(StepEvents.BACK, "PREVIOUS_BACK_STEP_REFERENCE").onEvent(ActivationEvents.RESYNC_DONE, "NEXT_STEP_REFERENCE");

			if (activation.getMode() == ActivationSource.STARTUP) {
				flow.onEvent(ActivationEvents.ACTIVATED, "POST_ACTIVATE_STEP");
			}

			if (activation.getMode() == ActivationSource.LICENSE || activation.getMode() == ActivationSource.BUY) {
				flow.onEvent(ActivationEvents.ACTIVATED, "NEXT_STEP_REFERENCE");
			}
		}
	}

	/**
	 * Steps appear in this order, and the terminal FINISH step is added even when neither optional
	 * step is. For example, with no forced target and the premium step disabled, the sub-flow
	 * holds only the FINISH step.
	 */
	@NonNull
	public final StepFlow buildPostActivateSteps() {
		StepFlow postActivateFlow = new StepFlow();

		if (activation.getForcedTarget() != null) {
			// SKIP, FINISH and ACTIVATED all move past the forced step.
			postActivateFlow.addStep(buildForcedFlow())
					.onEvent(StepEvents.SKIP, "NEXT_STEP_REFERENCE")
					.onEvent(StepEvents.FINISH, "NEXT_STEP_REFERENCE")
					.onEvent(ActivationEvents.ACTIVATED, "NEXT_STEP_REFERENCE");
		}

		if (activation.isPremiumStepEnabled()) {
			postActivateFlow.addStep(buildPremiumFlow())
					.onEvent(StepEvents.BACK, "PREVIOUS_BACK_STEP_REFERENCE")
					.onEvent(StepEvents.FINISH, "NEXT_STEP_REFERENCE");
		}

		postActivateFlow.addStep(StepFactory.createTerminalStep(StepEvents.FINISH));
		return postActivateFlow;
	}

	/**
	 * Only in STARTUP mode does the premium step get the undefined-state secondary filter; in
	 * other modes none is set here.
	 */
	public final EntryRegistry buildPremiumFlow() {
		EntryRegistry registry = new ActivationStep<>(ActivationStep.PREMIUM, activation.getPremiumTarget());

		if (activation.getMode() == ActivationSource.STARTUP) {
			registry.setSecondaryFilter(StateFactory.createUndefinedState());
		}

		return registry;
	}

	/**
	 * Unlike the premium step, the forced step gets the default-state secondary filter in every
	 * mode.
	 */
	public final EntryRegistry buildForcedFlow() {
		EntryRegistry registry = new ActivationStep<>(PageType.ACTIVATING_FORCED, ActivationStep.FORCED,
				activation.getForcedTarget());
		registry.setSecondaryFilter(StateFactory.createDefaultState());

		return registry;
	}
}
