/*
 * A base dialog fragment that adds lifecycle hooks, navigation lookup, back-key handling and
 * result delivery to DialogFragment. onStart installs a key listener that sends the back key
 * through handleBackPressed and calls onShown when the view is visible; onStop and onHiddenChanged
 * call onHidden. A result travels as an Intent holding a Bundle under "KEY_RESULT_DATA":
 * sendResult wraps it and calls the target's onActivityResult, and the override here unwraps it
 * for onResultReceived. The navigation holder comes from the parent fragment or the host activity,
 * falling back to a new FragmentRouter2. The content view is inflated from getLayoutResId unless
 * that returns -1.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseDialogFragment2 extends androidx.fragment.app.DialogFragment implements FragmentHost, LifecycleHolder, Activatable2, ComponentHolder2 {

    /**
     * Factory for getViewModel and the default ViewModel factory; when null, getViewModel builds a
     * provider from this fragment alone.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onStart and cleared in onStop, and only while the fragment is shown as a dialog.
     */
    public DialogInterface.OnKeyListener keyListener;

    @Override
    public Bundle getExtras() {
        // Callers never get null: with no arguments an empty Bundle is returned.
        Bundle arguments = getArguments();
        return arguments == null ? new Bundle() : arguments;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The key listener is installed only when getShowsDialog() holds. N2 clears it under the same
        // condition.
        if (getShowsDialog()) {
            keyListener = createKeyListener();
            getDialog().setOnKeyListener(keyListener);
            if (getView() != null) {
                // The tag maps the dialog's root view back to this fragment.
                getView().setId(ResourceIds.dialogRoot);
                getView().setTag(ResourceIds.dialogControllerTag, this);
            }
        }
        // onShown runs only when the fragment is added, not hidden, and its view exists and is
        // VISIBLE.
        if (isViewVisible()) {
            onShown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getShowsDialog()) {
            keyListener = null;
        }
        // onHidden is called whether or not getShowsDialog() holds.
        onHidden();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewModelFactory;
    }

    @Override
    public ViewModelProvider.Factory getState() {
        return getDefaultViewModelProviderFactory();
    }

    @Override
    public void dismiss() {
        // Once state is saved, a plain dismiss would throw IllegalStateException on commit, so the
        // state-loss variant is used.
        if (getNavigationView().getNavigator().getFragmentManager().isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public <T extends ResourceHolder> T getViewModel(Class<T> aClass) {
        if (viewModelFactory == null) {
            return new ViewModelProvider(this).get(aClass);
        }
        return new ViewModelProvider(this, viewModelFactory).get(aClass);
    }

    @Override
    public FragmentNavigationView getNavigationView() {
        FragmentNavigationView result;
        Fragment parent = getParentFragment();
        BaseActivity host = getHostActivity();

        // The parent fragment is checked before the activity, so a nested dialog uses its parent's
        // holder.
        if (parent != null && parent instanceof HasHolder) {
            result = ((HasHolder) parent).getHolder();
        } else if (host instanceof HasHolder) {
            result = ((HasHolder) host).getHolder();
        } else if (host != null) {
            ActivityLogger.getInstance().forClass(getClass()).error("${152}");

            result = new FragmentRouter2();
        } else {
            ActivityLogger.getInstance().forClass(getClass()).error("${153}");

            result = new FragmentRouter2();
        }
        return result;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must run before content is set on the window, which is why it is done
            // while the dialog is being created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reads the same key sendResult writes; a null Intent yields a null bundle.
        Bundle bundle = data == null ? null : data.getBundleExtra("KEY_RESULT_DATA");
        onResultReceived(requestCode, resultCode, bundle);
    }

    @Override
    public boolean handleBackPressed() {
        // Only AntitheftPage subclasses can consume back: a page in a wizard ends with result 0,
        // which the wizard's flow takes as back.
        boolean handled = false;
        if (this instanceof AntitheftPage) {
            if (((AntitheftPage) this).isActive()) {
                ((AntitheftPage) this).selectPage(0);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    @Override
    public void sendResult(Fragment targetFragment, int targetRequestCode, int resultCode, Bundle data) {
        Intent intent = new Intent();
        intent.putExtra("KEY_RESULT_DATA", data);

        // A null target is skipped; any throwable from the target's handler is logged rather than
        // passed to the caller.
        try {
            if (targetFragment != null) {
                targetFragment.onActivityResult(targetRequestCode, resultCode, intent);
            }
        } catch (Throwable e) {
            ActivityLogger.getInstance().forClass(getClass()).withCause(e).error("${154}");
        }
    }

    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the back key can be consumed, and only when handleBackPressed returns true; any
        // other key returns false so the dialog's default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && handleBackPressed()) {
            handled = true;
        }
        return handled;
    }

    public DialogInterface.OnKeyListener createKeyListener() {
        return (dialog, keyCode, event) -> handleBackKey(dialog, keyCode, event);
    }

    /**
     * The hosting activity, or null when the fragment is not attached to a BaseActivity.
     */
    @Nullable
    public BaseActivity getHostActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public final boolean isViewVisible() {
        return isAdded()
                && !isHidden()
                && getView() != null
                && getView().getVisibility() == View.VISIBLE;
    }

    @LayoutRes
    public int getLayoutResId() {
        return getLayoutId();
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        // -1 makes onCreateView fall back to the superclass view instead of inflating a layout.
        return -1;
    }

    @Override
    public void finish() {
        dismiss();
    }

    @Override
    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the child back stack.
        getChildFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // When a parent fragment exists but is not a DialogDismissListener, nobody is notified;
        // the activity is asked only when there is no parent.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof DialogDismissListener) {
                ((DialogDismissListener) (getParentFragment())).onDismissed(dialog);
            }
        } else if (getHostActivity() instanceof DialogDismissListener) {
            ((DialogDismissListener) (getHostActivity())).onDismissed(dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutResId() == -1) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            return inflater.inflate(getLayoutResId(), container, false);
        }
    }

    /**
     * The given fragment becomes this dialog's target, and this dialog is shown in that fragment's
     * manager; with no manager or saved state the target is set but nothing is shown.
     */
    public void attachChildFragment(@NonNull Fragment childFragment, int requestCode) {
        setTarget(childFragment, requestCode);

        if (childFragment.getFragmentManager() != null && !childFragment.getFragmentManager().isStateSaved()) {
            show(childFragment.getFragmentManager(), null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            onShown();
        }
    }

    public void setTarget(Fragment fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    @Override
    public void onResult(int resultId, Bundle resultData) {
        // Results go to the fragment set by setTarget, with the request code given there.
        sendResult(getTargetFragment(), getTargetRequestCode(), resultId, resultData);
    }
}
