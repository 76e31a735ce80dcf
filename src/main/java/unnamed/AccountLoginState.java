/*
 * A step that applies only when the show-login-at-start setting is on and the user either was not
 * logged in before or has no active premium license; once its page is shown it navigates straight
 * to the login step.
 */
package unnamed;

import androidx.annotation.Nullable;

public class AccountLoginState extends AnalyticsStep {
    @Override
    public void handle(int eventId, @Nullable Object data) {
        super.handle(eventId, data);
    }

    /**
     * Tells whether this step applies.
     *
     * @return whether this step applies.
     */
    @Override
    public boolean isApplicable() {
        boolean shouldShowDialogAtStart = requireComponent(ComponentHolder3.class)
                .resolve(SettingsKeys.SHOW_LOGIN_AT_START);

        boolean wasLoggedIn = findComponent(LogStateSource.class)
                .wasLoggedIn();

        // Check current Premium status
        boolean isPremium = requireComponent(LicenseInfo4.class)
                .isPremiumActive();

        // For example, with the setting on, a prior login and premium active, this returns false
        // and the step is skipped.
        return shouldShowDialogAtStart && (!wasLoggedIn || !isPremium);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("ID_LOGIN_WITH_MY_ESET_STEP");
    }
}
