/*
 * A debug menu screen whose entries each open a screen or dialog with preset arguments, so that it
 * can be inspected by hand. onCreate resolves the external-media component first, and
 * onViewCreated uses it while building the argument-carrying fragments and registering every entry
 * through addMenuItem. Each click handler either navigates with getNavigator or attaches a dialog
 * as a child of this fragment. Three fragments are built once per view creation and reused by
 * their entries.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;
import com.quanorix.externalmedia.entity.ExternalMedia;

import java.util.List;

public class DebugScreensFragment extends DebugMenuFragment {

    /**
     * Assigned in onCreate and read in onViewCreated; this relies on the fragment lifecycle
     * calling onCreate before onViewCreated.
     */
    public ExternalMediaViewModel externalMediaService;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set action bar custom title
        ActionBarView actionBarView = (ActionBarView) k();
        actionBarView.setTitle(R.string.debug_screens);

        // The same resolve fragment class is built twice with different boolean flags, so the two
        // entries below show two separate states of it.
        Bundle threatsBouncebackArgs = new Bundle();
        threatsBouncebackArgs.putBoolean("THREATS_SEVERITY_CRITICAL", true);
        BankingProtectionResolveFragment threatsCriticalFragment = new BankingProtectionResolveFragment();
        threatsCriticalFragment.setArguments(threatsBouncebackArgs);

        // This variant sets only the detection flag and leaves the severity flag out.
        Bundle detectionBouncebackArgs = new Bundle();
        detectionBouncebackArgs.putBoolean("THREATS_CONTAINS_DETECTION", true);
        BankingProtectionResolveFragment detectionFragment = new BankingProtectionResolveFragment();
        detectionFragment.setArguments(detectionBouncebackArgs);

        // A sample scan result with a demo package name, a display label and SAFE_LAUNCHER_IN_APP
        // mode feeds the scan-progress screen.
        Bundle gameScanArgs = new Bundle();
        gameScanArgs.putSerializable("WIZARD_SCAN_RESULT",
                new WizardScanResult(
                        "com.example.demoapp",
                        "Demo Guard App",
                        LaunchMode.SAFE_LAUNCHER_IN_APP
                ));
        // A fixed scan length of 12000 is passed along with the result.
        gameScanArgs.putInt("EXTRA_SCAN_LENGTH", 12000);
        ScanProgressFragment2 gameScanFragment = new ScanProgressFragment2();
        gameScanFragment.setArguments(gameScanArgs);

        // The SD card entry is offered only on API 24 (Android N) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final List<ExternalMedia> mediaList = externalMediaService.getMediaList();

            // The entry is added only when at least one medium exists, because its handler reads
            // the first element of the list.
            if (mediaList.size() > 0) {
                addMenuItem(R.string.debug_request_sd_card_permission, view2 -> openExternalMediaDetails(mediaList, view2));
            }
        }

        // Entries appear in the order they are added; no handler uses its View argument.
        addMenuItem(R.string.debug_myems_licenses, view3 -> openMyEmsLicenses(view3));
        // These three handlers capture the fragments built above, so every tap passes the same
        // instance rather than a new one.
        addMenuItem(R.string.debug_payment_protection_scan_issue_detection, view3 -> openScanIssueDetection(detectionFragment, view3));
        addMenuItem(R.string.debug_payment_protection_scan_issue_threat_risk, view3 -> openThreatRiskIssue(threatsCriticalFragment, view3));
        addMenuItem(R.string.debug_payment_protection_scan_progress, view3 -> openScanProgress(gameScanFragment, view3));
        // Unlike the detection and threat-risk entries, this one builds a fresh resolve fragment
        // with no arguments on each tap.
        addMenuItem(R.string.debug_payment_protection_scan_issue_threat_potential, view3 -> openThreatPotentialIssue(view3));
        addMenuItem(R.string.debug_payment_protection_scan_issue_wifi, view3 -> openWifiIssue(view3));
        addMenuItem(R.string.debug_payment_protection_scan_issue_root, view3 -> openRootIssue(view3));
        addMenuItem(R.string.debug_antitheft_optimization, view3 -> openAntitheftOptimization(view3));
        addMenuItem(R.string.debug_antitheft_reset_password_online, view3 -> openTmFragmentEnabled(view3));
        addMenuItem(R.string.debug_antitheft_reset_password_offline, view3 -> openTmFragmentDisabled(view3));
        addMenuItem(R.string.debug_sms_commands, view3 -> openSmsCommands(view3));
        addMenuItem(R.string.debug_sms_tool, view3 -> openSmsTool(view3));
        addMenuItem(R.string.debug_ab_testing, view3 -> openAbTesting(view3));
        addMenuItem(R.string.debug_show_promo_code_debug, view3 -> openPromoCodeDebug(view3));
        addMenuItem(R.string.debug_show_new_rating_dialog, view3 -> showRatingDialog(view3));
        addMenuItem(R.string.debug_show_manual_update_dialog, view3 -> showManualUpdateDialog(view3));
        addMenuItem(R.string.debug_show_setup_completed_screen, view3 -> openSetupCompleted(view3));
        addMenuItem(R.string.debug_license_overuse, view3 -> openLicenseOveruse(view3));
        addMenuItem(R.string.debug_trial_wizard_eis, view3 -> openTrialWizard(view3));
        addMenuItem(R.string.debug_trial_screen, view3 -> openTrialScreen(view3));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved here, before the view exists, so that onViewCreated can query the media list.
        externalMediaService = getComponent(ExternalMediaViewModel.class);
    }

    //region externalMedia
    private void openExternalMediaDetails(final List<ExternalMedia> mediaList, View view) {
        // Only the path of the first medium is passed to the dialog; any others are ignored.
        Bundle args = SdCardAccessDialog.newArguments(mediaList.get(0).getPath());
        SdCardAccessDialog sdCardAccessDialog = new SdCardAccessDialog();
        sdCardAccessDialog.setArguments(args);
        // The dialog is shown by attaching it as a child of this fragment, not through the
        // navigator.
        sdCardAccessDialog.attachChildFragment(this, 0);
    }
    //endregion

    //region Antitheft
    private void openMyEmsLicenses(View v) {
        getNavigator().navigateTo(new ActivationLaunchPage());
    }

    private void openTmFragmentEnabled(View v) {
        Fragment fragment = new InactiveFeatureFragment();
        // newInstance returns the argument Bundle; true here and false in openTmFragmentDisabled
        // are the only difference between the two entries.
        fragment.setArguments(InactiveFeatureFragment.newInstance(true));
        getNavigator().navigateTo(fragment);
    }

    private void openTmFragmentDisabled(View v) {
        Fragment fragment = new InactiveFeatureFragment();
        fragment.setArguments(InactiveFeatureFragment.newInstance(false));
        getNavigator().navigateTo(fragment);
    }

    private void openSmsCommands(View v) {
        getNavigator().navigateTo(new DebugSmsCommandsFragment());
    }

    private void openSmsTool(View v) {
        getNavigator().navigateTo(new DebugSmsToolFragment());
    }

    private void openAbTesting(View v) {
        getNavigator().navigateTo(new DebugAbTestingPage());
    }

    private void openPromoCodeDebug(View v) {
        getNavigator().navigateTo(new PromoCodeDebugFragment());
    }

    private void showRatingDialog(View v) {
        RatingDialog ratingDialog = new RatingDialog();
        ratingDialog.attachChildFragment(this, 0);
    }

    private void showManualUpdateDialog(View v) {
        ManualUpdateDialog2 dialog = new ManualUpdateDialog2();
        dialog.attachChildFragment(this, 0);
    }

    private void openSetupCompleted(View v) {
        getNavigator().navigateTo(new StartupWizardFinishedPage());
    }

    private void openLicenseOveruse(View v) {
        getNavigator().navigateTo(new LeakedLicenseWizardPage());
    }

    private void openTrialWizard(View v) {
        getNavigator().navigateTo(new TrialOfferWizardFragment());
    }
    //endregion

    //region Payment Protection
    private void openScanIssueDetection(BankingProtectionResolveFragment dialog, View v) {
        getNavigator().navigateTo(dialog);
    }

    private void openTrialScreen(View v) {
        getNavigator().navigateTo(new TrialScreenPage());
    }

    private void openThreatRiskIssue(BankingProtectionResolveFragment dialog, View v) {
        getNavigator().navigateTo(dialog);
    }

    private void openScanProgress(ScanProgressFragment2 scanProgressFragment, View v) {
        getNavigator().navigateTo(scanProgressFragment);
    }

    private void openThreatPotentialIssue(View v) {
        // Built with no arguments, so neither the severity flag nor the detection flag is set.
        BankingProtectionResolveFragment scanIssueDialog = new BankingProtectionResolveFragment();
        getNavigator().navigateTo(scanIssueDialog);
    }

    private void openWifiIssue(View v) {
        WifiIssueFragment wifiIssueFragment = new WifiIssueFragment();
        getNavigator().navigateTo(wifiIssueFragment);
    }

    private void openRootIssue(View v) {
        // The root entry opens BankingProtectionDialog, not a resolve fragment.
        BankingProtectionDialog rootNotificationFragment = new BankingProtectionDialog();
        getNavigator().navigateTo(rootNotificationFragment);
    }
    //endregion

    //Antitheft
    private void openAntitheftOptimization(View v) {
        OptimizationsFragment optimizationsFragment = new OptimizationsFragment();
        getNavigator().navigateTo(optimizationsFragment);
    }

}
