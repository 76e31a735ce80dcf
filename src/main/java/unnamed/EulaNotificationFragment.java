/*
 * Keeps one EULA notification in line with the license state. v3 subscribes to the accepted flag;
 * acceptance hides the notification, and any other value checks the current label again. The
 * notification is shown only for two labels whose accepted version is below the required policy
 * version. Other labels leave it as it was.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationSeverity;

/**
 * Shows the EULA notification while the EULA of the current label has not been accepted.
 */
public class EulaNotificationFragment extends BaseComponent2 implements LegacyWizardStep {

    /**
     * The notification is built once per instance with ATTENTION severity and is reused for every
     * show and cancel.
     */
    public NotificationBuilder eulaNotification = new NotificationBuilder("EULA_AND_PRIVACY_NOTIFICATION").setActionType(NotificationSeverity.ATTENTION);

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return EulaNotificationFragment.class;
    }

    @Override
    public void v3() {
        super.v3();

        getScopedViewModel(LicenseStateSource.class).observeEulaAccepted().j(this::onAcceptedChanged);
    }

    private void onAcceptedChanged(Boolean accepted) {
        // Null counts as not accepted and leads to the visibility check.
        if (Boolean.TRUE.equals(accepted)) {
            hideNotification();
        } else {
            updateNotificationVisibility();
        }
    }

    public final void updateNotificationVisibility() {
        // When q3() is false, nothing changes, so a notification already shown stays shown.
        if (!q3()) {
            return;
        }

        PrioritizedLabel prioritizedLabel = getScopedViewModel(LicenseStateSource.class).getLicenseInfo();
        // Labels other than these two match no case and neither show nor hide anything.
        switch (prioritizedLabel.getLabel()) {
            case "EULA-HOM-EMSSTAN":
                if (!prioritizedLabel.isAtLeast(HomeEulaPolicy.standardEulaV1)) {
                    showNotification();
                }
                break;

            case "EULA-HOM-EMSSTOR":
                if (!prioritizedLabel.isAtLeast(HomeEulaPolicy.storageEulaV1)) {
                    showNotification();
                }
                break;
        }
    }

    public final void hideNotification() {
        eulaNotification.showOrCancel(false);
    }

    public final void showNotification() {
        eulaNotification.showOrCancel(true);
    }

    public void openEulaPage() {
        PageNavigator.openPage(SetupStepsFlow.class);
    }
}
