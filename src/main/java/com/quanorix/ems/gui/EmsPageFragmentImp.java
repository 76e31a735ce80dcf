/*
 * Page fragment that passes the page class of each controller state change to an optional
 * listener, but only while isStateVisible() is true. The listener is dropped in onDestroyView, so
 * reports stop once the fragment's view is gone.
 */
package com.quanorix.ems.gui;

import com.quanorix.commongui.gui.common.controllers.PageController;
import com.quanorix.commongui.gui.common.fragments.PageFragmentImp;

public class EmsPageFragmentImp extends PageFragmentImp {
    public OnPageClassListener pageClassListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.pageClassListener = null;
    }

    @Override
    public void onControllerStateChanged(PageController.StateChange state) {
        super.onControllerStateChanged(state);

        if (this.isStateVisible() && this.pageClassListener != null)
            this.pageClassListener.onPageClassSelected(state.getPageClass());

    }

    public interface OnPageClassListener {
        void onPageClassSelected(Class<?> pageClass);
    }
}
