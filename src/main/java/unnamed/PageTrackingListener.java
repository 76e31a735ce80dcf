package unnamed;

import android.content.Context;

import javax.inject.Inject;

public class PageTrackingListener implements ScanController3, ComponentHolder2 {
    public final AnalyticsManager analyticsManager;

    @Inject
    public PageTrackingListener(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    /**
     * Pages with a class are tracked by the name from that class; otherwise by their tag.
     */
    @Override
    public void setListener(PageChangeEvent pStatusBinder) {
        // stranka s triedou sa sleduje pod nazvom odvodenym z triedy, inak pod svojim tagom
        if (pStatusBinder.getPageClass() != null) {
            Class pagerClassName = pStatusBinder.getPageClass();
            String pageName = ClassNames.nameOf(pagerClassName);
            trackPageName(pageName);
        }
        else {
            String pageTag = pStatusBinder.getPageTag();
            trackPageName(pageTag);
        }
    }


    public final void trackPageName(String nameOfPage) {
        // Blank names and the "DONT_TRACK" marker are skipped; screen tracking can set up the
        // trackers on first use.
        if (this.analyticsManager != null && !StringUtils.isBlank(nameOfPage) && !nameOfPage.equals("DONT_TRACK")) {

            analyticsManager.trackScreen(nameOfPage);
        }

    }

    @Override
    public ModuleRegistry getModuleRegistry() {
        return ComponentHolders.getModuleRegistry(this);
    }

    @Override
    public int getEventMask() {
        // Event mask for page change events.
        return 128;
    }

    @Override
    public FeatureModule getModule(Class c) {
        return ComponentHolders.getModule(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return ComponentHolders.getApplicationContext(this);
    }

    @Override
    public FeatureModule findModule(Class c) {
        return ComponentHolders.findModule(this, c);
    }

    @Override
    public FeatureModule resolveModule(Class c) {
        return ComponentHolders.resolveModule(this, c);
    }

    @Override
    public FeatureModule lookupModule(Class c) {
        return ComponentHolders.lookupModule(this, c);
    }
}
