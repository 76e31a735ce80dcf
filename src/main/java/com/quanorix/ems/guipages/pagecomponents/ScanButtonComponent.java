/*
 * Drives a dashboard card that shows one of four sections (outdated-module actions, update, scan,
 * summary), chosen from state published by UpdateScanViewModel. onAttached looks up the section
 * views and routes their buttons to onClick. onAttachContext obtains the view models and
 * subscribes three streams: state changes go to dispatchState, scan results go to bindScanState,
 * and module-update progress goes to updateProgressBar. The view fields and both models are null
 * until these two hooks have run, and every callback reads them. After the UPDATED and
 * UPDATED_ERROR states, delayed callbacks write a new state back into the model, which feeds
 * dispatchState again.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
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
import unnamed.StringUtils;
import unnamed.ThreatListViewModel;
import unnamed.ThreatType;
import unnamed.UpdateScanViewModel;

/**
 * Scan Card page component. The card is divided into multiple sections, each reflecting a state of
 * the state machine.
 * <p>
 * Visibility of these sections is mutually exclusive and controlled by {@link
 * UpdateScanViewModel}.
 * <p>
 * Animation is handled by a separate {@link TextureAnimationView}.
 */
public class ScanButtonComponent extends PageComponent implements View.OnClickListener {

    /**
     * Per-state background drawable; animatedBackground is an overlay that is only visible while a
     * texture animation is rendering.
     */
    public View staticBackground;
    public TextureAnimationView animatedBackground;
    /**
     * Section roots in the order they are added; showLayout matches them by view id, so each
     * entry's id must be the one dispatchState passes in.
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
    public TextView scanStatus;
    public ProgressBar scanProgress;

    // Views related to summary section
    public TextView summaryTime;
    public TextView summaryCount;

    /**
     * Optional external handler that may stay null: update_action and summary_action then do
     * nothing, while scan_action falls back to requesting a scan itself.
     */
    public View.OnClickListener buttonClickListener;

    /**
     * Both models are assigned in onAttachContext and stay null before it;
     * getBackgroundDrawableResource reads threatModel.
     */
    public UpdateScanViewModel scanModel;
    public ThreatListViewModel threatModel;

    public ScanButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        // Views common for all sections.
        staticBackground = findViewById(R.id.static_background);
        animatedBackground = findViewById(R.id.animated_background);
        // A new list is built on every attach, so attaching again replaces the section entries
        // instead of appending duplicates.
        sectionLayouts = new ArrayList<>();

        // Views related to update actions section
        View actions = findViewById(R.id.outdated_modules_layout);
        scanWarning = actions.findViewById(R.id.warning_scan);
        updateWarning = actions.findViewById(R.id.warning_update);
        // Every action button registers this component, and onClick tells them apart by view id.
        actions.findViewById(R.id.update_outdated_action).setOnClickListener(this);
        sectionLayouts.add(actions);

        // Views related to update section
        View update = findViewById(R.id.update_layout);
        updateIcon = update.findViewById(R.id.update_icon);
        updateStatus = update.findViewById(R.id.update_status);
        updateProgress = update.findViewById(R.id.update_progress);
        update.findViewById(R.id.update_action).setOnClickListener(this);
        sectionLayouts.add(update);

        // Views related to scan section
        View scan = findViewById(R.id.scan_layout);
        scanStatus = scan.findViewById(R.id.scan_status);
        scanProgress = scan.findViewById(R.id.scan_progress);
        scan.findViewById(R.id.scan_action).setOnClickListener(this);
        sectionLayouts.add(scan);

        // Views related to summary section
        View summary = findViewById(R.id.summary_layout);
        summaryTime = summary.findViewById(R.id.summary_time);
        summaryCount = summary.findViewById(R.id.summary_count);
        summary.findViewById(R.id.summary_action).setOnClickListener(this);
        summary.findViewById(R.id.summary_dismiss).setOnClickListener(this);
        sectionLayouts.add(summary);

