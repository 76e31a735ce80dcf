/*
 * Shows the app-lock authorization screen for a protected app. createIntent packs the app's data
 * and a theme id into extras. onCreate reads them back, from saved state first, applies the theme
 * and system bars before super.onCreate, and finishes at once if the app data is incomplete. It
 * then obtains the view models and shows a lazily built controller, with fingerprint, pattern and
 * PIN components, in a FrameLayout root. A cancelled attempt either shows the intruder alert on
 * the same root or grants access and finishes. onContinue grants access after the alert, and
 * onDismiss toggles dark mode and shows the controller again.
 */
package com.quanorix.ems.applock.gui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.next.feature.authentication.presentation.viewmodel.FingerprintAuthenticationViewModel;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PatternAuthenticationViewModel;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PinAuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.AppLockAuthorizationController;
import unnamed.AuthorizationResultViewModel;
import unnamed.AuthorizationViewModel;
import unnamed.FingerprintWidget;
import unnamed.InjectableActivity;
import unnamed.IntruderAlertView;
import unnamed.PatternAuthorizationComponent;
import unnamed.PinAuthorizationComponent;
import unnamed.ProtectionItem;
import unnamed.ReportSender;
import unnamed.ResourceUtils;
import unnamed.ThemeViewModel;

@AndroidEntryPoint
public class AppLockAuthorizationActivity extends InjectableActivity
        implements AppLockAuthorizationController.ComponentListener,
        AppLockAuthorizationController.DismissListener, IntruderAlertView.ContinueListener {
    /**
     * These keys are shared by putAppInfo and readAppInfo, and by the saved instance state, so
     * writer and reader must use the same keys.
     */
    private static final String PACKAGE_NAME_KEY = "package_name";
    private static final String PARENT_PACKAGE_NAME = "parent_package_name";
    private static final String APPLICATION_NAME_KEY = "application_name";
    private static final String PROTECTION_STATE_KEY = "protection_state";

    private static final String THEME_RES_ID_KEY = "theme_res_id";

    public AuthorizationViewModel authorizationViewModel;
    public AuthorizationResultViewModel resultViewModel;
    public ThemeViewModel themeViewModel;

    public FingerprintAuthenticationViewModel fingerprintViewModel;
    public PatternAuthenticationViewModel patternViewModel;
    public PinAuthenticationViewModel pinViewModel;

    public ReportSender exitViewModel;

    public ProtectionItem appInfo;

    public @Nullable ViewGroup rootLayout;

    public @Nullable AppLockAuthorizationController authorizationComponent;

    public @Nullable IntruderAlertView dialogComponent;

    @StyleRes
    public int themeResId;

    /**
     * NEW_TASK lets the activity start from a non-activity context, SINGLE_TOP reuses an instance
     * already on top, and NO_ANIMATION suppresses the launch transition.
     */
    public static Intent createIntent(Context context, ProtectionItem protectionItem, @StyleRes int themeResId) {
        Bundle data = new Bundle();
        putAppInfo(protectionItem, data);
        putThemeResId(themeResId, data);

        return new Intent(context, AppLockAuthorizationActivity.class)
                .putExtras(data)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * A null bundle is ignored. protectionItem must be non-null, because its getters are called
     * directly.
     */
    public static void putAppInfo(@NonNull ProtectionItem protectionItem, Bundle bundle) {
        if (bundle == null)
            return;

        bundle.putString(PACKAGE_NAME_KEY, protectionItem.getName());
        bundle.putString(PARENT_PACKAGE_NAME, protectionItem.getDisplayName());
        bundle.putString(APPLICATION_NAME_KEY, protectionItem.getPackageName());
        bundle.putSerializable(PROTECTION_STATE_KEY, protectionItem.getCategory());
    }

    public static void putThemeResId(@StyleRes int themeResId, Bundle bundle) {
        if (bundle != null)
            bundle.putInt(THEME_RES_ID_KEY, themeResId);
    }

    @Override
    public void onComponentCancelled(int resultCode) {
        // With an alert, the activity stays open and the alert's continue callback decides what
        // happens next. Otherwise access is granted and the screen closes.
        if (authorizationViewModel.shouldShowAlert()) {
            if (rootLayout != null) {
                getDialogComponent().show(rootLayout, authorizationViewModel.getAlertData(), themeResId);
            }
        } else {
            if (appInfo != null) {
                authorizationViewModel.grantAccess(appInfo.getName());

                finish();
            }
        }

        // The cancellation is reported in both branches, even after finish has been called.
        resultViewModel.reportCancelled(resultCode, appInfo);
    }

    @Override
    public void onComponentSucceeded(int resultCode) {
        resultViewModel.reportSucceeded(resultCode, appInfo);
    }

    @Override
    public void finish() {
        // finishAndRemoveTask (API 21+) also removes the task this activity was launched into from
        // recents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            super.finish();
        }
    }

    public final void applyTheme() {
        setTheme(themeResId);
    }

    public final void applySystemUi() {
        // Only the light theme on API 26+ adds light status and navigation bar flags, giving dark
        // icons. Every other case keeps the stable full-screen layout flags without them.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                com.quanorix.ems2.megafon.R.style.Aura_Theme_Light == themeResId ?
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(flags);

        // Bar colours can only be set from API 21, so older versions stop after the visibility
        // flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        // The bars take the solid background colour that matches the current theme, light or dark.
        final int color =
                ResourceUtils.getColor(com.quanorix.ems2.megafon.R.style.Aura_Theme_Light ==
                        themeResId ? com.quanorix.ems2.megafon.R.color.aura_background_light_solid :
                        com.quanorix.ems2.megafon.R.color.aura_background_dark_solid);

        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
    }

    /**
     * Built once and reused. It reads the authentication view models, so it must not be called
     * before onCreate has fetched them.
     */
    public final AppLockAuthorizationController getAuthorizationComponent() {
        if (authorizationComponent == null) {
            authorizationComponent =
                    new AppLockAuthorizationController.Builder(authorizationViewModel)
                            .addComponent(new FingerprintWidget(fingerprintViewModel.getAuthentication()))
                            .addComponent(new PatternAuthorizationComponent(patternViewModel.getAuthentication()))
                            .addComponent(new PinAuthorizationComponent(pinViewModel.getAuthentication()))
                            .setAuthorizationListener(this)
                            .setComponentListener(this).setDismissListener(this).build();
        }

        return authorizationComponent;
    }

    /**
     * Created once on first use and reused for every later alert.
     */
    public final IntruderAlertView getDialogComponent() {
        if (dialogComponent == null) {
            dialogComponent = new IntruderAlertView.IntruderAlertBuilder().withListener(this).getAlert();
        }

        return dialogComponent;
    }

    @StyleRes
    public final int resolveThemeStyle() {
        return themeViewModel.isDarkTheme() ? com.quanorix.ems2.megafon.R.style.Aura_Theme_Dark :
                com.quanorix.ems2.megafon.R.style.Aura_Theme_Light;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Pending reports are sent after the default back handling has run.
        exitViewModel.sendReports();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over intent extras, so a recreated activity keeps a theme
        // that onDismiss toggled.
        final Bundle readingExtras = savedInstanceState != null ? savedInstanceState :
                getIntent().getExtras();

        themeResId = readThemeResId(readingExtras);

        // The theme must be set before super.onCreate and before any view is inflated, or the
        // views would use the manifest theme.
        applyTheme();
        applySystemUi();

        super.onCreate(savedInstanceState);

        appInfo = readAppInfo(readingExtras);

        // Without complete app data nothing else is set up; the activity just closes.
        if (appInfo == null) {
            finish();

            return;
        }

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        themeViewModel = viewModelProvider.get(ThemeViewModel.class);
        authorizationViewModel = viewModelProvider.get(AuthorizationViewModel.class);
        fingerprintViewModel = viewModelProvider.get(FingerprintAuthenticationViewModel.class);
        patternViewModel = viewModelProvider.get(PatternAuthenticationViewModel.class);
        pinViewModel = viewModelProvider.get(PinAuthenticationViewModel.class);
        resultViewModel = viewModelProvider.get(AuthorizationResultViewModel.class);
        exitViewModel = viewModelProvider.get(ReportSender.class);

        // One FrameLayout is the root for both the authorization controller and the intruder
        // alert.
        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);
        getAuthorizationComponent().show(rootLayout, appInfo.getDisplayName(), themeResId);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels any transition animation when the activity pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The app data and theme are written together, so recreation restores both. When appInfo
        // is null nothing is added.
        if (appInfo != null) {
            putAppInfo(appInfo, outState);
            putThemeResId(themeResId, outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Nullable
    public final ProtectionItem readAppInfo(Bundle data) {
        ProtectionItem result = null;

        if (data != null) {
            final String packageName = data.getString(PACKAGE_NAME_KEY);
            final String displayName = data.getString(PARENT_PACKAGE_NAME);
            final String appName = data.getString(APPLICATION_NAME_KEY);
            final ProtectionItem.ProtectionLevel level =
                    (ProtectionItem.ProtectionLevel) data.getSerializable(PROTECTION_STATE_KEY);

            if (packageName != null && appName != null && level != null)
                result = new ProtectionItem(packageName, displayName, appName, level);
        }

        return result;
    }

    @StyleRes
    public final int readThemeResId(@Nullable Bundle data) {
        if (data != null) {
            return data.getInt(THEME_RES_ID_KEY, com.quanorix.ems2.megafon.R.style.Aura_Theme_Light);
        } else {
            return com.quanorix.ems2.megafon.R.style.Aura_Theme_Light;
        }
    }

    @Override
    public void onDismiss() {
        // Flips the stored dark-mode flag and derives the new style from it, so the controller and
        // system bars are redrawn in the other theme.
        themeViewModel.setDarkTheme(!themeViewModel.isDarkTheme());
        themeResId = resolveThemeStyle();

        if (rootLayout != null) {
            getAuthorizationComponent().show(rootLayout, appInfo.getName(), themeResId);

            applySystemUi();
        }
    }

    @Override
    public void onContinue() {
        // The alert is confirmed before access is granted and the activity closes.
        authorizationViewModel.confirmAlert();

        if (appInfo != null) {
            authorizationViewModel.grantAccess(appInfo.getName());

            finish();
        }
    }
}
