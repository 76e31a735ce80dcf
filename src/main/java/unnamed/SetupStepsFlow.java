/*
 * Wizard activity that registers three page factories by ID and pops the navigator's back stack on
 * each page result.
 */
package unnamed;

public class SetupStepsFlow extends BaseWizardActivity {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return DialogPresenterFragment.class;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_EULA_AND_PRIVACY_UPDATE_STEP", () -> new EulaAndPrivacyFragment());
        registerPage("ID_LIVE_GRID_ENABLED_STEP", () -> new LiveGridStep());
        registerPage("ID_SHOW_EULA_STEP", () -> new ShowEulaStep());
    }

    @Override
    public void onWizardResult(int id, Object condition) {
        // Ignores id and condition, so every result returns to the previous destination.
        getNavigationView().getNavigator().popBackStack();
    }
}
