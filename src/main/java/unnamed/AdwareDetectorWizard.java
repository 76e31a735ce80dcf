/*
 * Defines a wizard that starts from the PrimaryPageFactory page class and registers three pages by
 * key: an introduction, a usage-stats permission page built from a layout plus a fragment class,
 * and a statistics page. Any result, whatever its code or payload, closes the navigator.
 */
package unnamed;

public class AdwareDetectorWizard extends BaseAuthorizationFragment {
    public final LayoutPageFragment createGrantUsageStatsPage() {
        return LayoutPageFragment.newInstance(com.quanorix.ems2.megafon.R.layout.adware_detector_grant_usage_stats_permission_page, UsageStatsPermissionFragment.class);
    }

    @Override
    public Class<? extends StateContext> getStartPageClass() {
        return PrimaryPageFactory.class;
    }

    @Override
    public void registerPages() {
        registerPage("adware_detector_introduction", AdwareDetectorIntroFragment::new);
        registerPage("adware_detector_grant_usage_stats_permission", () -> createGrantUsageStatsPage());
        registerPage("adware_detector_statistics", AdwareStatisticsFragment::new);
    }

    @Override
    public void onResult(int i, Object obj) {
        getFlowHost().getNavigator().close();
    }
}
