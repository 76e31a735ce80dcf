/*
 * Provides fingerprint-based authorization. A stored setting records whether the feature is
 * enabled, and startMonitoring asks the fingerprint scanner component to listen with this object
 * as its listener. Each result the scanner delivers is published to subscribers and logged, and
 * refresh stops the listening again.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.quanorix.authorization.core.entities.AuthResult;

@RequiresApi(23)
public class FingerprintAuthorizer extends BaseComponent2 implements AuthorizationService, FingerprintScanner.Listener {
    /**
     * Results from onAuthorizationResult are published here and exposed through
     * getAuthorizationResults.
     */
    public final ResultSubject<AuthResult> authorizationResults = new ResultSubject<>();

    @Override
    public Class<? extends ComponentApi> getApiClass() {
        return AuthorizationService.class;
    }

    @Override
    public ObservableData<AuthResult> getAuthorizationResults() {
        return this.authorizationResults;
    }

    @Override
    public void refresh() {
        if (isAuthorized()) {
            fingerprintScanner().stopListening();
            eventLog().log(AuthorizationModule.class, "Fingerprint monitoring revoked");
        }
    }

    @Override
    public void onAuthorizationResult(AuthResult authResult) {
        this.authorizationResults.publish(authResult);
        eventLog().log(AuthorizationModule.class, "Fingerprint authorization result: ", authResult);
    }

    /**
     * True only when the scanner component exists and reports itself available; startMonitoring
     * and refresh both skip the scanner when this is false, so a null scanner is never called.
     */
    @Override
    public boolean isAuthorized() {
        FingerprintScanner scanner = fingerprintScanner();
        return scanner != null && scanner.isAvailable();
    }

    @Override
    public boolean isLoggedIn() {
        return getSettings().getItem(AuthorizationSettings.FINGERPRINT_ENABLED_SETTING).booleanValue();
    }

    @Override
    public void startMonitoring() {
        if (isAuthorized()) {
            fingerprintScanner().startListening(this);
            eventLog().log(AuthorizationModule.class, "Fingerprint monitoring requested");
        }
    }

    @Override
    public void setAuthorized(boolean enabled) {
        getSettings().setItem(AuthorizationSettings.FINGERPRINT_ENABLED_SETTING, enabled);
    }

    public final EventLog eventLog() {
        return getDependency(EventLog.class);
    }

    public final FingerprintScanner fingerprintScanner() {
        return getComponent(FingerprintScanner.class);
    }
}
