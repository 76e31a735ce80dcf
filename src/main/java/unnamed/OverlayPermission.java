package unnamed;

/**
 * Deprecated wizard step for the overlay permission; state changes of the permission are
 * forwarded through {@link #getStateChangedEvent()}.
 */
@Deprecated
public interface OverlayPermission extends LegacyWizardStep {
    ServiceHandler<Boolean> getStateChangedEvent();
}
