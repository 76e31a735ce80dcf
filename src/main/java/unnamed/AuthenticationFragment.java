/*
 * Shows a translucent overlay that hosts one authentication screen at a time and grants a stored
 * access request once a screen reports success. newInstance saves the request as a fragment
 * argument, and onConfirmed reads it back. A cancelled screen leads to a fallback chosen from its
 * request code. Confirming, tapping the background or pressing back all remove the overlay through
 * the parent navigator.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.next.feature.authentication.presentation.viewmodel.FingerprintAuthenticationViewModel;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PatternAuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AuthenticationFragment extends HiltInjectedFragment implements PageHost {
    public SyncCommandHandler mainViewModel;
    public FingerprintAuthenticationViewModel fingerprintViewModel;
    public PatternAuthenticationViewModel patternViewModel;

    @Override
    public BaseFragmentHost initContext() {
        return new DefaultFragmentHost(getHostActivity(), createComponentManager());
    }

    /**
     * Creates fragment, storing provided access right.
     *
     * @param accessRight access right stored in the fragment arguments.
     * @return AuthenticationFragment instance.
     */
    public static AuthenticationFragment newInstance(ActionRequest accessRight) {
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.storeAccessRight(accessRight);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view models are fetched here so they exist before onActivityCreated queries them to
        // pick the first screen.
        mainViewModel = getViewModel(SyncCommandHandler.class);
        fingerprintViewModel = getViewModel(FingerprintAuthenticationViewModel.class);
        patternViewModel = getViewModel(PatternAuthenticationViewModel.class);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs only on a fresh start, so no new start screen is added when state is restored.
        // Fingerprint is chosen when supported and enabled, then pattern when one is saved and
        // enabled, otherwise PIN. These start screens get true, while the fallbacks in
        // navigateAfterResult get false.
        if(savedInstanceState == null) {
            BaseDialogFragment2 startFragment;
            if(fingerprintViewModel.isSupported() && fingerprintViewModel.isEnabled()) {
                startFragment = FingerprintAuthFragment.newInstance(true);
            } else if(patternViewModel.hasPattern() && patternViewModel.isEnabled()) {
                startFragment = PatternUnlockFragment.newInstance(true);
            } else {
                startFragment = PinAuthenticationFragment2.newInstance(true);
            }

            getComponentManager().showFragment(startFragment);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ResourceUtils.getColor(com.quanorix.ems2.megafon.R.color.aura_dialog_transparent_background_dark));
        // The fade from alpha 0 to 1 over 300 runs only on first creation, so a restored view
        // appears at once.
        if(savedInstanceState == null) {
            view.startAnimation(AnimationFactory.createAlpha(0.f, 1f, 300, null));
        }
        view.setOnClickListener(this::onBackgroundClick);
    }

    private void onBackgroundClick(View view) {
        dismissDialog();
    }

    public final void dismissDialog() {
        getParentHost().getNavigator().remove(this).commit();
    }

    @Override
    public void onResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK or RESULT_CANCELED is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK: onConfirmed(); break;
            case Activity.RESULT_CANCELED: navigateAfterResult(requestCode); break;
        }
    }


    /**
     * Code 1 falls back to pattern when one is saved and enabled, else to PIN. Code 2 always falls
     * back to PIN. Code 3 opens AuthorizationModule if the feature is active, otherwise the
     * app-lock help page, and then closes the overlay. Other codes do nothing.
     */
    public final void navigateAfterResult(int requestCode) {
        switch (requestCode) {
            case 1: {
                BaseDialogFragment2 startFragment;
                if(patternViewModel.hasPattern() && patternViewModel.isEnabled()) {
                    startFragment = PatternUnlockFragment.newInstance(false);
                } else {
                    startFragment = PinAuthenticationFragment2.newInstance(false);
                }

                getComponentManager().showFragment(startFragment);
                break;
            }
            case 2: {
                BaseDialogFragment2 startFragment  = PinAuthenticationFragment2.newInstance(false);
                getComponentManager().showFragment(startFragment);
                break;
            }
            case 3: {
                if (mainViewModel.isFeatureActive()) {
                    getParentHost().showFragment(new AuthorizationModule());
                } else {
                    getViewModel(HelpViewModel.class).showHelpPage(HelpPages.appLockHelp);
                }
                dismissDialog();
                break;
            }
        }
    }

    public final void onConfirmed() {
        // Access is granted with the stored request before the overlay is removed.
        mainViewModel.grantAccess(getAccessRight());
        dismissDialog();
        refreshView();
    }

    @Override
    public boolean onBackPressed() {
        dismissDialog();
        // Returning true marks back as handled.
        return true;
    }


    @Override
    public void refreshView() {
        HostPageHelper.onHostPageAction(this);
    }


    /**
     * newInstance calls this before the fragment is added, because Android rejects setArguments
     * once a fragment's state is saved.
     */
    public final void storeAccessRight(ActionRequest accessRight) {
        Bundle bundle = obtainArguments();
        bundle.putSerializable(ARG_ACCESS_RIGHT, accessRight);
        setArguments(bundle);
    }


    public final ActionRequest getAccessRight() {
        // This yields null if no request was stored.
        return (ActionRequest) obtainArguments().getSerializable(ARG_ACCESS_RIGHT);
    }

    private static final String ARG_ACCESS_RIGHT = "access_right";

}
