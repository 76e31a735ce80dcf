/*
 * Hosts a page controller inside a fragment, inflates the controller's page into the page
 * container and wires up a button bar beneath it. openPage or openPageWithState first stores the
 * controller class name, and optionally its serialized state, in the arguments. onCreateView then
 * builds the fragment view and the button bar, and onViewCreated runs setupPage: bindPage
 * instantiates the controller, restores its state and inflates the page, and attachController
 * attaches it and restores the page state. saveState writes both states to a bundle, and
 * saveAndDetach uses that bundle to rebuild the page in place. Navigation requests are posted to
 * the view and either push new host fragments or replace the whole stack.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;
import com.quanorix.commongui.gui.common.controllers.NavigationStack;

import java.util.Collection;

import unnamed.AccessRule;
import unnamed.AccessRuleTable;
import unnamed.ActionRequest;
import unnamed.ActivityResult;
import unnamed.EventType;
import unnamed.ArgumentKey;
import unnamed.AuthorizationFragment;
import unnamed.GuiAction;
import unnamed.DialogStyle;
import unnamed.Dimens;
import unnamed.Dispatcher;
import unnamed.EventBus2;
import unnamed.EventDispatcher;
import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;
import unnamed.KeyboardLayoutAdjuster;
import unnamed.Logger2;
import unnamed.NavigationHelper;
import unnamed.PaddedFragment;
import unnamed.PageNavigator;
import unnamed.ConverterRegistry;
import unnamed.NameValueMap;
import unnamed.ReflectionUtils;
import unnamed.ResourceIds;
import unnamed.StateKey;
import unnamed.StateWriter;
import unnamed.StateReader;
import unnamed.Tracer;
import unnamed.ViewStyle;
import unnamed.Preconditions;

/**
 * Base fragment hosting a page controller, the page view and the button bar.
 */

public abstract class BaseGuiFragment extends AuthorizationFragment implements FragmentView {

    /**
     * Argument key for the fully qualified controller class name; getPageClass2 and
     * attachController read it back through ReflectionUtils.forName, so openPage or
     * openPageWithState must run before the view is created.
     */
    private static final String KEY_PAGE_CLASS = "KEY_PAGE_CLASS";
    /**
     * Key for the controller's serialized state; openPageWithState writes it into the arguments
     * and saveState into saved state, and restoreControllerState reads it from whichever bundle
     * orEmptyBundle picks.
     */
    private static final String CONTROLLER_STATE_KEY = "CONTROLLER_STATE_KEY";
    /**
     * Key for the page's serialized state; only saveState writes it, so on a first creation from
     * arguments no page state is found.
     */
    private static final String FRAGMENT_STATE_KEY = "FRAGMENT_STATE_KEY";

    /**
     * Created lazily by ensureController and disposed and nulled in releaseViews; onResume,
     * onPause and handleBackPressed use it without a null check.
     */
    @Nullable
    public FragmentHostActivity pageController;
    public CommonFragment fragmentView;
    /**
     * Created in onCreateView and disposed in onDestroyView, so it is null outside the view's
     * lifetime; setFilter checks for that.
     */
    public ButtonBarView buttonBarPresenter;
    public ViewGroup container;
    public View contentView;
    /**
     * Kept so setupButtonBar can apply a rule that was set before the button bar existed.
     */
    public AccessRule permissions;
    /**
     * Set when a forward navigation keeps this controller in the stack; onHiddenChanged consumes
     * it to rebuild the page when this fragment is shown again, and onDestroyView clears it.
     */
    public boolean pendingNavigation;
    /**
     * A new instance is made on each inflatePage and registered on contentView; releaseViews must
     * remove this same instance.
     */
    public KeyboardLayoutAdjuster layoutListener;
    /**
     * Only dispatchBackPressed sets it, around the activity's onBackPressed, so handleBackPressed
     * can tell a self-triggered back press apart.
     */
    public boolean backPressing; // flag for catching re-entering of onBackPressed()
    /**
     * Stored by dispatch and completed and cleared by clearCallbacks.
     */
    public Dispatcher.Callback callback;

