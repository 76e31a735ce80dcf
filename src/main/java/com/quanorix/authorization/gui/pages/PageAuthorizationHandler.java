package com.quanorix.authorization.gui.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import unnamed.LifecycleHolder;
import unnamed.NavigationTarget;
import unnamed.AntitheftViewModelBase;
import unnamed.SessionScope;
import unnamed.ActionRequest;
import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.VisibilitySetting;

/**
 * Listens to the authorization results of the page's view model within the page's lifecycle. Once the page is
 * allowed, it hides the page view and pops the back stack up to the authorization entry point.
 */
public class PageAuthorizationHandler
{
    public Fragment owner;
    public AntitheftViewModelBase viewModel;

    /**
     * Creates the view model for the page and starts observing it once the page's lifecycle is created.
     *
     * @param viewModelModel an authorization model to use with the page
     * @param pageFragment a page fragment to authorize
     */
    public PageAuthorizationHandler(@NonNull Class<? extends AntitheftViewModelBase> viewModelModel,
            @NonNull Fragment pageFragment)
    {
        owner = pageFragment;
        // Returns null when the fragment has no owner. observeViewModel then observes nothing.
        viewModel = createViewModel(viewModelModel, pageFragment);

        // Observation starts from the lifecycle's create callback, not directly in the
        // constructor.
        owner.getLifecycle()
                .addObserver((LifecycleEventObserver) (lifecycleOwner, event) ->
                {
                    if (event == Lifecycle.Event.ON_CREATE)
                    {
                        observeViewModel();
                    }
                });
    }

    /**
     * Finds the first fragment in list that fits required authorization level
     *
     * @param list list of fragments to match
     * @param model model containing permission set
     * @return setting for the first allowed fragment, or a disabled setting if none is allowed
     */
    public static VisibilitySetting findAuthorization(List<Fragment> list, AntitheftViewModelBase model)
    {
        // List order matters: the first allowed fragment wins. Fragments that are not a
        // NavigationTarget are skipped.
        for (Fragment fragmentToShow : list)
        {
            if (!(fragmentToShow instanceof NavigationTarget))
            {
                continue;
            }

            NavigationTarget target = (NavigationTarget) fragmentToShow;
            SessionScope requiredScope = target.getCallbacks();
            ActionRequest userRole = target.getFlow();
            boolean allowed = model.isAllowed(userRole, requiredScope);
            if (allowed)
            {
                // prepare to show first element that is allowed
                return new VisibilitySetting(true, userRole, requiredScope);
            }
        }

        // no fragment will be shown
        return new VisibilitySetting(false);
    }

    public final AntitheftViewModelBase createViewModel(Class<? extends AntitheftViewModelBase> viewModelClass,
            Fragment pageFragment)
    {
        ViewModelStoreOwner owner = pageFragment.getActivity();
        // no view model can be created without an owner
        if (owner == null)
        {
            return null;
        }

        AntitheftViewModelBase model = (pageFragment.getDefaultViewModelProviderFactory() == null)
                ? new ViewModelProvider(owner).get(viewModelClass)
                : new ViewModelProvider(owner, pageFragment.getDefaultViewModelProviderFactory()).get(viewModelClass);
        return model;
    }

    /**
     * Handles current authorization state and updates the page view accordingly
     *
     * @param result authorization state from last authorization result
     */
    private void onAuthorized(Void result)
    {
        AntitheftViewModelBase model = viewModel;
        Fragment child = owner;
        // Only this page is checked. A page that is not a NavigationTarget always gets a disabled
        // setting.
        VisibilitySetting response = findAuthorization(Collections.singletonList(child), model);
        // When the page is not allowed, both the view and the back stack are left unchanged.
        if (response.isEnabled())
        {
            // page is allowed now, hide it and pop the back stack up to the authorization entry point
            if (child.getView() != null)
            {
                child.getView().setVisibility(View.GONE);
            }

            child.getParentFragmentManager()
                    .popBackStack("AUTHORIZATION_ENTRY_POINT", 1);
        }
    }

    /**
     * Observes change result from authorization model passed upon creation and passes it to {@link
     * #onAuthorized}.
     */
    public final void observeViewModel()
    {
        // A null view model means no owner existed, so there is nothing to observe.
        if (viewModel == null)
        {
            return;
        }

        Fragment self = owner;
        viewModel.getResult()
                .observe(
                        self,
                        (accessResult) ->
                        {
                            // Every result re-runs the permission check. The Void payload itself
                            // is never read.
                            onAuthorized(accessResult);
                        });
    }
}
