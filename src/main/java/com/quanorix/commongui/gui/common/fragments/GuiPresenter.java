/*
 * An abstract presenter that turns clicks on its views into action ids sent to a single
 * ActionListener, or into onDismissed when it is enabled and its mode is FREE. Access requests are
 * checked against an AccessRule filter and passed to a callbackTarget Dispatcher, which
 * BaseGuiFragment sets to itself for its button bar. dispose runs release at most once: it
 * unregisters LegacyContract instances from the event bus and drops the listener and target.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ActionRequest;
import unnamed.AccessRule;
import unnamed.EventBus2;
import unnamed.Dispatcher;
import unnamed.LegacyContract;
import unnamed.ResultProvider;
import unnamed.LicenseLevel;
import unnamed.Logger2;
import unnamed.NavigationHelper;
import unnamed.UiEvents;
import unnamed.FragmentViewFactory2;

/**
 * Base presenter for views that report clicks as actions to an {@link ActionListener}.
 */

public abstract class GuiPresenter implements FragmentViewFactory2,  View.OnClickListener, ResultProvider, Dispatcher {
    /**
     * Receives either an action id or a dismissal from notifyAction, never both for one click.
     */
    public interface ActionListener {
        void onAction(int buttonId);
        void onDismissed();
    }

    public interface ModeListener {
        void onModeChanged(LicenseLevel licenseLevel);
    }

    public ActionListener listener;

    /**
     * False by default, so clicks reach onAction unless enabled is set and the mode is FREE.
     */
    public boolean enabled = false;
    public ActionRequest accessLevel = ActionRequest.EVERYONE;
    public AccessRule filter = new AccessRule();
    public LicenseLevel mode;
    /**
     * Guards dispose so that release runs at most once per instance.
     */
    public boolean disposed = false;

    public View rootView;

    public Dispatcher callbackTarget;

    @Override
    public View getRootView() {
        return rootView;
    }

    public final void dispose() {
        if (!disposed) {
            disposed = true;
            release();
        }
    }

    /**
     * Subclasses that override this should call super, so that unregistering and dropping
     * references still happen.
     */
    public void release() {
        if (this instanceof LegacyContract) {
            EventBus2.unregister((LegacyContract)this);
        }

        listener = null;
        callbackTarget = null;
    }

    /**
     * Invoked when the view associated with this instance is clicked.
     * It publishes a click event and then calls onViewClicked2
     * @param view view that was clicked
     */
    @Override
    public final void onClick(View view) {
        // The click event is published on the bus before the listener is notified.
        EventBus2.publish(UiEvents.VIEW_CLICKED_EVENT, view);

        onViewClicked2(view);
    }

    /**
     * Called after a view has been clicked; notifies the listener with the view's id.
     * @param view the view that was clicked
     */
    public void onViewClicked2(View view) {
        notifyAction(view.getId());
    }

    public void requestAccess(ActionRequest accessRequest, Dispatcher.Callback callback) {
        // When access is refused, the callback is completed at once so the caller is not left
        // waiting.
        if (canAccess(accessRequest)) {
            dispatch(accessRequest, callback);
        } else {
            callback.onDone();
        }
    }

    public boolean canAccess(ActionRequest accessRequest) {
        return !filter.isAllowed(accessRequest);
    }

    public void notifyAction(int actionId) {
        if (listener != null) {
            try {
                // For example, with enabled true and mode FREE, a click calls onDismissed. With
                // mode null or any other level, onAction receives the view id. Listener exceptions
                // are logged and not rethrown.
                if (isEnabled() && (mode == LicenseLevel.FREE)) {
                    listener.onDismissed();
                } else {
                    listener.onAction(actionId);
                }
            } catch (Exception ex) {
                Logger2.logErrorValues(GuiPresenter.class, "${1056}", ex);
            }
        }
    }

    @Override
    public void dispatch(ActionRequest accessRequest, Dispatcher.Callback callback) {
        // Without a target the request is dropped and the callback is not called.
        if (callbackTarget != null) {
            callbackTarget.dispatch(accessRequest, callback);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setCallback(Dispatcher callbackTarget) {
        this.callbackTarget = callbackTarget;
    }

    public void setMode(LicenseLevel mode) {
        this.mode = mode;
    }

    public void setFilter(AccessRule permissions) {
        this.filter = permissions;
    }

    @Override
    public ActionRequest getAccessLevel() {
        return accessLevel;
    }

    @Override
    public void dispatchWithId(int actionId, ActionRequest accessRequest, Dispatcher.Callback callback) {
        NavigationHelper.dispatchWithId(this, actionId, accessRequest, callback);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The base presenter builds no view; subclasses supply one.
        return null;
    }

    public void onReset() {
        // must be overridden if needed
    }

    public AccessRule getFilter() {
        return filter;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public LicenseLevel getMode() {
        return mode;
    }
}
