/*
 * Declares the contract a fragment-backed view offers its callers, combining the Dispatcher and
 * ViewContract contracts with readiness and data-state queries, module navigation, button-bar and
 * title control, and activity-result forwarding. Callers register listeners through setters and
 * can drop them with clearCallbacks.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.content.Intent;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;
import com.quanorix.commongui.gui.common.controllers.NavigationStack;

import unnamed.AccessRule;
import unnamed.ArgumentKey;
import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;
import unnamed.GuiAction;
import unnamed.StateWriter;
import unnamed.ViewContract;

public interface FragmentView extends Dispatcher, ViewContract {
    /**
     * Interface fields are implicitly public, static and final, so every implementer shares these
     * two string keys.
     */
    public static final String controllerStateKey = "CONTROLLER_STATE_KEY";
    public static final String fragmentStateKey = "FRAGMENT_STATE_KEY";

    /**
     * Each nested listener has exactly one abstract method, so a lambda or method reference can
     * supply it.
     */
    public interface ActivityResultListener {
        void onActivityResult(int i, int i2, Intent intent);
    }

    public interface CompletionListener {
        void onReady();
    }

    public interface ModuleSelectedListener {
        void onModuleSelected(NavigationStack controller);
    }

    public interface SimpleCallback {
        void onCallback();
    }

    void clearCallbacks();

    ButtonBarView getButtonBar();

    CommonFragment getFragment();

    boolean isBackHandled();

    boolean isDataLoaded();

    boolean isInitialized();

    boolean isReady();

    boolean navigateTo(GuiModuleNavigationPath guiModuleNavigationPath);

    void reloadData();

    /**
     * The class argument is unbounded, so any type can be requested, and the result goes to a
     * StateWriter typed by ArgumentKey.
     */
    void requestComponent(Class<?> cls, StateWriter<ArgumentKey> subscriber);

    void setActivityResultListener(ActivityResultListener activityResultListener);

    /**
     * The positive action is passed before the negative one.
     */
    void setButtons(GuiAction positive, GuiAction negative);

    void setButtonsEnabled(boolean z);

    void setFilter(AccessRule accessRule);

    /**
     * The Intent and int pair mirrors the listener registered through setActivityResultListener.
     */
    void startActivityForResult(Intent intent, int i);

    FragmentHostActivity getNavigator();

    void setTitle(String str);

    void setTitleResource(int i);

    void setBackVisible(boolean isVisible);

    void setHeaderEnabled(boolean z);

    void closeFragment();

    /**
     * Loading visibility is a boolean toggle, while hiding content is a separate call with no
     * argument.
     */
    void setLoadingVisible(boolean isVisible);

    void hideContent();
}