    @Override
    public ButtonBarView getButtonBar() {
        return buttonBarPresenter;
    }

    @Override
    public void setButtons(GuiAction leftButton, GuiAction rightButton) {
        buttonBarPresenter.setButtons(leftButton, rightButton);
    }

    /**
     * Returns null when no controller exists yet or it was released; the button bar's listener
     * checks for that case.
     */
    public final GuiPresenter.ActionListener getActionListener() {
        FragmentHostActivity controller = getNavigator();
        if (controller != null) {
            return controller.getActionListener();
        }
        return null;
    }

    @Override
    public FragmentHostActivity getNavigator() {
        return pageController;
    }

    @Override
    public void dispatchWithId(int actionId, ActionRequest request, Dispatcher.Callback callback) {
        NavigationHelper.dispatchWithId(this, actionId, request, callback);
    }

    @Override
    public void dispatch(ActionRequest permission, Dispatcher.Callback callback) {
        // The callback is stored before checkAccess so that a later reset, through clearCallbacks,
        // can call onDone on it.
        this.callback = callback;
        checkAccess(permission);
    }

    /*
     * Methods from the FragmentView interface implementation.
     */

    @Override
    public void setHeaderEnabled(boolean enabled) {
    }

    @Override
    public void setBackVisible(boolean visible) {
        buttonBarPresenter.setBackVisible(visible);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        buttonBarPresenter.setLoadingVisible(visible);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        buttonBarPresenter.setButtonsEnabled(enabled);
    }

    @Override
    public void hideContent() {
        buttonBarPresenter.hideContent();
    }

    @Override
    public void setTitle(String title) {
        getFragment().setTitle(title);
    }

