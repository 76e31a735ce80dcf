/*
 * Shows a dialog listing protected apps when the application state reports enabled, and otherwise
 * sends the user to MainActivity. onCreate connects LiveData observers for the account list, the
 * active state and the license state. Each active-state or license change runs routeByState, which
 * may redirect to a purchase or banking page and then detaches both state observers. Tapping an
 * app opens the safe-launch wizard for its package and logs an event. Each navigation method ends
 * by calling finish().
 */
package com.quanorix.ems.next.feature.payprotection.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems.bankingprotection.ui.applicationlist.ApplicationGridListComponent;
import com.quanorix.ems.gui.MainActivity;
import com.quanorix.ems.next.feature.payprotection.presentation.viewmodel.ApplicationStateViewModel;
import com.quanorix.ems.next.feature.payprotection.presentation.viewmodel.BankingProtectionHiltViewModel;
import com.quanorix.ems.next.hilt.guipages.viewmodels.LicenseHiltViewModel;
import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import unnamed.AppInfoFactory;
import unnamed.AppItem;
import unnamed.AppRuntime;
import unnamed.GroupedItem2;
import androidx.lifecycle.ViewModel;
import unnamed.ComponentBuilders;
import unnamed.HiltComponentActivity;
import unnamed.LaunchMode;
import unnamed.LicensePlan;
import unnamed.ActivityLogger;
import unnamed.PageNavigator;
import unnamed.PaymentFeature;
import unnamed.PurchaseChannel;
import unnamed.SubscriptionViewModel2;
import unnamed.SafeLauncherWizardPage;
import unnamed.UnlockRunnable;

/**
 * Safe Launcher Activity Dialog
 */
@AndroidEntryPoint
public class SafeLauncherActivity extends HiltComponentActivity {

    /**
     * Assigned in onCreate only on the enabled path, so it stays null when setup is skipped.
     * showApplications writes into it.
     */
    public ApplicationGridListComponent applicationList;

    /**
     * Set in onCreate before any observer is registered. routeByState and observeViewModels
     * dereference it.
     */
    public BankingProtectionHiltViewModel bankingViewModel;
    public LicenseHiltViewModel licenseViewModel;

    /**
     * Turns the package names into app infos through AppInfoFactory and replaces the grid
     * contents. An empty list leaves the empty view set in onCreate visible.
     */
    public final void showApplications(final List<String> accountList) {
        applicationList.setItems(AppInfoFactory.createAppInfos(this, accountList));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.safe_launcher_activity_dialog);
        // A tap outside the dialog closes the activity.
        setFinishOnTouchOutside(true);

