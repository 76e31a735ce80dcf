/*
 * Static helpers that act on an AntitheftPage through the BaseWizardActivity held as its fragment.
 * Each helper checks a page flag before casting: canHandleBack and saveState check isActive, and
 * sendResult checks canNavigateBack. cancel and finishWithResult both route through the page's own
 * sendResult with null data.
 */
package unnamed;

import android.os.Bundle;

public final class DeviceAdminHelper2 {
    public static void cancel(AntitheftPage page) {
        // Cancelling reports result code -1.
        page.sendResult(-1, null);
    }

    public static boolean hasDialogFragment(AntitheftPage page) {
        if (page.getFragment() == null) return false;
        return page.getFragment() instanceof BaseWizardActivity;
    }

    public static boolean canHandleBack(AntitheftPage learningMode) {
        if (!learningMode.isActive()) return false;
        // Assumes an active page's fragment is a BaseWizardActivity; any other non-null type
        // throws ClassCastException here.
        BaseWizardActivity activity = (BaseWizardActivity) learningMode.getFragment();
        return activity.isActivePage(learningMode);
    }

    public static void saveState(AntitheftPage page, Bundle savedInstanceState) {
        if (page.isActive()) {
            BaseWizardActivity activity = (BaseWizardActivity) page.getFragment();
            activity.restoreState(savedInstanceState);
        }
    }

    public static void finishWithResult(AntitheftPage page, int resultCode) {
        page.sendResult(resultCode, null);
    }

    public static void sendResult(AntitheftPage page, int resultCode, Object data) {
        if (page.canNavigateBack()) {
            BaseWizardActivity activity = (BaseWizardActivity) page.getFragment();
            activity.deliverResult(resultCode, data);
        } else {
            // When the page cannot navigate back, the result is dropped and only an error is
            // logged against the page's class.
            ActivityLogger.getInstance().forClass(page.getClass()).error("${234}");
        }
    }
}