    @Override
    public void setFilter(AccessRule rule) {
        // The rule is stored even without a button bar so that setupButtonBar applies it after the
        // view is recreated.
        permissions = rule;
        if (buttonBarPresenter != null) {
            buttonBarPresenter.setFilter(rule);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    @Override
    public void setTitleResource(int titleResourceId) {
        getFragment().setTitleResource(titleResourceId);
    }

    @Override
    public boolean navigateTo(GuiModuleNavigationPath route) {
        // Posted to the view's queue, so the navigation runs after this call returns; true is
        // returned before it happens, and getView must be non-null at call time.
        getView().post(() -> navigatePath(route));
        return true;
    }

    @Override
    public void reset() {
        clearCallbacks(); // finish the pending dispatch callback and reset the page controller
    }

    @Override
    public void onReset() {
    }

    @Override
    public int getLayoutResId() {
        return DialogStyle.guiFragment;
    }

    public abstract ViewStyle createViewStyle();

    /*
     * Methods for lifecycle handling.
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: setupButtonBar uses buttonBarPresenter, so the presenter must be created
        // first; the style returned by createViewStyle is not kept.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fragmentView = createFragmentView(view);
        createViewStyle();
        buttonBarPresenter = createPresenter();
        setupButtonBar(view.findViewById(ResourceIds.buttonBar));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container must be found before setupPage, because inflatePage requires it to be
        // non-null.
        container = view.findViewById(ResourceIds.pageContainer);
        setupPage(view, savedInstanceState);
    }

    @Override
    public boolean isDataLoaded() {
        // Posts a back press through dispatchBackPressed and reports true at once, before that
        // press has run.
        getView().post(this::dispatchBackPressed);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().post(this::refreshOnStart);
    }

    @Override
    public void onDestroyView() {
        // The page and controller are released first, while their views still exist, then the
        // fragment view and the button bar; clearing pendingNavigation stops onHiddenChanged from
        // rebuilding a destroyed view.
        releaseViews();
        container = null;
        if (fragmentView != null) {
            fragmentView.dispose();
            fragmentView = null;
        }
        if (buttonBarPresenter != null) {
            buttonBarPresenter.dispose();
            buttonBarPresenter = null;
        }
        pendingNavigation = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When this fragment is shown again after a forward navigation that kept its controller,
        // the page is torn down and rebuilt from freshly saved state.
        if (!hidden && pendingNavigation) {
            pendingNavigation = false;
            saveAndDetach();

            getView().post(this::refreshAfterResume);
        }

        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Failures in the controller's resume are logged rather than rethrown, so the fragment's
        // lifecycle continues.
        try {
            pageController.onPageResume();
        } catch (Exception ex) {
            Logger2.logErrorValues(FragmentView.class, "${1058}",
                ex);
        }
    }

    @Override
    public void onPause() {
        try {
            // Pause is forwarded before super.onPause, and failures are logged in the same way as
            // on resume.
            pageController.onPagePause();
        } catch (Exception ex) {
            Logger2.logErrorValues(FragmentView.class, "${1057}",
                ex);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the controller and page state arrays are written to outState.
        saveState(outState);
    }

    @Override
    public boolean handleBackPressed() {
        // Example: while dispatchBackPressed is running, backPressing is true and false is
        // returned so the activity handles the press; otherwise the controller gets handleBack
        // with a new rule table and true is returned.
        boolean passThroughDialog = !backPressing;
        if (passThroughDialog) {
            pageController.handleBack(AccessRuleTable.Factory.create());
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void closeFragment() {
        if (layoutListener != null) {
            layoutListener.refreshLayout();
        }
    }

    @Override
    public void requestComponent(Class<?> controllerClass, StateWriter<ArgumentKey> sink) {
        // Posted so the new page is pushed after the current call finishes; navigateToPage does
        // the work.
        getView().post(() -> navigateToPage(controllerClass, sink));
    }

    @Override
    public void reloadData() {
        // re-show the same page
        getPageHost().getFragmentStack().getManager().l().l(this).h(this).i();
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    @Deprecated
    public void setActivityResultListener(ActivityResultListener resultListener) {
    }

    @Override
    public CommonFragment getFragment() {
        return fragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is wrapped with its request and result codes and broadcast on the event bus,
        // not handled here.
        EventBus2.post(EventType.externalActivityResultEvent, new ActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
        // Permission results are packed into a NameValueMap and sent through the response
        // converter.
        NameValueMap result = new NameValueMap(requestCode, requestedPermissions, grantResults);
        EventBus2.send(ConverterRegistry.responseConverter, result);
    }

    // metheds for navigation
    private void navigateToPage(Class<?> controllerClass, StateWriter<ArgumentKey> stateSink) {
        // Only controller classes are accepted, and any other class is logged as a warning; with
        // no current controller, nothing is pushed and a debug message is logged.
        if (FragmentHostActivity.class.isAssignableFrom(controllerClass)) {
            if (pageController != null) {
                // If the current controller is not retained, the top fragment is removed so the
                // new page takes its place; otherwise it stays underneath and pendingNavigation
                // marks it for rebuilding when shown again.
                if (!pageController.isRetainedInStack()) {
                    getPageHost().getFragmentStack().removeTop();
                } else {
                    pendingNavigation = true;
                }

                // The new host receives the class name and any non-empty serialized state in its
                // arguments before it is pushed.
                BaseGuiFragment guiHost =
                    PageNavigator.createHostFragment();
                guiHost.openPageWithState(controllerClass, stateSink);
                getPageHost().pushFragment(guiHost);
            } else {
                Logger2.logDebug(getClass(),
                    "${1059}", getPageClass2());
            }
        } else {
            Logger2.logWarningValues(getClass(),
                "${1060}");
        }
    }

    /*
     * Methods used internally for loading contents.
     */

    private void refreshAfterResume() {
        setHeaderEnabled(false);
    }

    private void refreshOnStart() {
        setHeaderEnabled(false);
    }

    public static GuiPresenter.ActionListener actionListenerOf(
        BaseGuiFragment fragment) {
        return fragment.getActionListener();
    }

    public final void setupPage(View dialogView, @Nullable Bundle savedInstanceState) {
        bindPage(savedInstanceState);
        attachController(savedInstanceState);
    }

    private void dispatchBackPressed() {
        try {
            // The finally block resets the flag even if onBackPressed throws, so later presses
            // still reach the controller.
            backPressing = true;
            getActivity().onBackPressed();
        } finally {
            backPressing = false;
        }
    }

    private void navigatePath(GuiModuleNavigationPath route) {
        // The current page's layout is refreshed and every fragment and back-stack entry is
        // removed before the route's pages are built.
        closeFragment();
        clearBackStack();
        Collection<NavigationStack.StackEntry> pagesToShow =
            route.getNavigationStack().getEntries();
        for (int i = 0; i < pagesToShow.size(); i++) {
            Fragment pageFragment = null;
            // Each iteration pops one entry from the route's navigation stack; the first fragment
            // built replaces the top and each later one is pushed, so three entries give one
            // replace and two pushes.
            NavigationStack.StackEntry page = route.getNavigationStack().pop();
            Class viewClass = page.getPageClass();
            Bundle pageState = page.getArguments();
            // FragmentHost classes are instantiated directly and given the entry's arguments
            // through p0; any other class is wrapped in a new host fragment through openPage.
            if (FragmentHost.class.isAssignableFrom(viewClass)) {
                FragmentHost host = ReflectionUtils.instantiate(FragmentHost.class,
                    viewClass);
                host.p0(pageState);
                pageFragment = (Fragment) host;
            } else {
                BaseGuiFragment guiHost =
                    PageNavigator.createHostFragment();
                guiHost.openPage(viewClass, page.getArguments());
                pageFragment = (Fragment) guiHost;
            }
            if (i == 0) {
                // replace current top page with first in the new stack
                getPageHost().getFragmentStack().replaceTop(pageFragment).i();
            } else {
                getPageHost().pushFragment(pageFragment);
            }
        }
    }

    public CommonFragment createFragmentView(View dialogContent) {
        return new CommonFragment(dialogContent);
    }

    /**
     * Removes the layout listeners from the page view and disposes the page controller.
     */
    public final void releaseViews() {
        // A null contentView means no page was inflated, so there are no listeners to remove.
        if (contentView != null) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            contentView.getViewTreeObserver()
                .removeOnGlobalFocusChangeListener(layoutListener);
            contentView = null;
        }

        // Nulling the controller makes the next bindPage create a new instance through
        // ensureController.
        if (pageController != null) {
            pageController.dispose();
            pageController = null;
        }
    }

    /**
     * State is captured before releaseViews because saveState needs the live controller; setupPage
     * then gets a non-null bundle, so the arguments are not consulted.
     */
    public final void saveAndDetach() {
        Bundle bundle = new Bundle();
        saveState(bundle);

        releaseViews();

        setupPage(getView(), bundle);
    }

    public ButtonBarView createPresenter() {
        ButtonBarView buttonBarView = new ButtonBarView();
        buttonBarView.setCallback(this);
        return buttonBarView;
    }

    /**
     * State is stored only when non-empty; a null sink or an empty array leaves the key absent, so
     * restoreControllerState returns null and no restore happens.
     */
    public final void putControllerState(Bundle args, StateWriter<ArgumentKey> stateSink) {
        if (stateSink != null) {
            byte[] state = stateSink.toByteArray();
            if (state != null && state.length > 0) {
                args.putByteArray(CONTROLLER_STATE_KEY, state);
            }
        }
    }

    /**
     * Both keys are always written, with arrays from empty writers when there is no controller; if
     * saving throws, the exception is logged and whatever was written so far is stored.
     */
    public final void saveState(Bundle args) {
        // save controller state and fragment state
        StateWriter<ArgumentKey> controllerSink = new StateWriter<>();
        StateWriter<StateKey> fragmentSink = new StateWriter<>();
        if (pageController != null) {
            try {
                pageController.saveState(controllerSink);
                pageController.getPage().saveState(fragmentSink);
            } catch (Exception ex) {
                Logger2.logDebug(getClass(),
                    "${1061}",
                    pageController, "${1062}",
                    ex);
            }
        }
        args.putByteArray(CONTROLLER_STATE_KEY, controllerSink.toByteArray());
        args.putByteArray(FRAGMENT_STATE_KEY, fragmentSink.toByteArray());
    }

    /**
     * Callers can pass a null savedInstanceState; getArguments() stands in for it and is then read like any
     * other bundle.
     */
    public final Bundle orEmptyBundle(Bundle bundle) {
        // On first creation this yields the arguments set by openPageWithState, while a recreated
        // fragment reads its saved bundle instead.
        return (bundle == null) ? getArguments() : bundle;
    }

    public final StateReader<ArgumentKey> restoreControllerState(
        Bundle args) {
        // Null is returned when the bundle or the key is missing, which tells bindPage to skip
        // restoring.
        StateReader<ArgumentKey> source = null;
        byte[] state = null;
        if (args != null) {
            state = args.getByteArray(CONTROLLER_STATE_KEY);
        }
        if (state != null) {
            source = new StateReader<>(state);
        }
        return source;
    }

    public final StateReader<StateKey> restoreFragmentState(
        Bundle savedInstanceState) {
        // Works like restoreControllerState but reads the page state key, which only saveState
        // writes.
        StateReader<StateKey> source = null;
        byte[] state = null;
        if (savedInstanceState != null) {
            state = savedInstanceState.getByteArray(FRAGMENT_STATE_KEY);
        }
        if (state != null) {
            source = new StateReader<>(state);
        }
        return source;
    }

    public View inflatePage() {
        // removeAllViews clears the previous page, so rebuilding through saveAndDetach does not
        // stack two pages.
        Preconditions.checkNotNull(container);
        container.removeAllViews();
        PaddedFragment page = pageController.getPage();
        Tracer.begin(Tracer.Category.GUI_RENDERING,
            page.getClass());
        // The page inflates through a context it wraps itself, into the container, with no saved
        // state.
        View contentView =
            page.createView(LayoutInflater.from(
                page.wrapContext(getContext())), container, null);
        // The adjuster is registered for both global layout and focus changes; releaseViews
        // removes both.
        layoutListener = new KeyboardLayoutAdjuster(this, contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentView.getViewTreeObserver()
            .addOnGlobalFocusChangeListener(layoutListener);
        Tracer.end(Tracer.Category.GUI_RENDERING,
            page.getClass());
        return contentView;
    }

    @Override
    public void clearCallbacks() {
        // Clearing the callback after onDone means each dispatch's callback is completed at most
        // once.
        if (callback != null) {
            callback.onDone();
            callback = null;
        }
        // reset state of the childController
        if (pageController != null) {
            pageController.resetState();
        }
    }

    public final Class<? extends FragmentHostActivity> getPageClass2() {
        // requireArguments throws if no arguments were set, so openPage or openPageWithState must
        // have been called.
        return (Class<? extends FragmentHostActivity>) ReflectionUtils.forName(
            requireArguments().getString(KEY_PAGE_CLASS));
    }

    public final void setupButtonBar(View buttonBar) {
        buttonBarPresenter.setCallback(this);

        buttonBarPresenter.setBarEnabled(true);
        // isReady returns true here, so unless a subclass overrides it the ready style is used.
        buttonBarPresenter.setStyle(
            isReady() ? Dimens.readyStyle : Dimens.defaultStyle);
        buttonBarPresenter.setActionListener(
            new GuiPresenter.ActionListener() {
                @Override
                public void onAction(int buttonId) {
                    // The listener is looked up on every action rather than captured, so it
                    // follows the current controller after a rebuild, and actions are ignored when
                    // no controller exists.
                    GuiPresenter.ActionListener listener =
                        actionListenerOf(BaseGuiFragment.this);
                    if (listener != null) {
                        listener.onAction(buttonId);
                    }
                }

                @Override
                public void onDismissed() {
                    // do nothing
                }
            });
        // Reapplies the rule stored by setFilter, which may have been set before this bar was
        // created.
        buttonBarPresenter.setFilter(permissions);
        buttonBarPresenter.attachView(buttonBar);
    }

    public void openPage(Class<?> pageClass, Bundle extras) {
        // A null bundle is replaced; a supplied bundle is modified in place to carry the class
        // name.
        if (extras == null) extras = new Bundle();
        extras.putString(KEY_PAGE_CLASS, pageClass.getName());
        setArguments(extras);
    }

    public void openPageWithState(Class<?> controllerClass, StateWriter<ArgumentKey> stateSink) {
        // A new bundle replaces any previous arguments, carrying the class name and, if present,
        // the controller state.
        Bundle extras = new Bundle();
        extras.putString(KEY_PAGE_CLASS, controllerClass.getName());
        putControllerState(extras, stateSink);
        setArguments(extras);
    }

    public void ensureController() {
        // The existing controller is reused; a new one is made only on first binding or after
        // releaseViews.
        if (pageController == null) {
            pageController =
                ReflectionUtils.instantiate(FragmentHostActivity.class, getPageClass2());
        }
    }

    /**
     * Creates the page controller if needed, restores its state and inflates its page.
     */
    public void bindPage(Bundle savedInstanceState) {
        // The button bar is refreshed before the controller is created or rebuilt.
        buttonBarPresenter.refresh();

        ensureController();
        // The active page is registered on the EventDispatcher component by controller class
        // before the page is inflated.
        getComponent(EventDispatcher.class).setActivePage(
            pageController.getClass());
        try {
            StateReader<ArgumentKey> controllerState =
                restoreControllerState(orEmptyBundle(savedInstanceState));
            if (controllerState != null) {
                pageController.restoreState(controllerState);
            }
            contentView = inflatePage();
            container.setTag(ResourceIds.pageControllerTag,
                pageController);
            fragmentView.setInitialized(isInitialized());
            fragmentView.setReady(true);
            // Runs one layout pass at once instead of waiting for the first layout; a failure
            // anywhere in this block is only logged, and attachController still runs.
            layoutListener.onGlobalLayout();
        } catch (Exception ex) {
            Logger2.logDebug(FragmentView.class,
                "${1063}",
                pageController.getClass().getName(),
                "${1064}", ex);
        }
    }

    public final void attachController(Bundle savedInstanceState) {
        try {
            // The class name is read again from the arguments only to label the trace section.
            Class pageClass =
                ReflectionUtils.forName(requireArguments().getString(KEY_PAGE_CLASS));
            Tracer.begin(Tracer.Category.GUI_LOGIC,
                pageClass);
            // Attach runs after bindPage has inflated the page; page state is restored afterwards,
            // and a failure there is logged separately so the attach still stands.
            pageController.attach(this);
            Tracer.end(Tracer.Category.GUI_LOGIC,
                pageClass);

            // restore state if specified
            StateReader<StateKey> fragmentState =
                restoreFragmentState(orEmptyBundle(savedInstanceState));
            if (fragmentState != null) {
                try {
                    pageController.getPage().restoreState(fragmentState);
                } catch (Exception ex) {
                    Logger2.logErrorValues(FragmentView.class,
                        "${1065}", ex);
                }
            }
        } catch (Exception ex) {
            Logger2.logErrorValues(FragmentView.class, "${1066}",
                ex);
        }
    }

    public final void clearBackStack() {
        // Every fragment held by the stack's manager is removed in one transaction, then the whole
        // back stack is popped, since a null name with the inclusive flag pops all entries.
        FragmentManager fragmentManager = getPageHost().getFragmentStack().getManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        ft.commit();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public final void checkAccess(ActionRequest permission) {
        throw null;
    }
}
