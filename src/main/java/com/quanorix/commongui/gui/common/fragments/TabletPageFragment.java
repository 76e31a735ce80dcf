/*
 * Page host variant that falls back to the notification center: when going back would empty the
 * stack and its root is not that module, it navigates there instead of reporting an empty stack.
 */
package com.quanorix.commongui.gui.common.fragments;

import com.quanorix.commongui.gui.common.controllers.AppComponent;
import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

public class TabletPageFragment extends PageFragmentImp {
    /** Define whether to navigate to the NC when no callers are currently in the stack. */
    public boolean notificationCenterFirst = true;

    @Override
    public boolean isInitialized() {
        // openEntry uses this to enable actions: true while a previous page exists or while the
        // notification center fallback would still apply.
        return getNavigationStack().canGoBack()||(notificationCenterFirst && !isNotificationCenterRoot());
    }

    @Override
    public boolean popEntry() {
        boolean isUiEmpty = super.popEntry();
        if (isUiEmpty && notificationCenterFirst && !isNotificationCenterRoot()){
            navigateToNotificationCenter();
            // The fallback opened a page, so the stack counts as not empty.
            isUiEmpty = false;
        }
        return isUiEmpty;
    }

    public final boolean isNotificationCenterRoot(){
        // Compares the root entry's class with the notification center's resolved class; an empty
        // stack never counts as that root.
        return getNavigationStack().getFirst() != null && getNavigationStack().getFirst().getPageClass() == AppComponent.resolveClass(AppComponent.ModuleId.NOTIFICATION_CENTER);
    }

    public void navigateToNotificationCenter(){
        navigateTo(GuiModuleNavigationPath.create(AppComponent.ModuleId.NOTIFICATION_CENTER));
    }
}
