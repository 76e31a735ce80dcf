/*
 * A progress page that steps through three scan rows on timers while a launch scan runs in the
 * activity-scoped LaunchViewModel, and finishes once both are done. onCreate reads the scan
 * length, starts launchAsync and sets stepsRunning. onViewCreated builds the steps and calls
 * showStep(0), which shows each step and posts the next one after getStepDelay. When the steps run
 * out or the result arrives, showFinishedIfReady checks that both have happened. It then shows the
 * finished text and, one delay later, finishScan stores a ThreatRecord and sends -1 for a safe
 * result or 154 otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.next.feature.payprotection.presentation.animation.ProgressDotAnimation;

public class ScanProgressFragment2 extends BaseDialogFragment implements AntitheftPage, ComponentHolder2 {
    public ProgressDotAnimation dotsAnimation;
    public TextView progressText;
    public ScanResult scanResult;
    public ScanStep[] steps;
    /**
     * True from onCreate until the last step or a back press; showStep checks it before every
     * step, and showFinishedIfReady waits for it to be false.
     */
    public boolean stepsRunning;
    /**
     * Milliseconds; onCreate overwrites it from the arguments.
     */
    public int scanLength = 2000;

    public static class ScanStep {
        public final View container;
        @StringRes
        public final int labelRes;

        public ScanStep(@StringRes int i, View view) {
            this.labelRes = i;
            this.container = view;
        }
    }

    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.bp_page_scan;
    }

    // the scan length is split evenly over the steps plus the final "finished" state
    public final int getStepDelay() {
        // With three steps and the default 2000 ms this gives 2000 / 4 = 500 ms; steps must
        // already be built by onViewCreated.
        return this.scanLength / (this.steps.length + 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.progressText = (TextView) view.findViewById(com.quanorix.ems2.megafon.R.id.progress);
        // The array order fixes the order in which rows light up, and its length sets the step
        // delay.
        this.steps = new ScanStep[]{new ScanStep(com.quanorix.ems2.megafon.R.string.banking_protection_scan_progress_virus_contamination, view.findViewById(com.quanorix.ems2.megafon.R.id.scan_progress_container_malware)), new ScanStep(com.quanorix.ems2.megafon.R.string.banking_protection_scan_progress_secure_wifi, view.findViewById(com.quanorix.ems2.megafon.R.id.scan_progress_container_network)), new ScanStep(com.quanorix.ems2.megafon.R.string.banking_protection_scan_progress_root_status, view.findViewById(com.quanorix.ems2.megafon.R.id.scan_progress_container_root))};
        this.dotsAnimation = (ProgressDotAnimation) view.findViewById(com.quanorix.ems2.megafon.R.id.dots_progress);
        // The dot animation spans the whole scan length rather than a single step.
        this.dotsAnimation.setAnimationDuration(this.scanLength);
        showStep(0);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public boolean handleBackPressed() {
        // With the flag cleared, the next scheduled showStep returns without showing a step or
        // posting another.
        this.stepsRunning = false;
        return super.handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.scanLength = requireArguments().getInt("EXTRA_SCAN_LENGTH", 2000);
        if (getActivity() != null) {
            // The scan takes the package name and the serialized launch type from the arguments,
            // and its result is observed for the fragment's lifecycle.
            new androidx.lifecycle.ViewModelProvider(getActivity()).get(LaunchViewModel.class).launchAsync(requireArguments().getString("WIZARD_PACKAGE_NAME"), (LaunchMode) requireArguments().getSerializable("WIZARD_SAFE_LAUNCH_TYPE")).observe(this, result -> onScanResult(result));
        }
        this.stepsRunning = true;
    }

    public final void onScanResult(ScanResult result) {
        this.scanResult = result;
        // The result can arrive before or after the steps end; storing it first lets
        // showFinishedIfReady work in either order.
        showFinishedIfReady();
    }

    public final void showStep(final int i) {
        if (this.stepsRunning) {
            ScanStep[] scanStepArr = this.steps;
            // An index past the last step ends stepping: with three steps, showStep(3) clears the
            // flag and tries to finish.
            if (i < scanStepArr.length) {
                ScanStep scanStep = scanStepArr[i];
                this.progressText.setText(ResourceUtils.getString(scanStep.labelRes));
                ((ImageView) scanStep.container.findViewById(com.quanorix.ems2.megafon.R.id.progress_icon)).setColorFilter(ResourceUtils.getColor(com.quanorix.ems2.megafon.R.color.eset_dark_turquoise));
                // The next step is posted rather than called directly, so steps are spaced one
                // delay apart.
                DelayedTaskController.getInstance().postDelayed(() -> onStepFinished(i), getStepDelay());
                return;
            }
            this.stepsRunning = false;
            showFinishedIfReady();
        }
    }

    private void onStepFinished(int i) {
        showStep(i + 1);
    }

    // finishes only once all steps have been shown and the scan result has arrived
    public final void showFinishedIfReady() {
        if (!this.stepsRunning && this.scanResult != null) {
            // 4 is View.INVISIBLE, so the dots keep their layout space.
            this.dotsAnimation.setVisibility(4);
            if (getActivity() != null) {
                // The safe-launch flag is set from the result before the finished text shows.
                new androidx.lifecycle.ViewModelProvider(getActivity()).get(LaunchViewModel.class).setSafeLaunchEnabled(this.scanResult.isSafe());
            }
            this.progressText.setText(ResourceUtils.getString(com.quanorix.ems2.megafon.R.string.scanner_state_finished));
            // The finished state stays visible for one more step delay, 500 ms at the default
            // length.
            DelayedTaskController.getInstance().postDelayed(() -> finishScan(), getStepDelay());
        }
    }

    public final void finishScan() {
        // The report is stored before the isActive check, so the pending launch is recorded even
        // when no result is sent.
        reportResult();
        if (isActive()) {
            // -1 for a safe result, 154 otherwise, with the scan result as payload.
            sendResult(this.scanResult.isSafe() ? -1 : 154, this.scanResult);
        }
    }

    public final void reportResult() {
        ThreatRecord threatRecord = new ThreatRecord(this.scanResult.getPackageName(), this.scanResult.getLaunchType());
        // Every risk is added, and virus contamination is also flagged separately on the record.
        for (RiskType riskType : this.scanResult.getRisks()) {
            threatRecord.addThreat(riskType);
            if (riskType == RiskType.VIRUS_CONTAMINATION_RISK) {
                threatRecord.markVirusContamination();
            }
        }
        threatRecord.setDetails(this.scanResult.getDetails());
        if (getActivity() != null) {
            new androidx.lifecycle.ViewModelProvider(getActivity()).get(LaunchViewModel.class).setPendingLaunch(threatRecord);
        }
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }

    public ComponentHolder createNavigation() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int i, Object o) {
        DeviceAdminHelper2.sendResult(this, i, o);
    }

    /**
     * getEntry, getFeature, getModule and getService all resolve through the same getComponent
     * call.
     */
    public <T extends ObjectResolver> T getEntry(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getModule(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getService(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public void restoreState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
