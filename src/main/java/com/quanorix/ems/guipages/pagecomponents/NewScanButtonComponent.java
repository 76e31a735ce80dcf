/*
 * Renders a scan card whose four sections (outdated-module actions, update, scan and summary) are
 * switched by state emissions from ScanUpdateViewModel. onAttachContext obtains the view model and
 * subscribes three observers: scan results go to bindScanState, module progress goes to
 * updateProgressBar, and the state stream goes to dispatchState, which picks one show method per
 * state. onAttached looks up the views and registers the section layouts that showLayout toggles,
 * so those fields must be set before the observers first use them. Clicks on section buttons
 * either call the view model or go to an optional external listener. Some show methods post
 * delayed callbacks that write a new state back into the model.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems.gui.view.TextureAnimation;
import com.quanorix.ems.gui.view.TextureAnimationView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeUtils;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.UpdateProgress;
import unnamed.ResourceUtils;
import unnamed.ScanResultHolder;
import unnamed.ScanStatusController;
import unnamed.ScanUpdateViewModel;
import unnamed.StringUtils;
import unnamed.ThreatType;

/**
 * Variant of {@link ScanButtonComponent} driven by the states of {@link ScanUpdateViewModel}.
 */
public class NewScanButtonComponent extends PageComponent implements View.OnClickListener {

    public View staticBackground;
    public TextureAnimationView animatedBackground;
    /**
     * Section containers, in the order actions, update, scan, summary; showLayout shows those
     * whose id matches the requested one and hides the others.
     */
    public List<View> sectionLayouts;

    // Views related to actions section
    public TextView scanWarning;
    public TextView updateWarning;

    // Views related to update section
    public ImageView updateIcon;
    public TextView updateStatus;
    public ProgressBar updateProgress;

    // Views related to scan section
    public ImageView scanIcon;
    public TextView scanStatus;
    public ProgressBar scanProgress;

    // Views related to summary section
    public TextView summaryTime;
    public TextView summaryCount;

    /**
     * Optional external handler. While it is null, the update and summary buttons do nothing and
     * the scan button always starts a scan.
     */
    public View.OnClickListener buttonClickListener;

    /**
     * Assigned in onAttachContext; every method that reads it depends on that having run first.
     */
    public ScanUpdateViewModel scanModel;

    public NewScanButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        // Views common for all sections.
        staticBackground = findViewById(R.id.static_background);
        animatedBackground = findViewById(R.id.animated_background);
        // A new list is created on each attach, so attaching again replaces the sections instead
        // of adding duplicates.
        sectionLayouts = new ArrayList<>();

        // Views related to actions section
        View actionsLayout = findViewById(R.id.outdated_modules_layout);
        // Both warning labels are filled by showOutdated from model intervals.
        scanWarning = actionsLayout.findViewById(R.id.warning_scan);
        updateWarning = actionsLayout.findViewById(R.id.warning_update);
        actionsLayout.findViewById(R.id.update_outdated_action).setOnClickListener(this);
        sectionLayouts.add(actionsLayout);

        // Views related to update section
        View updateLayout = findViewById(R.id.update_layout);
        updateIcon = updateLayout.findViewById(R.id.update_icon);
        updateStatus = updateLayout.findViewById(R.id.update_status);
        updateProgress = updateLayout.findViewById(R.id.update_progress);
        updateLayout.findViewById(R.id.update_action).setOnClickListener(this);
        sectionLayouts.add(updateLayout);

        // Views related to scan section
        View scanLayout = findViewById(R.id.scan_layout);
        scanIcon = scanLayout.findViewById(R.id.scan_icon);
        scanStatus = scanLayout.findViewById(R.id.scan_status);
        scanProgress = scanLayout.findViewById(R.id.scan_progress);
        scanLayout.findViewById(R.id.scan_action).setOnClickListener(this);
        sectionLayouts.add(scanLayout);

        // Views related to summary section
        View summaryLayout = findViewById(R.id.summary_layout);
        summaryTime = summaryLayout.findViewById(R.id.summary_time);
        summaryCount = summaryLayout.findViewById(R.id.summary_count);
        summaryLayout.findViewById(R.id.summary_action).setOnClickListener(this);
        summaryLayout.findViewById(R.id.summary_dismiss).setOnClickListener(this);
        sectionLayouts.add(summaryLayout);

