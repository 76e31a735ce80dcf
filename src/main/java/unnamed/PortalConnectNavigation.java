/*
 * Builds a state graph for connecting to a portal. buildGraph creates the states and picks the
 * initial one, then links each state to the next by integer result codes and calls the bind
 * helpers for credential checking, account creation, email verification, association and the final
 * step. The three uses hooks decide which branches are wired; with the values returned here the
 * coordinator start and email verification are left out and account creation is included. Example
 * path: mainNavigation code 13 runs signIn, its -1 runs connect, connect's -1 reaches
 * rootNavigation, and rootNavigation's -1 leads to the final state, which exits with -1.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Portal connect")
public class PortalConnectNavigation extends BaseStateMachine {
	public MainNavigationState mainNavigation;
	/**
	 * Chosen in buildGraph: pagerNavigation when usesPager is true, else settingsNavigation; it is
	 * the fallback after credential checking and the target after account creation.
	 */
	public StateFragment activeNavigationTag;
	public CreateAccountAnalyticsEvent secondaryNavigation;
	public VerifyEmailInfoFragment pagerNavigation;
	public SettingsNavigationState settingsNavigation;
	public SummaryStep rootNavigation;
	/**
	 * Set by bindFirstStep and read afterwards by buildGraph to add the exit, so it stays null
	 * until that step has run.
	 */
	public FinalNavigationState lastNavigation;

	/**
	 * Codes 11 and -1 both lead to one new final state; code 0 goes to the state tagged
	 * navigation_tag rather than to a state object.
	 */
	public void bindFirstStep(StateFragment childTag) {
		FinalNavigationState finalState = new FinalNavigationState();
		addTransition(childTag, 11, finalState);
		lastNavigation = finalState;
		addTransition(childTag, -1, finalState);
		addTagTransition(childTag, 0, "navigation_tag");
	}

	public final void bindSecondStep(StateFragment tag, StateFragment fallbackTag) {
		AssociationOperation association = new AssociationOperation();
		AssociationErrorOperation associationError = new AssociationErrorOperation();
		// Code 10 starts the association operation; its -100 leads to the error state, whose code
		// 3 goes back to the operation and whose code 0 goes to the tagged state.
		addTransition(tag, 10, association);
		addTransition(tag, -1, fallbackTag);
		addTagTransition(tag, 0, "navigation_tag");
		addTransition(association, -1, fallbackTag);
		addTransition(association, -100, associationError);
		addTagTransition(association, 0, "navigation_tag");
		addTagTransition(associationError, 0, "navigation_tag");
		addReturnTransition(associationError, 3, association);
	}

	public final void bindThirdStep(StateFragment tag, StateFragment backTag, StateFragment forwardTag) {
		CreateAccountOperation createAccount = new CreateAccountOperation();
		CreateAccountErrorEvent createAccountError = new CreateAccountErrorEvent();
		// Code 6 from backTag opens the step; its -1 runs account creation, whose -1 continues to
		// forwardTag and -100 shows the error, from which 0 returns to the step and 3 reruns
		// creation.
		addTransition(backTag, 6, tag);
		addTagTransition(tag, 0, "navigation_tag");
		addTransition(tag, -1, createAccount);
		addTransition(createAccount, -1, forwardTag);
		addTransition(createAccount, -100, createAccountError);
		addReturnTransition(createAccountError, 0, tag);
		addReturnTransition(createAccountError, 3, createAccount);
	}

	public final void bindFourthStep(StateFragment tag, StateFragment fallbackTag) {
		CheckCredentialsOperation checkCredentials = new CheckCredentialsOperation();
		CheckCredentialsErrorEvent checkCredentialsError = new CheckCredentialsErrorEvent();
		addTransition(tag, 10, checkCredentials);
		addTransition(tag, -1, fallbackTag);
		addReturnTransition(checkCredentials, 0, tag);
		addTransition(checkCredentials, -1, fallbackTag);
		addTransition(checkCredentials, -100, checkCredentialsError);
		addReturnTransition(checkCredentialsError, 0, tag);
		addReturnTransition(checkCredentialsError, 3, checkCredentials);
	}

	public final void bindPagerStep(StateFragment tag, StateFragment fallbackTag, StateFragment nextTag) {
		addTransition(tag, -1, nextTag);
		addTagTransition(tag, 0, "navigation_tag");
		// Without usesPager only the -1 and code-0 transitions exist; with it, code 10 runs email
		// verification, whose -1 continues to nextTag and whose -100 goes to fallbackTag.
		if (usesPager()) {
			VerifyEmailTask verifyEmail = new VerifyEmailTask();
			VerifyEmailErrorEvent verifyEmailError = new VerifyEmailErrorEvent();
			addTransition(tag, 10, verifyEmail);
			addTransition(verifyEmail, -1, nextTag);
			addTransition(verifyEmail, -100, fallbackTag);
			addReturnTransition(verifyEmail, 8, tag);
			addReturnTransition(verifyEmail, 0, tag);
			addTransition(verifyEmailError, 3, tag);
			addReturnTransition(verifyEmailError, 0, tag);
		}
	}

	public MainNavigationState getMainNavigation() {
		return this.mainNavigation;
	}

	@Override
	public void buildGraph() {
		this.mainNavigation = new MainNavigationState();
		this.pagerNavigation = new VerifyEmailInfoFragment();
		SettingsNavigationState settings = new SettingsNavigationState();
		this.settingsNavigation = settings;
		settings.setTag("navigation_tag");
		this.rootNavigation = new SummaryStep();
		// With usesPager returning false this is settingsNavigation, so credential checking and
		// account creation both continue to the association step.
		this.activeNavigationTag = usesPager() ? this.pagerNavigation : this.settingsNavigation;
		// One initial state is set and tagged navigation_tag: a new coordinator state when
		// usesCoordinator is true, otherwise mainNavigation.
		if (usesCoordinator()) {
			CoordinatorState coordinatorController = new CoordinatorState();
			coordinatorController.setTag("navigation_tag");
			setInitialState(coordinatorController);
			bindCoordinatorStep(coordinatorController);
		} else {
			this.mainNavigation.setTag("navigation_tag");
			setInitialState(this.mainNavigation);
		}
		mapResult(this.mainNavigation, 15, 15);
		ConnectOperation connect = new ConnectOperation();
		ConnectErrorEvent connectError = new ConnectErrorEvent();
		DeviceAssignOperation deviceAssign = new DeviceAssignOperation();
		DeviceChoiceBackEvent deviceChoiceBack = new DeviceChoiceBackEvent();
		CredentialsPage credentials = new CredentialsPage();
		SignInOperation signIn = new SignInOperation();
		SignUpOperation signUp = new SignUpOperation();
		addTransition(this.mainNavigation, 13, signIn);
		addTransition(this.mainNavigation, 14, signUp);
		addTransition(this.mainNavigation, -1, credentials);
		addTransition(signIn, -100, this.mainNavigation);
		addTransition(signUp, -1, connect);
		addTransition(signUp, -100, connectError);
		addTransition(signIn, -1, connect);
		addTransition(connect, -100, connectError);
		addTransition(connect, 0, this.mainNavigation);
		addTransition(connect, -1, this.rootNavigation);
		addReturnTransition(connectError, 3, this.mainNavigation);
		addReturnTransition(connectError, 0, this.mainNavigation);
		DeviceChoicePage deviceChoice = new DeviceChoicePage();
		LicenseChoicePage licenseChoice = new LicenseChoicePage();
		addTransition(this.mainNavigation, 17, deviceChoice);
		addTransition(deviceChoice, 18, deviceAssign);
		addTransition(deviceChoice, -1, this.rootNavigation);
		addTransition(deviceAssign, -1, this.rootNavigation);
		addTransition(deviceAssign, -100, connectError);
		addReturnTransition(deviceAssign, 0, this.mainNavigation);
		addTransition(this.mainNavigation, 20, licenseChoice);
		addTransition(licenseChoice, -1, connect);
		addTransition(connect, -1, this.rootNavigation);
		addTransition(this.mainNavigation, -100, connectError);
		addReturnTransition(connectError, 3, this.mainNavigation);
		addReturnTransition(connectError, 0, this.mainNavigation);
		addTransition(deviceChoice, 19, deviceChoiceBack);
		addReturnTransition(deviceChoiceBack, 0, this.mainNavigation);
		addTransition(connect, -100, connectError);
		addTransition(connect, 0, this.mainNavigation);
		// mainNavigation's -1 reaches credentials; its code 10 runs the check, and both its own -1
		// and the check's -1 go to activeNavigationTag.
		bindFourthStep(credentials, this.activeNavigationTag);
		if (usesSecondaryNavigation()) {
			CreateAccountAnalyticsEvent secondary = new CreateAccountAnalyticsEvent();
			this.secondaryNavigation = secondary;
			bindThirdStep(secondary, this.mainNavigation, this.activeNavigationTag);
			// The same secondary state is bound twice, entered by code 6 once from mainNavigation
			// and once from credentials, so both can open account creation.
			bindThirdStep(this.secondaryNavigation, credentials, this.activeNavigationTag);
		}
		bindPagerStep(this.pagerNavigation, this.mainNavigation, this.settingsNavigation);
		bindSecondStep(this.settingsNavigation, this.rootNavigation);
		// Must run before lastNavigation is read just below, because this call is what assigns
		// that field.
		bindFirstStep(this.rootNavigation);
		FinalNavigationState finalState = this.lastNavigation;
		if (finalState != null) {
			addExit(finalState, -1);
		}
	}

	public final void bindCoordinatorStep(CoordinatorState tag) {
		StateFragment childTag = this.mainNavigation;
		addTransition(tag, 5, childTag);
		addReturnTransition(childTag, 0, tag);
		addTransition(tag, -1, this.mainNavigation);
		CreateAccountAnalyticsEvent secondaryNavigation = this.secondaryNavigation;
		// The code-6 transition is added only if secondaryNavigation has already been assigned
		// when this runs.
		if (secondaryNavigation != null) {
			addTransition(tag, 6, secondaryNavigation);
		}
	}

	public PortalConnectNavigation(StateContext context) {
		super(context);
	}

	public boolean usesSecondaryNavigation() {
		return true;
	}

	public boolean usesPager() {
		return false;
	}

	public boolean usesCoordinator() {
		return false;
	}
}
