/*
 * Hosts a dialog-style screen whose content comes from a PermissionFragment controller class named
 * in the launching intent. setupController instantiates that class by reflection, wires it to this
 * activity, sets its view as content and feeds it argument and navigator state read from byte
 * arrays in the intent extras or saved state; onSaveInstanceState writes the same two keys back.
 * Lifecycle, back, result and permission callbacks go to the controller or the EventBus, and a
 * failure while building the controller dismisses the activity. Component lookups are delegated to
 * LegacyExtensionsKt.
 */
package com.quanorix.commongui.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.quanorix.commongui.gui.common.fragments.DismissibleFragment.DismissListener;
import com.quanorix.framework.commands.Handler;

import unnamed.ActivityResult;
import unnamed.AnalyticsLogger2;
import unnamed.AppRuntime;
import unnamed.ArgumentKey;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.ConverterRegistry;
import unnamed.ActivityHost;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.LegacyContract;
import unnamed.LegacyExtensionsKt;
import unnamed.LanguageRepository;
import unnamed.Logger2;
import unnamed.NameValueMap;
import unnamed.ObjectResolver;
import unnamed.PermissionFragment;
import unnamed.ReflectionUtils;
import unnamed.ResourceIds;
import unnamed.ResourceLocaleUtils;
import unnamed.ScanResultPair;
import unnamed.ServiceKeys;
import unnamed.ServiceLocator;
import unnamed.StateKey;
import unnamed.StateReader;
import unnamed.StateWriter;

