/*
 * Reports page views to AnalyticsManager. A page that has a class is tracked under the name
 * AnalyticsLogger2 derives from that class, and otherwise under its message text. The remaining
 * members hand module, environment and context lookups to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public class PageTrackingListener implements ScanController3, ComponentHolder2 {
    public final AnalyticsManager analyticsManager;

    @Inject
    public PageTrackingListener(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void setListener(ErrorInfo pStatusBinder) {
        // stranka s triedou sa sleduje pod nazvom odvodenym z triedy, inak pod svojim tagom
        if (pStatusBinder.getErrorClass() != null) {
            Class pagerClassName = pStatusBinder.getErrorClass();
            String pageName = AnalyticsLogger2.getAnalyticsName(pagerClassName);
            trackPageName(pageName);
        }
        else {
            String pageTag = pStatusBinder.getMessage();
            trackPageName(pageTag);
        }
    }


    public final void trackPageName(String nameOfPage) {
        // Skips reporting when there is no manager, when the name is blank, or when it is the
        // DONT_TRACK marker.
        if (this.analyticsManager != null && !StringUtils.isBlank(nameOfPage) && !nameOfPage.equals("DONT_TRACK")) {

            analyticsManager.trackScreen(nameOfPage);
        }

    }

    public ComponentHolder getModuleRegistry() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public int getState() {
        return 128;
    }

    /**
     * getModule and the three lookup variants below all call the same getComponent helper.
     */
    public <T extends ObjectResolver> T getModule(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T findModule(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T resolveModule(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T lookupModule(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }
}
