/*
 * Shows a lock screen for a scanned app: the launching intent carries a scan result and package
 * name, and the activity shows a wizard page fragment built from them in its page container.
 * onCreate sets the theme, locks portrait, inflates the layout and creates the page manager bound
 * to a SyncCommandHandler view model. It then passes the starting intent to onNewIntent, so the
 * first launch and later deliveries take the same route. The wizard-finished action closes the
 * activity; any other intent opens the page if both extras are present, and otherwise finishes.
 * Component lookups are delegated to LegacyExtensionsKt helpers.
 */
package com.quanorix.ems.bankingprotection.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems2.megafon.R;

import unnamed.SafeLauncherWizardPage;
import unnamed.BaseActivity;
import unnamed.LegacyExtensionsKt;
import unnamed.ComponentHolder2;
import unnamed.ComponentProvider;
import unnamed.ComponentHolder;
import unnamed.FragmentNavigationView;
import unnamed.HasHolder;
import unnamed.LanguageRepository;
import unnamed.LaunchMode;
import unnamed.MainActivityNavigator;
import unnamed.PageIntents;
import unnamed.ResourceLocaleUtils;
import unnamed.ScanResult;
import unnamed.SyncCommandHandler;
import unnamed.PageManager;
import unnamed.ObjectResolver;

public class BankingProtectionLockActivity extends BaseActivity implements ComponentHolder2, HasHolder {

    /**
     * Created in onCreate before any page is shown; openPage and getHolder depend on it being set.
     */
    public PageManager wizardController;

    /**
     * Closes a running instance: onNewIntent checks this action before any extras, so no scan data
     * is needed.
     */
    public static Intent createWizardFinishedIntent(Context context) {
        Intent intent = new Intent(context, BankingProtectionLockActivity.class);
        intent.setAction("WIZARD_FINISHED_ACTION");
        return intent;
    }

    /**
     * Both extras are required, because hasScanResult checks for both; NEW_TASK lets a caller
     * outside an activity start this screen.
     */
    public static Intent createScanResultIntent(Context context, ScanResult result) {
        Intent intent = new Intent(context, BankingProtectionLockActivity.class);
        intent.putExtra("KEY_SCAN_RESULT", result);
        intent.putExtra("KEY_PACKAGE_NAME", result.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    public int getPageContainerId() {
        return R.id.page_container;
    }

    public ComponentHolder getComponentProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> key) {
        return LegacyExtensionsKt.getSettingsComponent(this, key);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> key) {
        return LegacyExtensionsKt.getComponent(this, key);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> key) {
        return LegacyExtensionsKt.getRepository(this, key);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> key) {
        return LegacyExtensionsKt.getCallComponent(this, key);
    }

    /**
     * Builds the fragment by turning the intent from createPageIntent into a
     * SafeLauncherWizardPage instance through PageIntents.
     */
    public final Fragment getPageFragment() {
        return PageIntents.fragmentFromIntent(createPageIntent());
    }

    public final Intent createPageIntent() {
        Intent intent = new Intent(getApplicationContext(), BankingProtectionLockActivity.class)
            .putExtra("KEY_PAGE_CLASS", SafeLauncherWizardPage.class)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Page arguments come from the intent this activity currently holds, so they must be read
        // after it has been delivered.
        intent.putExtra("KEY_PAGE_ARGS", createPageArgs());
        return intent;
    }

    /**
     * Back presses are swallowed so the lock screen cannot be dismissed; it closes only through
     * the finish calls in openPage and onNewIntent.
     */
    @Override
    public void onBackPressed() {
        // ignore
    }

    public final boolean hasScanResult() {
        Intent intent = getIntent();
        return intent.hasExtra("KEY_PACKAGE_NAME")
            && intent.hasExtra("KEY_SCAN_RESULT");
    }

    /**
     * With either extra missing the activity finishes instead of leaving an empty container on
     * screen.
     */
    public final void openPage() {
        if (hasScanResult()) {
            wizardController.showFragment(getPageFragment());
        } else {
            finish();
        }
    }

    @Override
    public FragmentNavigationView getHolder() {
        return wizardController;
    }

    @Override
    public void attachBaseContext(Context baseContext) {
        // Wraps the base context in the stored language before super is called, so every resource
        // this activity loads uses that locale.
        Context localized = ResourceLocaleUtils.createLocalizedContext(baseContext, new LanguageRepository().getLanguageCode());
        super.attachBaseContext(localized);
    }

    @Override
    public Class<? extends BaseActivity> getActivityClass() {
        return BankingProtectionLockActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.Aura_Theme);
        super.onCreate(savedInstanceState);
        MainActivityNavigator.lockPortrait(this);
        setContentView(getLayoutRes());
        wizardController = new PageManager(getSupportFragmentManager(), getPageContainerId());
        wizardController.bindViewModel(new ViewModelProvider(this).get(SyncCommandHandler.class));
        // The first intent goes through the same handler as later ones; this must come after
        // wizardController is created, because openPage uses it.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The finish action takes precedence: such an intent never opens a page.
        if ("WIZARD_FINISHED_ACTION".equals(intent.getAction())) {
            finish();
        } else {
            openPage();
        }
    }

    /**
     * Copies the scan result and package name from the activity's extras into the wizard's keys
     * and always marks the launch as UNSAFE_LAUNCH.
     */
    public final Bundle createPageArgs() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WIZARD_SCAN_RESULT", getIntent().getSerializableExtra("KEY_SCAN_RESULT"));
        bundle.putString("WIZARD_PACKAGE_NAME", getIntent().getStringExtra("KEY_PACKAGE_NAME"));
        bundle.putSerializable("WIZARD_SAFE_LAUNCH_TYPE", LaunchMode.UNSAFE_LAUNCH);
        return bundle;
    }

    @LayoutRes
    public int getLayoutRes() {
        return R.layout.banking_protection_block_activity_container;
    }
}