public class DialogActivity extends BaseActivity implements DismissListener, LegacyContract,
        ActivityHost, ComponentHolder2 {

    /**
     * These are bundle keys for controller arguments and navigator state, used both in intent
     * extras and in saved instance state.
     */
    private static final String CONTROLLER_STATE_KEY = "CONTROLLER_STATE_KEY";
    private static final String FRAGMENT_STATE_KEY = "FRAGMENT_STATE_KEY";

    /**
     * This extra holds the controller's Class object.
     */
    private static final String EXTRA_DETACHED_DIALOG_NAME = "DETACHED_DIALOG_NAME";

    public PermissionFragment controller;

    /**
     * Wraps argument state under CONTROLLER_STATE_KEY, the key that setupController reads from the
     * intent extras.
     */
    public static Bundle createControllerArgs(StateWriter<ArgumentKey> argumentFrame) {
        return createStateBundle(CONTROLLER_STATE_KEY, argumentFrame);
    }

    public static Bundle createStateBundle(final String key, final StateWriter<? extends Enum<?>> state) {
        Bundle bundle = new Bundle();
        // State is carried as the writer's byte array, and StateReader rebuilds it from those
        // bytes.
        bundle.putByteArray(key, state.toByteArray());
        return bundle;
    }

    public final StateReader<StateKey> getFragmentState(final Bundle savedInstanceState) {
        final byte[] stateBytes =
                savedInstanceState != null ? savedInstanceState.getByteArray(FRAGMENT_STATE_KEY)
                        : null;
        // A null bundle or a missing key gives null, which setupController treats as nothing to
        // restore.
        return stateBytes != null ? new StateReader<>(stateBytes) : null;
    }

    public final void setupController(Intent intent, Bundle savedInstanceState) {
        final Bundle extras = intent.getExtras();

        Class<? extends PermissionFragment> cls = null;

        try {
            if (extras != null) {
                // A value that is not a Class throws ClassCastException, which is logged and
                // leaves cls null.
                cls = (Class<? extends PermissionFragment>)
                        extras.get(EXTRA_DETACHED_DIALOG_NAME);
            }
        } catch (ClassCastException e) {
            Logger2.logErrorValues(DialogActivity.class, "${1115}", e);
        }

        // no controller class was passed, so the dialog cannot be shown
        if (cls == null) {
            Logger2.logDebug(DialogActivity.class, "${1116}");
            onDismiss();
            return;
        }

        // try to instantiate fragment
        releaseController();
        try {
            controller = ReflectionUtils.instantiate(PermissionFragment.class, cls);
            // The navigator's host is the controller, and the controller's host is this activity;
            // these links are set before the view is created.
            controller.getNavigator().setHost(controller);
            controller.attachHost(this);
            controller.pushChildFragment(this);

            final View view = controller.getNavigator().createView(getLayoutInflater(), null, null);

            // Without a view, only a debug line is logged, and setup still goes on with state and
            // initViews.
            if (view != null) {
                // The tag stores the controller on the root view under dialogControllerTag.
                view.setId(ResourceIds.dialogRoot);
                view.setTag(ResourceIds.dialogControllerTag, controller);
                setContentView(view);
            } else {
                Logger2.logDebug(getClass(), "${1117}", cls);
            }

            StateReader<ArgumentKey> controllerState = getControllerState(extras);
            final StateReader<StateKey> fragmentState = getFragmentState(extras);

            // Intent arguments are added before initViews, and the intent's navigator state is
            // restored after it.
            if (controllerState != null) {
                controller.addListener(controllerState);
            }

            controller.initViews();

            if (fragmentState != null) {
                controller.getNavigator().restoreState(fragmentState);
            }
            if (savedInstanceState != null) {
                onRestoreInstanceState(savedInstanceState);
            }

            getSettingsComponent(AnalyticsLogger2.class).trackClass(controller.getClass());
        } catch (Throwable e) {
            Logger2.logDebug(DialogActivity.class, "${1118}", cls, e);
            onDismiss();
        }
    }

    // finishes the activity when the query built from the controller's values answers true
    @Handler(declaredIn = EventType.class, key = "${1494}")
    public void onCloseRequested() {
        if ((Boolean) EventBus.execute(ServiceKeys.REQUEST_984,
                new ScanResultPair(controller.getRequiredAction(), controller.getSessionScope())).getResult()) {
            finish();
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // The base context is replaced by one localized to the language code from
        // LanguageRepository, so this activity's resources resolve in that language.
        super.attachBaseContext(
                ResourceLocaleUtils.createLocalizedContext(context,
                        ServiceLocator.getService(LanguageRepository.class).getLanguageCode()));
    }

    @Override
    public void deliverResult(int resultCode, Intent data) {
        // Sets the result and closes the dialog in one call.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public Class<? extends BaseActivity> getActivityClass() {
        return DialogActivity.class;
    }

    @Override
    public void onContentCreated(@Nullable Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        AppRuntime.getInstance().attachActivity(this);
        EventBus.register(this);
        // let touches outside the window pass to windows behind it and report them as outside touches
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);


        setupController(getIntent(), savedInstanceState);

        // If onResume already ran before the controller existed, its page-resume call is made
        // here.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            controller.onPageResume();
        }

        if (savedInstanceState != null) {
            if (controller != null) {
                controller.addListener(getControllerState(savedInstanceState));
                controller.getNavigator().restoreState(getFragmentState(savedInstanceState));
            } else {
                Logger2.logDebug(DialogActivity.class, "${1114}");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are rebroadcast on the EventBus as an ActivityResult rather than handled here.
        EventBus.emit(EventType.externalActivityResultEvent, new ActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onBackPressed() {
        try {
            // controller.onPreInit runs before the default back handling; a Throwable from either
            // is logged and swallowed, and the activity then stays open.
            controller.onPreInit();
            super.onBackPressed();
        } catch (Throwable e) {
            Logger2.logErrorValues(getClass(), "${1120}", e);
        }
    }

    @Override
    public void onDestroy() {
        releaseController();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        releaseController();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInitialized()) {
            controller.onPagePause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        NameValueMap permissionResult =
                new NameValueMap(requestCode, permissions, grantResults);
        // Permission results are packed into a NameValueMap and executed through the EventBus with
        // responseConverter.
        EventBus.execute(ConverterRegistry.responseConverter, permissionResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitialized()) {
            controller.onPageResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (controller != null) {
            // The controller's state is written through removeListener into a writer, and the
            // navigator's through saveState; both go under the same keys as the intent extras, so
            // the state readers handle either bundle.
            final StateWriter<ArgumentKey> controllerState = new StateWriter<>();
            controller.removeListener(controllerState);

            final StateWriter<StateKey> fragmentState = new StateWriter<>();
            controller.getNavigator().saveState(fragmentState);

            outState.putAll(createStateBundle(CONTROLLER_STATE_KEY, controllerState));
            outState.putAll(createStateBundle(FRAGMENT_STATE_KEY, fragmentState));
        } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Logger2.logDebug(DialogActivity.class, "${1119}");
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onIntentReceived(Intent newIntent) {
        super.onIntentReceived(newIntent);
        // The new intent replaces the current one and rebuilds the controller from its extras,
        // with no saved state.
        setIntent(newIntent);
        setupController(newIntent, null);
    }

    public final StateReader<ArgumentKey> getControllerState(final Bundle intent) {
        final byte[] stateBytes =
                intent != null ? intent.getByteArray(CONTROLLER_STATE_KEY) : null;
        return stateBytes != null ? new StateReader<>(stateBytes) : null;
    }

    /**
     * Runs before each new controller, on dismiss and on destroy; it unregisters this activity
     * from the EventBus and leaves the controller field set.
     */
    public final void releaseController() {
        EventBus.unregister(this);
        if (controller != null) {
            controller.release();
        }
    }


    /**
     * These lookups all delegate to LegacyExtensionsKt with this activity.
     */
    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
