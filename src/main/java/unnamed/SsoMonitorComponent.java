/*
 * A component named "sso_monitor" that lists the supported login methods and answers its lookups
 * by delegating to LegacyExtensionsKt helpers.
 */
package unnamed;

import android.content.Context;

public class SsoMonitorComponent extends RotatingLogFile implements ComponentHolder2 {

    public enum LoginMethod {
        APPLE,
        GOOGLE,
        QR_CODE,
        ESET_HOME
    }

    @Override
    public String getName() {
        return "sso_monitor";
    }

    public ComponentHolder getScopeProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    /**
     * The delegate names differ from the method names: getViewModel uses getSettingsComponent,
     * getRepository uses getComponent, getService uses getRepository, and getFactory uses
     * getCallComponent.
     */
    public <T extends ObjectResolver> T getViewModel(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getService(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