        if (getViewModel(ApplicationStateViewModel.class).isEnabled()) {
            try {
                bankingViewModel = getViewModel(BankingProtectionHiltViewModel.class);
                // This observer is registered before applicationList is looked up. That works
                // because LiveData delivers only once the activity is started, and by then the
                // field is set.
                bankingViewModel.observeAccountList().observe(this, this::showApplications);
                bankingViewModel.observeActiveState().observe(this, this::onPrimaryStateChanged);

                licenseViewModel = getViewModel(LicenseHiltViewModel.class);
                licenseViewModel.getLicenseState().observe(this, this::onLicenseChanged);

                applicationList = findViewById(R.id.component_safe_launcher_app_list);
                applicationList.setEmptyView(findViewById(R.id.bp_main_list_empty_view));
                applicationList.setOnApplicationClickListener(this::onApplicationClicked);

                findViewById(R.id.safe_launcher_settings).setOnClickListener(this::openSafeLauncherSettings);
                findViewById(R.id.bp_main_list_empty_view).setOnClickListener(this::openSafeLauncherSettings);

                // Runs after all listeners are wired, so its effects reach the observers above.
                bankingViewModel.openSafeLauncher();
            } catch (Exception e) {
                // Any exception during setup is logged with an empty message and falls back to the
                // plain main screen.
                ActivityLogger.getInstance().forClass(SafeLauncherActivity.class).withThrowable(e).log("");
                openMainActivity();
            }
        } else {
            openMainActivity();
        }

    }

    /**
     * Scoped to this activity's ViewModelStore, so repeated calls with the same class return the
     * same instance.
     */
    public <T extends ViewModel> T getViewModel(Class<T> viewModelClass) {
        return new ViewModelProvider(this).get(viewModelClass);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resizes the window on every resume to full width and content height, centred.
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    public final void onLicenseChanged(LicensePlan licensePlan) {
        routeByState();
    }

    public final void onPrimaryStateChanged(Boolean aBoolean) {
        routeByState();
    }

    /**
     * The license check comes first, so when both the license and the protection are inactive, the
     * purchase path wins. When neither is inactive, nothing happens and the dialog stays open.
     */
    public final void routeByState() {
        if (bankingViewModel.isLicenseInactive()) {
            openPremiumPurchase();
            observeViewModels();
        } else if (bankingViewModel.isInactive()) {
            openMainPageBanking();
            observeViewModels();
        }
    }

    /**
     * Removes the active-state and license observers but leaves the account-list observer
     * attached. A later state change therefore cannot trigger a second redirect.
     */
    public final void observeViewModels () {
        bankingViewModel.observeActiveState().removeObservers(this);
        licenseViewModel.getLicenseState().removeObservers(this);
    }

    public final void openMainPageBanking() {
        Intent intent = new Intent(this, MainActivity.class);
        // This extra tells MainActivity which page to show.
        intent.putExtra("EXTERNAL_NAVIGATION_EXTRA_KEY", "BANKING_PROTECTION_MAIN_PAGE");
        startActivity(intent);
        finish();
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts MainActivity and finishes right away. The premium page is opened later, from the
     * unlock notifier.
     */
    public final void openPremiumPurchase() {
        startActivity(new Intent(this, MainActivity.class));
        finish();

        // opens the premium page from the one-shot listener, unless no purchase channel is available
        AppRuntime.getInstance().getUnlockNotifier()
                .addListener(new UnlockRunnable() {
                    @Override
                    public void onUnlocked() {
                        // The listener unregisters itself first, so it runs at most once.
                        AppRuntime.getInstance().getUnlockNotifier().removeListener(this);

                        ViewModelProvider viewModelProvider = new ViewModelProvider(SafeLauncherActivity.this);
                        SubscriptionViewModel2 purchaseStateViewModel = viewModelProvider.get(SubscriptionViewModel2.class);
                        PurchaseChannel purchaseChannel = purchaseStateViewModel.getCurrentSubscription();

                        // With PurchaseChannel.NONE no premium page is opened, and the user stays
                        // on the main screen started above. Otherwise the channel name and source
                        // label go along as extras.
                        if (purchaseChannel != PurchaseChannel.NONE) {
                            Intent intent = new Intent(SafeLauncherActivity.this, MainActivity.class);
                            intent.putExtra("EXTERNAL_NAVIGATION_EXTRA_KEY", "PREMIUM_PAGE");
                            intent.putExtra("PURCHASE_SCREEN_TYPE", purchaseChannel.name());
                            intent.putExtra("PURCHASE_SCREEN_DESTINATION", "Safe Launcher");
                            SafeLauncherActivity.this.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Bound to both the settings button and the empty view, so tapping an empty list also opens
     * Safe Launcher management.
     */
    public final void openSafeLauncherSettings(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("EXTERNAL_NAVIGATION_EXTRA_KEY", "SAFE_LAUNCHER");
        intent.putExtra("SAFE_LAUNCHER_MANAGE", true);
        startActivity(intent);
        finish();
    }

    /**
     * Only AppItem entries react. Any other GroupedItem2 is ignored and the dialog stays open.
     */
    public final void onApplicationClicked(final int index, final GroupedItem2 launcherApplication) {
        // Safe Launcher opens wizard with LaunchMode.SAFE_LAUNCHER
        if (launcherApplication instanceof AppItem) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WIZARD_SAFE_LAUNCH_TYPE", LaunchMode.SAFE_LAUNCHER);
            bundle.putString("WIZARD_PACKAGE_NAME", ((AppItem) launcherApplication).getPackageName());
            PageNavigator.openPageRetainStack(SafeLauncherWizardPage.class, bundle, false);

            // Logs the launch with the chosen package name before the dialog closes.
            ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                    .addField("PRT_PP_LNCH_SFL_SL", ((AppItem) launcherApplication).getPackageName())
                    .logEmpty();

            // Closes the dialog once the wizard page has been opened.
            finish();
        }
    }
}
