/*
 * Hosts a stack of pages inside one Android fragment: each stack entry names a controller class
 * that is created by reflection, builds a content fragment, and is shown inside the container
 * view. Navigation calls (openPath, navigateTo, requestComponent, pushPage, popEntry, goBack) all
 * save the current page's state into the top stack entry, change the stack, and then call
 * openEntry, which tears down the old controller and content before building the new ones. The
 * whole stack is parcelled on save and restored in onCreateView, and pages are reopened on start.
 * Access checks and permission and activity results go through the EventBus.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;
import com.quanorix.commongui.gui.common.controllers.NavigationStack;
import com.quanorix.commongui.gui.common.controllers.NavigationStack.StackEntry;

import unnamed.AccessRule;
import unnamed.ActionRequest;
import unnamed.ActivityEvents;
import unnamed.ActivityResult;
import unnamed.AnalyticsLogger2;
import unnamed.AnimationUtils2;
import unnamed.ArgumentKey;
import unnamed.GuiAction;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.DialogStyle;
import unnamed.Dispatcher;
import unnamed.EventBus;
import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;
import unnamed.KeyboardLayoutAdjuster;
import unnamed.LegacyExtensionsKt;
import unnamed.Logger2;
import unnamed.NameValueMap;
import unnamed.ObjectResolver;
import unnamed.PaddedFragment;
import unnamed.PageHost;
import unnamed.PageNavigator;
import unnamed.ConverterRegistry;
import unnamed.ReflectionUtils;
import unnamed.ResourceIds;
import unnamed.ScanResultPair;
import unnamed.ServiceKeys;
import unnamed.SessionScope;
import unnamed.StateKey;
import unnamed.StateReader;
import unnamed.StateWriter;
import unnamed.Tracer;
import unnamed.UiEvents;
import unnamed.ViewClickListener;

public class PageFragmentImp
extends Fragment
implements FragmentView, ViewClickListener, PageHost, DismissibleFragment.DismissListener, ComponentHolder2 {

	/**
	 * Callback stored by dispatch and dispatchWithId; clearCallbacks runs it once and then clears
	 * it.
	 */
	public Dispatcher.Callback dispatcherCallback;
	/**
	 * Controller of the page currently shown, or null when no page is open; openEntry replaces it
	 * and releaseContent destroys it.
	 */
	public FragmentHostActivity hostActivity;
	/**
	 * Content fragment built by the current controller; releaseContent uses it being non-null as
	 * the sign that a page is attached.
	 */
	public PaddedFragment paddedFragment;
	/**
	 * Found in onCreateView; releaseContent and inflateContent dereference it, so they must not
	 * run before the view is created.
	 */
	public ViewGroup containerView;
	/**
	 * Replaced by the parcelled copy in restoreNavigation when saved state exists.
	 */
	public NavigationStack navigationStack;
	public CommonFragment commonFragment;
	public KeyboardLayoutAdjuster keyboardLayoutAdjuster;
	public ModuleSelectedListener moduleSelectedListener;
    /**
     * The field initializer runs before the constructor body, so the bar's host is already this
     * fragment during construction.
     */
    public ButtonBarView buttonBarView = createButtonBarView();
	public SimpleCallback simpleCallback;
	public CompletionListener completionListener;

	@Nullable
	public ActivityResultListener activityResultListener;

	public PageFragmentImp(){
		// Starts empty; with no saved state, resumeCurrentEntry opens nothing until a path is
		// opened.
		navigationStack = new NavigationStack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with no parent root; the page container is looked up inside it right after.
		View rootView = inflater.inflate(DialogStyle.pageLayout, null);
		
		onViewClicked(rootView);
		
		// Restoring here, before onStart calls resumeCurrentEntry, lets the saved top entry be
		// reopened.
		restoreNavigation(savedInstanceState);
		
		return rootView;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The current page's state is written into the top entry first, so the parcelled stack
		// holds it.
		saveStates();
		outState.putParcelable("NAVIGATION_STACK", navigationStack);
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Packs the request code, permissions and grant results into one map and hands it to the
		// EventBus with the response converter.
		NameValueMap result = new NameValueMap(requestCode, permissions, grantResults);
		EventBus.request(ConverterRegistry.responseConverter, result);
	}

	@Override
	public void onActivityResult(int requestCode, int requestCodeVal, Intent data) {
		// The event is published to all subscribers before the optional listener is called.
		EventBus.publish(ActivityEvents.ACTIVITY_RESULT, new ActivityResult(requestCode, requestCodeVal, data));
		
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, requestCodeVal, data);
		}
	}

	@Override
	public void onDestroy() {
		releaseViews();
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		resumeCurrentEntry();
	}

	@Override
	public void onStop() {
		// Controller errors here are only logged, so they cannot stop the lifecycle call to super.
		try {
			if(hostActivity != null){
				hostActivity.saveLastCheckTime();
			}
		} catch (Exception e) {
			Logger2.logError(FragmentView.class, "${1045}", e);
		}
		super.onStop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			if (hostActivity != null) {
				hostActivity.checkInactivityTimeout();
			}
		} catch (Exception ex) {
			Logger2.logError(FragmentView.class, "${1046}", ex);
		}
	}
	
	/**
	 * Reopens the top entry only when no controller is live, e.g. after the view was rebuilt from
	 * saved state, and then walks back through pages while the access check allows it.
	 */
	public void resumeCurrentEntry(){
		StackEntry currentEntry = navigationStack.getTop();
		
		if(currentEntry != null){
			if(hostActivity == null){
				openEntry(currentEntry);
			}
		}
		setHeaderEnabled(false);
	}

	@Override
	public void closeFragment(){
		if(keyboardLayoutAdjuster != null){
			keyboardLayoutAdjuster.refreshLayout();
		}
	}
	
	@Override
	public void setHeaderEnabled(boolean isMainWindow) {

		// Each goBack opens the previous entry and replaces hostActivity, so the check runs again
		// for that page. The loop ends when the check fails or when the stack empties and
		// releaseContent sets hostActivity to null, since isAccessAllowed returns false for null.
		while (isAccessAllowed(hostActivity, isMainWindow)) {
			goBack();
		}
	}

	@Override
	public boolean goBack() {
		// popEntry returns true when there was no previous entry; only then are the listeners told
		// the stack is empty.
		boolean isUiEmpty = popEntry();
		if (isUiEmpty) {
			notifyBackStackEmpty();
		}
		return isUiEmpty;
	}

	@Override
	public void closePage() {
		if (hostActivity == null) {
			if (simpleCallback != null) simpleCallback.onCallback();
		}
		throw null;
	}
	
	@Override
	public FragmentHostActivity getNavigator() {
				
		return hostActivity;
	}
	
	/**
	 * If the path's top page is a FragmentHost, it opens as a separate page with its arguments and
	 * this stack is left as is. Otherwise this stack is replaced by the path's entries, the module
	 * listener is told, and the new top is opened.
	 */
	public final void openPath(GuiModuleNavigationPath moduleNavigationPath){
		saveStates();
		Class<?> firstModulePageClass = moduleNavigationPath.getNavigationStack().getTop().getPageClass();
		
		if(FragmentHost.class.isAssignableFrom(firstModulePageClass)) {
			PageNavigator.openPageWithArgs(firstModulePageClass, moduleNavigationPath.getNavigationStack().getTop().getArguments());
		} else {
			navigationStack.clear();
			navigationStack.appendAll(moduleNavigationPath.getNavigationStack());
			if(moduleSelectedListener != null) moduleSelectedListener.onModuleSelected(moduleNavigationPath.getNavigationStack());
			StackEntry entry = navigationStack.getTop();
			openEntry(entry);
		}
	}
	
	/**
	 * Does nothing until commonFragment is set. Order matters: the old page is released before the
	 * new controller is created, controller state is restored before its fragment is created, and
	 * fragment state is restored only after attachContentFragment. A fragment restore error is
	 * logged without stopping the page, while any other error aborts the remaining steps and is
	 * logged.
	 */
	public void openEntry(StackEntry entry){
		if (!hasCommonFragment()) return;
		
		releaseContent();
		
		resetButtonBar();
		
		hostActivity = ReflectionUtils.instantiate(FragmentHostActivity.class, entry.getPageClass());
		
		if(hostActivity != null){
            getComponent(AnalyticsLogger2.class).trackScreen(hostActivity.getClass());
			
			// A controller that disallows back navigation has its entry popped now, so
			// popToPrevious will not return to it.
			if(!hostActivity.isBackNavigationAllowed()){
				navigationStack.pop();
			}
			
			try {
				
				StateReader<ArgumentKey> controllerState = extractControllerState(entry.getArguments());
				
				if(controllerState != null){
					hostActivity.restoreState(controllerState);
				}
				
				PaddedFragment fragment = hostActivity.createFragment();
						
				inflateContent(fragment);
	
				// Tagging the container with the controller lets code that holds only the view
				// find the page controller; releaseContent and releaseViews clear the tag.
				containerView.setTag(ResourceIds.pageControllerTag, hostActivity);

				EventBus.postEvent(UiEvents.PAGE_OPEN_EVENT, containerView);
				commonFragment.setActionsEnabled(isInitialized());
				commonFragment.setInfoVisible(true);
				
				Tracer.Category section = Tracer.Category.GUI_LOGIC;
				Class<?> controllerClass = hostActivity.getClass();

				Tracer.begin(section, controllerClass);

				hostActivity.attachContentFragment(this);

				Tracer.end(section, controllerClass);
				
				StateReader<StateKey> fragmentState = extractFragmentState(entry.getArguments());
				if(fragmentState != null){
					try {
						fragment.restoreState(fragmentState);
					} catch (Exception e) {
						Logger2.logError(FragmentView.class, "${1049}", e);
					}
				}
			} catch (Exception ex) {
				Logger2.logDebug(FragmentView.class, "${1050}", entry.getPageClass(), "${1051}", ex);
			}
			
		}
		else {
			Logger2.logDebug(FragmentView.class, "${1052}", entry.getPageClass());
		}		
	}

	/**
	 * Called from openEntry after the old page has been released, so paddedFragment is still null
	 * here and this releaseContent only removes the container's child views and leaves the new
	 * controller alone.
	 */
	public View inflateContent(PaddedFragment fragment) {

		AnimationUtils2.hideKeyboard(containerView);
		
		releaseContent();
		
		paddedFragment = fragment;
		
		Tracer.Category section = Tracer.Category.GUI_RENDERING;
		Class<?> fragmentClass = fragment.getClass();

		Tracer.begin(section, fragmentClass);

		// The inflater is built from the context the fragment wraps around the container's
		// context, so the content can apply its own context changes.
		View contentView = paddedFragment.createView(
				LayoutInflater.from(paddedFragment.wrapContext(containerView.getContext())),
				containerView, null);

		// The adjuster listens for both layout and focus changes; releaseContent unregisters both
		// and closeFragment asks it to refresh the layout.
		if (usesKeyboardAdjuster()) {
			keyboardLayoutAdjuster = new KeyboardLayoutAdjuster(this, contentView);
			contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutAdjuster);
			contentView.getViewTreeObserver().addOnGlobalFocusChangeListener(keyboardLayoutAdjuster);
		}

		Tracer.end(section, fragmentClass);

		return contentView;
	}

	@Override
	public void setFilter(AccessRule accessRule) {
		buttonBarView.setFilter(accessRule);
	}

	/**
	 * Builds a fresh controller from the top entry's page class only to inspect it; returns null
	 * for an empty stack.
	 */
	public final FragmentHostActivity resolveController(NavigationStack navigationStack){
		StackEntry entry = navigationStack.getTop();
		return entry != null ? ReflectionUtils.instantiate(
			FragmentHostActivity.class, entry.getPageClass()) : null;
	}

	public NavigationStack getNavigationStack(){
		return navigationStack;
	}
	
	/**
	 * For a main window the access check uses SessionScope.SESSION instead of the controller's own
	 * scope. A null controller is never allowed.
	 */
	public final boolean isAccessAllowed(final FragmentHostActivity controller, boolean isMainWindow) {

		if (controller == null) {
			return false;
		}

		final SessionScope sessionScope = isMainWindow ? SessionScope.SESSION : controller.getSessionScope();

		return queryAccess(controller.getRequiredAction(), sessionScope);
	}

	@Override
	public boolean navigateTo(final GuiModuleNavigationPath path) {
		
		// When the controller resolves and passes the access check, the path opens only after the
		// dispatcher calls back with its required action; otherwise it opens at once.
		final FragmentHostActivity nextController = resolveController(path.getNavigationStack());
		if (nextController != null && isAccessAllowed(nextController, false)) {
			dispatch(nextController.getRequiredAction(), new Dispatcher.Callback() {
				@Override
				public void onDone() {
					openPath(path);
				}
			});
		} else {
			openPath(path);
		}
		// Always reports false to the caller.
		return false;
	}

	@Override
	public void setTitle(String title) {
		getFragment().setTitle(title);
	}

	@Override
	public void setTitleResource(int titleResourceId) {
		getFragment().setTitleResource(titleResourceId);
	}

	@Override
	public CommonFragment getFragment() {
		return commonFragment;
	}
	
	@Override
	public void setButtonsEnabled(boolean isEnabled) {
		buttonBarView.setPositiveEnabled(isEnabled);
	}	
	
	@Override
	public void setLoadingVisible(boolean isLoading) {
		buttonBarView.setNegativeEnabled(isLoading);
	}

	@Override
	public void setButtonBarVisible(boolean isVisible) {
		getButtonBarView().setVisible(isVisible);
	}
	
	@Override
	public void setButtons(GuiAction positiveAction, GuiAction negativeAction) {
		buttonBarView.setActions(positiveAction, negativeAction);	}	

	@Override
	public void updateButtonBar() {
		buttonBarView.update();
	}
	
	@Override
	public void reloadData() {
		// Saving first makes openEntry rebuild the controller and fragment from their latest state
		// instead of from older saved bytes.
		saveStates();
		StackEntry state = navigationStack.getTop();
		if (state != null) {
			openEntry(state);
			// The completion listener is notified only when there was an entry to reopen.
			if(completionListener != null) completionListener.onReady();
		}
	}

	/**
	 * Runs from onDestroy; after it, buttonBarView and commonFragment are null, so the button-bar
	 * and title methods must not be called.
	 */
	public void releaseViews() {
	
		releaseContent();
		
		if(commonFragment != null){
			commonFragment.release();
			commonFragment = null;
		}
		if(buttonBarView != null){
			buttonBarView.dispose();
			buttonBarView = null;
		}
		if(containerView != null){
			containerView.setTag(ResourceIds.pageControllerTag, null);
		}

		keyboardLayoutAdjuster = null;
	}

	public ButtonBarView createButtonBarView() {
		ButtonBarView buttonBarView = new ButtonBarView();
		buttonBarView.setHost(this);
		return buttonBarView;
	}

	@Override
	public void setActivityResultListener(ActivityResultListener listener) {
		this.activityResultListener = listener;
	}

	@Override
	public boolean isInitialized() {
		return true;
	}
	
	@Override
    public boolean isReady() {
		return true;
	}

	@Override
	public ButtonBarView getButtonBar() {
		return buttonBarView;
	}
	
	public ButtonBarView getButtonBarView() {
		return buttonBarView;
	}
	
	public boolean usesKeyboardAdjuster() {
		return true;
	}

	public void restoreNavigation(Bundle inState) {
		if(inState != null && inState.containsKey("NAVIGATION_STACK")) {
			// Replaces the stack built in the constructor with the one parcelled by
			// onSaveInstanceState.
			navigationStack = inState.getParcelable("NAVIGATION_STACK");			
		}
	}

	/**
	 * The current page's state is saved into its entry before the push, so popping back restores
	 * it. The writer's bytes go under CONTROLLER_STATE_KEY, the key that extractControllerState
	 * reads when the new entry opens.
	 */
	public final void pushPage(Class<?> controllerClass, StateWriter<ArgumentKey> state){
		saveStates();
		Bundle controllerState = null;
		if(state != null){
			controllerState = new Bundle();
			controllerState.putByteArray("CONTROLLER_STATE_KEY", state.toByteArray());
		}
		openEntry(navigationStack.push(controllerClass, controllerState));
	}

	/**
	 * Opens the previous page in the navigation stack, if there is one.
	 * @return true if there was no previous page to open, false otherwise.
	 */
	public boolean popEntry(){
		// When an entry is returned, openEntry rebuilds that page and restores any state saved in
		// it.
		StackEntry entry = navigationStack.popToPrevious();
		boolean out = entry == null;
		if(!out){
			openEntry(entry);
		}
		return out;
	}

    public void notifyBackStackEmpty() {
		// The last page is torn down before the callback runs.
		releaseContent();
		if(simpleCallback != null) simpleCallback.onCallback();
	}
	
	@Override
	public boolean isBackHandled(){
        // Posts the back event and refreshes commonFragment, then returns false, leaving the back
        // press for the caller to handle.
        EventBus.post(UiEvents.BACK_PRESSED_EVENT);
		
		if(commonFragment != null){
			commonFragment.updateStateForMode();
		}
		return false;
	}

	public final void releaseContent(){

		// Controller teardown runs only when a fragment is attached; an error in it is logged,
		// which can leave the references set. The child views are removed in every case.
		if(paddedFragment != null){
			try{
				closeFragment();
				containerView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutAdjuster);
				containerView.getViewTreeObserver().removeOnGlobalFocusChangeListener(keyboardLayoutAdjuster);
				// The controller gets onReady and then destroy before both references are dropped.
				hostActivity.onReady();
				hostActivity.destroy();
				hostActivity = null;
				paddedFragment = null;
				containerView.setTag(ResourceIds.pageControllerTag, null);
			} catch (Exception e) {
				Logger2.logError(FragmentView.class, "${1053}", e);
			}
		}
		containerView.removeAllViews();
	}

    public void resetButtonBar() {
        buttonBarView.reset();
    }

	public boolean hasCommonFragment() { return commonFragment != null; }

    /**
     * Stores the current controller and fragment state in the top entry of the navigation stack.
     */
    public final void saveStates() {
        // Nothing is saved when no page is attached. If the controller's saveState throws, the
        // fragment's saveState is skipped, and the bytes of the empty writer are still stored
        // under FRAGMENT_STATE_KEY.
        if(paddedFragment != null){
            Bundle outBundle = new Bundle();

            StateWriter controllerState = new StateWriter();
            StateWriter paddedFragmentState = new StateWriter();

			try {
				hostActivity.saveState(controllerState);
				paddedFragment.saveState(paddedFragmentState);
			} catch (Exception e) {
				Logger2.logDebug(FragmentView.class, "${1047}", hostActivity, "${1048}", e);
			}

            outBundle.putByteArray("CONTROLLER_STATE_KEY", controllerState.toByteArray());
            outBundle.putByteArray("FRAGMENT_STATE_KEY", paddedFragmentState.toByteArray());
            if(!outBundle.isEmpty()) navigationStack.saveCurrentState(outBundle);
        }
    }

    public boolean queryAccess(ActionRequest request, SessionScope sessionScope) {
        // Sends the request and scope as one pair to the ACCESS_CHECK service and reads the result
        // back synchronously as a Boolean.
        return (Boolean) EventBus.request(ServiceKeys.ACCESS_CHECK, new ScanResultPair(request, sessionScope)).getResult();
    }

	@Override
	public void dispatch(ActionRequest request, Dispatcher.Callback callback) {
		// The callback is kept so that clearCallbacks can run it once dispatch ends.
		dispatcherCallback = callback;
		dispatchAccess(request);
	}

	@Override
	public void dispatchWithId(int requestId, ActionRequest request, Dispatcher.Callback callback) {
		dispatcherCallback = callback;
		dispatchWithIdAccess(requestId, request);
	}

    public final void dispatchAccess(ActionRequest op) {
        throw null;
    }

    public final void dispatchWithIdAccess(int repeatCount, ActionRequest op) {
        throw null;
    }

	@Override
	public void onDispatchCancelled() {
		// Cancelling still runs the stored callback's onDone, through clearCallbacks.
		clearCallbacks();
	}

	@Override
	public void clearCallbacks() {
		// The callback is nulled after it runs, so a second call cannot repeat the navigation it
		// carries.
		if (dispatcherCallback != null) {
			dispatcherCallback.onDone();
			dispatcherCallback = null;
		}
		if (hostActivity != null) {
			hostActivity.resetState();
		}
		throw null;
	}

    /**
     * Returns null for a null bundle or a missing key, and openEntry then skips the restore; e.g.
     * an entry pushed with a null writer has a null bundle.
     */
    public final StateReader<ArgumentKey> extractControllerState(Bundle state){
        StateReader<ArgumentKey> returnValue = null;
        byte[] bundleState = state != null ? state.getByteArray("CONTROLLER_STATE_KEY") : null;
        if(bundleState != null){
            returnValue = new StateReader<ArgumentKey>(bundleState);
        }
        return returnValue;
    }

    public final StateReader<StateKey> extractFragmentState(Bundle state){
        StateReader<StateKey> returnValue = null;
        byte[] bundleState = state != null ? state.getByteArray("FRAGMENT_STATE_KEY") : null;
        if(bundleState != null){
            returnValue = new StateReader<StateKey>(bundleState);
        }
        return returnValue;
    }

    @Override
    public void onViewClicked(View view) {
        // Only called from onCreateView here, to locate the page container every page is shown in.
        containerView = (ViewGroup)view.findViewById(ResourceIds.pageContainer);
    }

    @Override
    public void onDismiss() {
        // The page-open event is posted again, and the dismissal is passed to the controller only
        // if it implements the dismiss listener.
        EventBus.postEvent(UiEvents.PAGE_OPEN_EVENT, containerView);
        FragmentHostActivity controller = hostActivity;
        if (controller instanceof DismissibleFragment.DismissListener) {
            ((DismissibleFragment.DismissListener) controller).onDismiss();
        }
    }

    @Override
    public void requestComponent(final Class<?> controllerClass, final StateWriter<ArgumentKey> state) {
        // A FragmentHost class opens as a separate page. Any other class is instantiated to read
        // its required action, and after the access check it is pushed onto this stack with the
        // given state, either at once or after the dispatcher calls back.
        if(FragmentHost.class.isAssignableFrom(controllerClass)) {
            PageNavigator.openPage(controllerClass);
        } else {
            final FragmentHostActivity nextController = ReflectionUtils.instantiate(FragmentHostActivity.class, controllerClass);
            if (isAccessAllowed(nextController, false)) {
                dispatch(nextController.getRequiredAction(), new Dispatcher.Callback() {
                    @Override
                    public void onDone() {
                        pushPage(controllerClass, state);
                    }
                });
            } else {
                pushPage(controllerClass, state);
            }
        }
    }

    public ComponentHolder getComponentHolder() {
        // All component lookups delegate to LegacyExtensionsKt with this fragment as the owner.
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    public <T extends ObjectResolver> T getActivityComponent(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T getParentComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getSharedComponent(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }

    @Override public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
