package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Base wizard screen showing the pages registered under their names as the wizard view model
 * navigates between them.
 */
public abstract class BaseWizardActivity extends BaseScreenFragment {
    public StateContext wizardViewModel;
    public String activePageId;
    public Map<String, FragmentProvider2> pages = new HashMap<>();

    @Override
    public int getContainerId() {
        return ViewIds.CONTAINER_ID;
    }

    /**
     * Each navigation event is shown once. The consumed flag stops a page from being shown again
     * when the last event is delivered to a new observer, such as after recreation.
     */
    private void navigateToStep(NamedBundle nextStep) {
        if (nextStep == null) {
            return;
        }

        if (nextStep.isConsumed()) {
            return;
        }
        // Marked before the page lookup, so an unknown page name is also consumed and logged only
        // once.
        nextStep.setConsumed(true);

        String pageName = nextStep.getName();

        FragmentProvider2 provider = pages.get(pageName);
        if (provider != null) {
            Fragment fragment = provider.provideFragment();

            Bundle extra = fragment.getArguments() == null ?
                         new Bundle() : fragment.getArguments();
            // Step extras overwrite entries with the same key already in the bundle.
            if (nextStep.getExtras() != null) {
                extra.putAll(nextStep.getExtras());
            }
            // The page id is put last so no extra can override it; isActivePage reads it back.
            extra.putString("WIZARD_ACTIVE_PAGE_ID_KEY", nextStep.getName());
            fragment.setArguments(extra);
            // Set before the fragment is shown, so isActivePage already holds for the new page.
            activePageId = nextStep.getName();
            getFragmentHost().showFragment(fragment);
        } else {
            // An unregistered page name is only logged, and no fragment is shown.
            ActivityLogger.getInstance().forClass(getClass())
                    .error(getClass() + " is missing Wizard Page: " + pageName);
        }
    }

    private void handleActionEvent(IntResult result) {
        if (result != null) {
            dispatchEvent(result);
        }
    }

    private void observeWizard() {
        wizardViewModel.getNavigationEvents().observe(this, this::navigateToStep);
        wizardViewModel.getFragmentEvents().observe(this, this::handleActionEvent);
    }

    @Override
    public BaseFragmentHost createNavigator() {
        return new FragmentScope(getChildFragmentManager(), getContainerId());
    }

    /**
     * Check if object this fragment is active (on screen).
     * @param object which might be active fragment
     * @return true if object is the current screen
     */
    public boolean isActivePage(AntitheftPage object) {
        // A page is active only if it is a fragment whose stored page id equals activePageId.
        // After deliverResult clears activePageId, no page is active.
        boolean resultPage = false;
        if (object instanceof Fragment) {
            String activeId = ((Fragment) object).getArguments()
                    .getString("WIZARD_ACTIVE_PAGE_ID_KEY");
            if (activeId != null && activeId
                    .equals(activePageId)) {
                resultPage = true;
            }
        }
        return resultPage;
    }

    /**
     * Must call this on receiving registered action.
     *
     * @param resultCode code (usually Activity.RESULT_OK, Activity.RESULT_CANCELED)
     * @param result any object which might be delivered
     */
    public void deliverResult(int resultCode, @Nullable Object result) {
        // Cleared first, so the finishing page no longer counts as active while the result is
        // handled.
        activePageId = null;
        wizardViewModel.setPendingResult(resultCode, result);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stack, current step, flag and active page id are saved, and onCreate reads the same keys
        // back.
        outState.putStringArrayList("WIZARD_STACK_STATE_KEY",
                new ArrayList<>(this.wizardViewModel.getStack()));
        outState.putString("WIZARD_CURRENT_STEP_ID_KEY",
                this.wizardViewModel.getCurrentName());
        outState.putBoolean("WIZARD_FINISHED_KEY",
                this.wizardViewModel.isBackEnabled());
        outState.putString("WIZARD_ACTIVE_PAGE_ID_KEY", activePageId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setId(getContainerId());
        view.setTag(ViewIds.NAVIGATOR_TAG_KEY, getFragmentHost());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on a fresh start, not when restoring from saved state.
        if (savedInstanceState == null) {
            getFragmentHost().getNavigator().getFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);

            wizardViewModel.setCurrentResult(getResult());
        }
    }

    /**
     * Subclasses override this to give an initial result; the default is null.
     */
    public Object getResult() {
        return null;
    }

    @Override
    public boolean handleBackPressed() {
        // Back is handled only when the current fragment is an Activatable2. Otherwise false lets
        // the caller handle it.
        boolean backWasHandled = false;
        Fragment fragment = getFragmentHost().getNavigator().getPrimaryFragment();
        if (fragment != null) {
            if (fragment instanceof Activatable2) {
                backWasHandled = getFragmentHost().handleBackPressed();
            }
        }
        return backWasHandled;
    }

    /**
     * Method managed by child for proper back state restoration.
     *
     * @param activityState state to be restored
     */
    public void restoreState(@Nullable Bundle activityState) {
        wizardViewModel.restoreState(activityState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched before any restore so the saved stack and step are applied to
        // it.
        wizardViewModel = getViewModel(getViewModelClass());
        if (savedInstanceState != null) {
            ArrayList<String> states = savedInstanceState
                    .getStringArrayList("WIZARD_STACK_STATE_KEY");
            Stack<String> stack = new Stack<>();
            // Any saved state must contain the stack key; a null list makes addAll throw.
            stack.addAll(states);

            String currentName = savedInstanceState
                    .getString("WIZARD_CURRENT_STEP_ID_KEY");

            boolean isFinished = savedInstanceState.getBoolean("WIZARD_FINISHED_KEY");

            activePageId = savedInstanceState.getString("WIZARD_ACTIVE_PAGE_ID_KEY");

            // The stack is restored before goTo selects the current step.
            wizardViewModel.restoreStack(stack);
            wizardViewModel.goTo(currentName);
            wizardViewModel.setAnimated(isFinished);
        }
        // Runs on every create, after any restore. Observing starts last, so pages registered here
        // exist when the first navigation event arrives.
        setupWizard();
        observeWizard();
    }

    /**
     * Registers fragment based page under name within the wizard.
     * @param name page name
     * @param provider fragment provider
     */
    public void registerPage(@NonNull String name, @NonNull FragmentProvider2 provider) {
        // Registering a name again replaces the earlier provider.
        pages.put(name, provider);
    }

    /**
     * Get class type of the wizard view model
     *
     * @return class of the wizard view model
     */
    public abstract Class<? extends StateContext> getViewModelClass();

    /**
     * Prepares and starts the wizard sequence
     */
    public abstract void setupWizard();

    public final void dispatchEvent(IntResult event) {
        // Forwards a fragment result to the subclass as code and payload.
        onWizardResult(event.getCode(), event.getPayload());
    }

    /**
     * Invoked when a result from a fragment has been received
     *
     * @param resultCode a result code denoting the response from the fragment
     * @param payload response data, if any
     */
    public abstract void onWizardResult(int resultCode, Object payload);
}