        // Localize all views
        LocaleUtils.applyLegacyRtl(this);
    }

    /**
     * Puts the count into the localized scanned-files format, e.g. 1200 replaces the placeholder
     * with 1200.
     */
    public final CharSequence formatScannedFiles(int scannedFiles) {
        String fileCountFormat = ResourceUtils.getString(R.string.scan_card_scanned_files_count);

        return StringUtils.format(fileCountFormat, scannedFiles);
    }

    /**
     * A zero interval is shown as the cancelled text; any other value is formatted as date and
     * time.
     */
    public final CharSequence formatDuration(long durationInMilis) {
        if (durationInMilis == 0) {
            return ResourceUtils.getString(R.string.scan_card_cancelled);
        }

        return DateTimeUtils.formatDateAndTime(durationInMilis);
    }

    /**
     * Fills the given format resource with the relative text from formatRelativeTime, so a zero
     * time yields the format filled with the never text.
     */
    public final CharSequence formatLastTime(@StringRes int format, long time) {
        return ResourceUtils.getFormattedString(format, formatRelativeTime(time));
    }

    /**
     * Only a zero time gets the never text. Any other value, including one in the future, goes to
     * the platform relative-span formatter, and its digits then pass through the Arabic digit
     * converter.
     */
    public final CharSequence formatRelativeTime(long time) {
        String empty = ResourceUtils.getString(R.string.scan_card_never);

        if (time == 0) {
            return empty;
        }

        // Convert the digits of the relative time string
        String formatted = StringUtils.ArabicDigitConverter.convertDigits(DateUtils.getRelativeTimeSpanString(time).toString());

        return formatted;
    }

    @StringRes
    public final int scanningTextRes(ScanResultHolder result) {
        switch (result.getSource()) {
            case SCAN_APPLICATIONS:
                return R.string.scan_card_scanning_applications;
            case SCAN_SYSTEM_APPLICATIONS:
                return R.string.scan_card_scanning_system_applications;
            case SCAN_MEDIA:
                return R.string.scan_card_scanning_media;
            default:
                return R.string.scan_card_scanning_system;
        }
    }

    public final void hide() {
        setVisibility(GONE);
    }

    /**
     * Runs on every scan-result emission and refreshes the severity background, the stage text and
     * the scan bar. It overwrites the generic text that showScanning sets.
     */
    public final void bindScanState(ScanResultHolder result) {
        staticBackground.setBackgroundResource(getBackgroundBasedOnThreatSeverity());
        scanStatus.setText(scanningTextRes(result));
        scanProgress.setProgress(result.getProgress());
    }

    /**
     * Dispatches state changes to their respective handlers.
     *
     * @param state State entry to be dispatched
     */
    public final void dispatchState(ScanUpdateViewModel.ScanState state) {
        // INACTIVE hides the whole card and stops the animation; any state not listed here falls
        // back to the idle scan view.
        switch (state) {
            case UPDATE:
                showOutdated();
                break;

            // Update phase handled by separate handlers
            case UPDATING:
                showUpdating();
                break;
            case UPDATED:
                showUpdated();
                break;
            case UPDATED_ERROR:
                showUpdateError();
                break;

            // Scan phase
            case SCANNING:
                showScanning();
                break;
            case PAUSED:
                showPaused();
                break;

            // Finish handled by two separate handlers
            case FINISHED_WITH_REPORT:
                showSummary();
                break;
            case FINISHED_NO_REPORT:
                showScanFinished();
                break;

            case INACTIVE:
                hide();
                stopAnimation();
                break;

            default:
                showScanDefault();
                break;
        }
    }

    /**
     * Turns current/total into a whole percent, e.g. 37 of 200 gives 18.5, truncated to 18.
     * Nothing is written when total is zero or below, or when current has reached total. The inner
     * check also drops results that round up in float: 999,999,999 of 1,000,000,000 comes out as
     * exactly 100. A finished update therefore keeps its last partial value until showUpdated or
     * showUpdateError sets 0.
     */
    public final void updateProgressBar(UpdateProgress progressWrapper) {
        long currentValue = progressWrapper.getCurrent();
        long totalValue = progressWrapper.getTotal();

        if (totalValue > 0 && currentValue < totalValue) {
            int progress = (int) (100.0f * (float) currentValue / totalValue);
            if (progress < 100) {
                // Show advanced progress for update when not finished
                updateProgress.setProgress(progress);
            }
        }
    }

    @DrawableRes
    private int getBackgroundBasedOnThreatSeverity() {
        ThreatType.ScanStatus status = scanModel.getScanResult();

        switch (status) {
            case SCAN_CRITICAL:
                return R.drawable.scan_card_risk_background;

            case SCAN_WARNING:
                return R.drawable.scan_card_warning_background;

            default:
                return R.drawable.scan_card_default_background;
        }
    }

    /**
     * Restores the scan section's idle icon, text and empty bar without changing the visible
     * section or the background; showScanFinished runs it after a delay.
     */
    private void resetScanView() {
        scanIcon.setImageResource(R.drawable.icon_scan);
        scanStatus.setText(R.string.scan_card_scan_device);
        scanProgress.setProgress(0);
    }

    /**
     * Runs after an update error. It returns to UPDATE if the model still reports an update
     * available, and otherwise clears the state to null.
     */
    private void retryUpdate() {
        boolean mayUpdate = scanModel.isUpdateAvailable();
        scanModel.setState(mayUpdate ? ScanUpdateViewModel.ScanState.UPDATE : null);
    }

    /**
     * Idle scan view: default icon, background and text, with the bar at 0 and no animation.
     */
    public final void showScanDefault() {
        showLayout(R.id.scan_layout);
        scanIcon.setImageResource(R.drawable.icon_scan);
        staticBackground.setBackgroundResource(R.drawable.scan_card_default_background);
        stopAnimation();
        scanStatus.setText(R.string.scan_card_scan_device);
        scanProgress.setProgress(0);
    }

    /**
     * Shows a completed scan at 100 percent, then after 2000 ms on the main looper resets the scan
     * section to its idle look. Nothing cancels this reset, so it runs whatever state arrives in
     * between.
     */
    public final void showScanFinished() {
        showLayout(R.id.scan_layout);
        scanIcon.setImageResource(R.drawable.status_normal);
        scanProgress.setProgress(100);

        scanStatus.setText(R.string.scan_card_scan_finished);
        staticBackground.setBackgroundResource(R.drawable.scan_card_default_background);
        stopAnimation();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::resetScanView, 2000);
    }

    /**
     * The report interval is shown as the duration, so zero shows the cancelled text; the report
     * count is shown as scanned files.
     */
    public final void showSummary() {
        showLayout(R.id.summary_layout);
        staticBackground.setBackgroundResource(R.drawable.scan_card_ok_background);
        stopAnimation();

        summaryTime.setText(formatDuration(scanModel.getReportInterval()));
        summaryCount.setText(formatScannedFiles(scanModel.getReportCount()));
    }

    /**
     * Pausing keeps the current status text and progress. It only swaps the icon and background
     * and stops the animation.
     */
    public final void showPaused() {
        showLayout(R.id.scan_layout);
        scanIcon.setImageResource(R.drawable.icon_scan);
        staticBackground.setBackgroundResource(getBackgroundBasedOnThreatSeverity());
        stopAnimation();
    }

    /**
     * Starts a fresh TextureAnimation each time this state arrives. The generic text is replaced
     * by the stage text on the next bindScanState.
     */
    public final void showScanning() {
        showLayout(R.id.scan_layout);
        scanIcon.setImageResource(R.drawable.icon_scan);
        staticBackground.setBackgroundResource(getBackgroundBasedOnThreatSeverity());
        startAnimation(new TextureAnimation());
        scanStatus.setText(R.string.scan_card_scanning_system);
    }

    /**
     * Both labels go through formatLastTime, so a zero interval shows the never text inside the
     * format.
     */
    public final void showOutdated() {
        showLayout(R.id.outdated_modules_layout);
        staticBackground.setBackgroundResource(R.drawable.scan_card_risk_background);
        stopAnimation();

        // Make sure update and scan labels would be correctly updated
        scanWarning.setText(formatLastTime(R.string.scan_card_last_scan_time, scanModel.getUpdateInterval()));
        updateWarning.setText(formatLastTime(R.string.scan_card_modules_updated_time, scanModel.getReportInterval()));
    }

    /**
     * Resets the update bar, then posts retryUpdate to this view's queue to run after 1500 ms.
     */
    public final void showUpdateError() {
        showLayout(R.id.update_layout);
        staticBackground.setBackgroundResource(R.drawable.scan_card_warning_background);
        stopAnimation();

        updateIcon.setImageResource(R.drawable.update_error);
        updateStatus.setText(R.string.scan_card_updated_error);
        updateProgress.setProgress(0);
        postDelayed(this::retryUpdate, 1500);
    }

    /**
     * Shows success, then after 1500 ms clears the model state to null.
     */
    public final void showUpdated() {
        showLayout(R.id.update_layout);

        staticBackground.setBackgroundResource(R.drawable.scan_card_warning_background);
        stopAnimation();

        updateIcon.setImageResource(R.drawable.update_ok);
        updateStatus.setText(R.string.scan_card_updated);
        updateProgress.setProgress(0);
        postDelayed(this::clearUpdateState, 1500);
    }

    /**
     * Leaves the update bar alone so updateProgressBar can advance it while the animation runs.
     */
    public final void showUpdating() {
        showLayout(R.id.update_layout);

        staticBackground.setBackgroundResource(R.drawable.scan_card_warning_background);
        startAnimation(new TextureAnimation());

        updateIcon.setImageResource(R.drawable.update);
        updateStatus.setText(R.string.scan_card_updating);
    }

    private void clearUpdateState() {
        scanModel.setState(null);
    }

    /**
     * If no section has the given id, every section ends up hidden while the card itself is made
     * visible.
     */
    public final void showLayout(@IdRes int layoutId) {
        for (View layout : sectionLayouts) {
            layout.setVisibility(layout.getId() == layoutId ? VISIBLE : GONE);
        }

        setVisibility(VISIBLE);
    }

    /**
     * Rendering starts before the view is shown, and stopAnimation hides the view before stopping,
     * so the view is visible only after rendering has been started.
     */
    public final void startAnimation(TextureAnimationView.TextureRenderer animation) {
        animatedBackground.startRendering(animation);
        animatedBackground.setVisibility(VISIBLE);
    }

    public final void stopAnimation() {
        animatedBackground.setVisibility(INVISIBLE);
        animatedBackground.stopRendering();
    }

    @Override
    public void onClick(View v) {
        // Routes by the clicked view's id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.update_outdated_action:
                scanModel.requestStop();
                break;

            case R.id.update_action:
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                break;

            case R.id.scan_action:
                // A manual start happens when no scan is running or no external listener is set,
                // and it is reported through ScanStatusController.showInfo. Only a running scan
                // with a listener set forwards the click instead.
                if (!scanModel.isScanInProgress() || buttonClickListener == null) {
                    scanModel.requestStart();

                    ScanStatusController controller = obtainViewModel(ScanStatusController.class);
                    controller.showInfo("Start scan manually Dashboard");
                } else {
                    buttonClickListener.onClick(v);
                }
                break;

            case R.id.summary_action:
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                break;

            case R.id.summary_dismiss:
                // Dismissing the summary asks the model for an update.
                scanModel.requestUpdate();
                break;
        }
    }

    public void setOnButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);

        // Capture update model
        scanModel = obtainViewModel(ScanUpdateViewModel.class);
        // Observe base live data
        scanModel.getUpdateLiveData().observe(lifecycleHolder,
                this::bindScanState);

        // Observe composite updates defining current state
        scanModel.getModuleProgressLiveData().observe(lifecycleHolder, this::updateProgressBar);
        scanModel.getStateLiveData().observe(lifecycleHolder, this::dispatchState);
    }

    @Override
    public int getLayout() {
        // The inflated layout must contain every id that onAttached looks up, because the section
        // lookups are dereferenced directly.
        return R.layout.new_ems_scan_button_component;
    }

}