        // Localize all views
        LocaleUtils.applyLegacyRtl(this);
    }

    /**
     * The string resource is used as a format pattern, and StringUtils.format inserts the count
     * into it.
     */
    public final CharSequence formatScannedFiles(int scannedFiles) {
        String fileCountFormat = ResourceUtils.getString(R.string.scan_card_scanned_files_count);

        return StringUtils.format(fileCountFormat, scannedFiles);
    }

    public final CharSequence formatDuration(long durationInMilis) {
        // A zero duration is shown as the cancelled label instead of being passed to the date
        // formatter.
        if (durationInMilis == 0) {
            return ResourceUtils.getString(R.string.scan_card_cancelled);
        }

        return DateTimeUtils.formatDateAndTime(durationInMilis);
    }

    /**
     * The format resource receives the relative-time text as its argument, so "never" is
     * substituted when no time is recorded.
     */
    public final CharSequence formatLastTime(@StringRes int format, long time) {
        return ResourceUtils.getFormattedString(format, formatRelativeTime(time));
    }

    @StringRes
    public final int scanningTextRes(ScanResultHolder result) {
        // Sources other than the three listed, including any added later, fall back to the generic
        // system-scanning text.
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

    public final CharSequence formatRelativeTime(long time) {
        String empty = ResourceUtils.getString(R.string.scan_card_never);
        long now = System.currentTimeMillis();

        // A zero timestamp (nothing recorded) or one at or after the current clock both produce
        // the "never" label, which keeps the relative formatter from producing future phrases.
        if (time == 0 || time >= now) {
            return empty;
        }

        // Convert the digits of the relative time string
        String formatted = StringUtils.ArabicDigitConverter.convertDigits(
                DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString());

        return formatted;
    }

    /**
     * Hides the whole card; showLayout makes it visible again.
     */
    public final void hide() {
        setVisibility(GONE);
    }

    /**
     * Dispatches state changes to their respective handlers.
     *
     * @param state State entry to be dispatched
     */
    public final void dispatchState(UpdateScanViewModel.UpdateState state) {
        // Each branch picks the visible section, the static background and whether the texture
        // animation runs, then fills in that section's labels.
        switch (state) {

            case UPDATE:
                // Outdated modules use the risk background with no animation.
                showLayout(R.id.outdated_modules_layout);
                staticBackground.setBackgroundResource(R.drawable.scan_card_risk_background);
                stopAnimation();

                // Make sure update and scan labels would be correctly updated
                scanWarning.setText(formatLastTime(R.string.scan_card_last_scan_time, scanModel.getLastScanTime()));
                updateWarning.setText(formatLastTime(R.string.scan_card_modules_updated_time, scanModel.getModulesUpdatedTime()));
                break;

            // Update phase
            case UPDATING:
                showLayout(R.id.update_layout);

                staticBackground.setBackgroundResource(R.drawable.scan_card_warning_background);
                // A fresh TextureAnimation instance is started each time UPDATING is entered.
                startAnimation(new TextureAnimation());

                updateIcon.setImageResource(R.drawable.update);
                updateStatus.setText(R.string.scan_card_updating);
                break;

            case UPDATED:
                showLayout(R.id.update_layout);

                staticBackground.setBackgroundResource(R.drawable.scan_card_warning_background);
                stopAnimation();

                updateIcon.setImageResource(R.drawable.update_ok);
                updateStatus.setText(R.string.scan_card_updated);
                // Progress is reset so the next update starts its bar from zero.
                updateProgress.setProgress(0);
                // After 1500 ms the model state is set to null, ending the "updated" display
                // without user action.
                postDelayed(this::clearUpdateState, 1500);
                break;

            case UPDATED_ERROR:
                showLayout(R.id.update_layout);

                staticBackground.setBackgroundResource(R.drawable.scan_card_warning_background);
                stopAnimation();

                updateIcon.setImageResource(R.drawable.update_error);
                updateStatus.setText(R.string.scan_card_updated_error);
                updateProgress.setProgress(0);
                // After 1500 ms retryUpdate decides whether to return to the outdated-modules
                // section.
                postDelayed(this::retryUpdate, 1500);
                break;

            // Scan phase
            case SCANNING:
                showLayout(R.id.scan_layout);

                // While scanning, the background follows the current threat level, not a fixed
                // drawable.
                staticBackground.setBackgroundResource(getBackgroundDrawableResource());
                startAnimation(new TextureAnimation());
                // The generic text is only a starting value; bindScanState replaces it with the
                // source-specific text as results arrive.
                scanStatus.setText(R.string.scan_card_scanning_system);
                break;

            case PAUSED:
                // Paused keeps the scan section's current text and progress and only freezes the
                // animation.
                showLayout(R.id.scan_layout);

                staticBackground.setBackgroundResource(getBackgroundDrawableResource());
                stopAnimation();
                break;

            // Finish state
            case FINISHED:
                showLayout(R.id.summary_layout);
                staticBackground.setBackgroundResource(R.drawable.scan_card_ok_background);
                stopAnimation();

                // Duration and file count are read from the model once, when FINISHED arrives.
                summaryTime.setText(formatDuration(scanModel.getScanDuration()));
                summaryCount.setText(formatScannedFiles(scanModel.getScannedFileCount()));
                break;

            case INACTIVE:
                // stopAnimation still runs after hiding so rendering does not continue behind a
                // gone card.
                hide();
                stopAnimation();
                break;

            default:
                // Any other state shows the idle scan prompt with the progress bar cleared.
                showLayout(R.id.scan_layout);

                staticBackground.setBackgroundResource(R.drawable.scan_card_default_background);
                stopAnimation();
                scanStatus.setText(R.string.scan_card_scan_device);
                scanProgress.setProgress(0);
                break;
        }
    }

    /**
     * Binds {@link ScanResultHolder} coming from live data source.
     *
     * @param result Scan result holder to be bound
     */
    public final void bindScanState(ScanResultHolder result) {
        // Runs on every scan-result emission whatever the current state, so it also replaces the
        // background that dispatchState set.
        staticBackground.setBackgroundResource(getBackgroundDrawableResource());
        scanStatus.setText(scanningTextRes(result));
        scanProgress.setProgress(result.getProgress());
    }

    public final void updateProgressBar(UpdateProgress moduleProgress) {
        long moduleProgressValue = moduleProgress.getCurrent();
        long moduleProgressLimit = moduleProgress.getTotal();

        // A positive total avoids dividing by zero, and current below total skips completed
        // updates; for example current 37 of total 50 gives (int)(100 × 0.74) = 74.
        if (moduleProgressLimit > 0 && moduleProgressValue < moduleProgressLimit) {
            int progress = (int) (100.0f * (float) moduleProgressValue / moduleProgressLimit);
            // Float rounding can turn a ratio just below one into 100 for large totals; that value
            // is not shown, so a finished bar comes only from the UPDATED state.
            if (progress < 100) {
                // Show advanced progress for update when not finished
                updateProgress.setProgress(progress);
            }
        }
    }

    @DrawableRes
    private int getBackgroundDrawableResource() {
        // Only critical and warning levels change the drawable; every other level uses the default
        // background.
        ThreatType.ScanStatus status = threatModel.getScanLevel();
        switch (status) {
            case SCAN_CRITICAL:
                return R.drawable.scan_card_risk_background;

            case SCAN_WARNING:
                return R.drawable.scan_card_warning_background;

            default:
                return R.drawable.scan_card_default_background;
        }
    }

    private void retryUpdate() {
        // After a failed update the card returns to the outdated-modules section if the model
        // still reports a pending update; otherwise the state is cleared to null.
        boolean mayUpdate = scanModel.isUpdatePending();
        scanModel.setState(mayUpdate ? UpdateScanViewModel.UpdateState.UPDATE : null);
    }

    private void clearUpdateState() {
        // Hands null to the model as the next state once the success message has been shown.
        scanModel.setState(null);
    }

    /**
     * Makes requested subview visible and hides the other ones.
     *
     * @param layoutId ID of the sublayout to be made visible
     */
    public final void showLayout(@IdRes int layoutId) {
        // Each section whose id differs is set GONE; if no section matches layoutId, all are
        // hidden while the card itself still becomes visible.
        for (View layout : sectionLayouts) {
            layout.setVisibility(layout.getId() == layoutId ? VISIBLE : GONE);
        }

        // Needed because hide() may have set the whole card GONE.
        setVisibility(VISIBLE);
    }

    public final void startAnimation(TextureAnimationView.TextureRenderer animation) {
        // Rendering is started before the overlay is shown; stopAnimation does the reverse, hiding
        // the overlay before rendering stops.
        animatedBackground.startRendering(animation);
        animatedBackground.setVisibility(VISIBLE);
    }

    public final void stopAnimation() {
        animatedBackground.setVisibility(INVISIBLE);
        animatedBackground.stopRendering();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_outdated_action:
                // The outdated-modules button asks the model for an update; the state stream then
                // moves the card into the update section.
                scanModel.requestUpdate();
                break;

            case R.id.update_action:
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                break;

            case R.id.scan_action:
                // Capture click from scan button to start scan manually
                if (!scanModel.isScanInProgress() || buttonClickListener == null) {
                    scanModel.requestScan();

                    ScanStatusController controller = obtainViewModel(ScanStatusController.class);
                    // Reports the manual start through ScanStatusController with a fixed message.
                    controller.showInfo("Start scan manually Dashboard");
                } else {
                    buttonClickListener.onClick(v);
                }
                break;

            case R.id.summary_dismiss:
                // Dismissing the summary goes only to the model; the card changes once a new state
                // is emitted.
                scanModel.dismissSummary();
                break;

            case R.id.summary_action:
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                break;
        }
    }

    public void setOnButtonClickListener(View.OnClickListener buttonClickListener) {
        // The listener is read at click time, so it can be set before or after attachment.
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        // Obtains the update model and registers three observers tied to lifecycleHolder, so their
        // delivery follows that lifecycle.
        super.onAttachContext(lifecycleHolder, context);

        // Capture update model
        scanModel = obtainViewModel(UpdateScanViewModel.class);
        // Observe base live data
        scanModel.getScanResultLiveData().observe(lifecycleHolder,
                this::bindScanState);

        // Observe composite updates defining current state
        scanModel.getUpdateProgressLiveData().observe(lifecycleHolder, this::updateProgressBar);
        scanModel.getStateLiveData().observe(lifecycleHolder, this::dispatchState);

        // threatModel supplies the threat level behind the scan-state backgrounds.
        threatModel = obtainViewModel(ThreatListViewModel.class);
    }

    @Override
    public int getLayout() {
        // This layout must contain every id looked up in onAttached, or those lookups return null
        // and the listener calls fail.
        return R.layout.ems_scan_button_component;
    }

}
