/*
 * Scan actions are forwarded to the parent AppRatingPresenter as count increments, and the scan
 * state is read from it only while a feature flag is on.
 */
package unnamed;

public class ScanComponent extends BaseComponentActivity {
    public void startScan() {
        resolveParentComponent(AppRatingPresenter.class).incrementCustomCount();
    }

    public void stopScan() {
        resolveParentComponent(AppRatingPresenter.class).incrementNativeCount();
    }

    public SourceType getScanState() {
        SourceType state = SourceType.NONE;
        // When the flag is off, the presenter is not asked at all and NONE is returned.
        if (isScanEnabled()) {
            state = resolveParentComponent(AppRatingPresenter.class).getRatingDialogType();
        }
        return state;
    }

    public boolean isScanEnabled() {
        return findComponent(ComponentHolder3.class).resolve(AppSettings2.featureHFlag);
    }
}
