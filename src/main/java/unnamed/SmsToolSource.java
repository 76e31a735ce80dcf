package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * State of the companion SMS Tool app: whether it is installed, eligible and activated.
 */
public interface SmsToolSource extends LegacyWizardStep {
    boolean isFeatureEnabled();

    boolean isSmsToolDetected();

    boolean isSmsToolReady();

    boolean isActivationEnabled();

    Observable<Boolean> observeActivation();

    boolean isSetupComplete();

    boolean shouldShowSmsTool();
}
