/*
 * Shows the dashboard status banner with a gradient, a title and an icon that follow the
 * SecurityLevel LiveData of DashboardViewModel, plus a line with the relative time of the
 * timestamp from getLicenseTimeLeft. Unlike DashboardStatusComponent, it has no premium button and
 * no scroll handling. onAttachContext obtains both view models and subscribes. onAttached
 * refreshes the text and applies the current level. onStart and every UpdateScanViewModel state
 * change refresh the text again.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.Consumer;
import unnamed.DashboardViewModel;
import unnamed.DrawableUtils;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.ResourceUtils;
import unnamed.SecurityLevel;
import unnamed.StringUtils;
import unnamed.UpdateScanViewModel;

public class NewDashboardStatusComponent extends PageComponent {
    public ImageView statusBar;
    public ImageView statusIcon;
    public TextView lastScanText;
    public TextView statusTitle;
    public UpdateScanViewModel premiumViewModel;
    public DashboardViewModel scanViewModel;

    public NewDashboardStatusComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        statusBar = findViewById(R.id.status_bar);
        statusTitle = findViewById(R.id.status_bar_title);
        lastScanText = findViewById(R.id.tv_last_scan);
        statusIcon = findViewById(R.id.status_bar_icon);
        // Sets the normal gradient right after inflation. The icon keeps its layout default until
        // the first SecurityLevel arrives.
        applyNormalStatusBackground();
    }

    @Override
    public int getLayout() {
        return R.layout.new_ems_dashboard_status_component;
    }

    private void onStatusChanged(SecurityLevel securityLevel) {
        // Null levels are ignored, so the banner keeps its last state instead of failing in
        // setStatus's switch.
        if (securityLevel != null) {
            setStatus(securityLevel);
        }
    }

    @Override
    public void onAttached(@NonNull LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        updateLastScanTime();
        // Reads the level already held by the LiveData, which may still be null here.
        SecurityLevel securityLevel = (SecurityLevel) scanViewModel.getSecurityStatus().getValue();
        if (securityLevel != null) {
            setStatus(securityLevel);
        }
    }

    /**
     * With the current time T, a value of T minus 3,600,000 ms gives a relative text such as "1
     * hour ago", whose digits then pass through ArabicDigitConverter. A value of 0, T itself or a
     * future time gives the "never" string.
     */
    public final String formatLastScan(long j) {
        String string = getResources().getString(R.string.scan_card_never);
        long currentTimeMillis = System.currentTimeMillis();
        if (!(j == 0 || j >= currentTimeMillis)) {
            string = DateUtils.getRelativeTimeSpanString(j, currentTimeMillis, 60000).toString();
            string = StringUtils.ArabicDigitConverter.convertDigits(string);
        }
        return string;
    }

    public final void observeViewModels(@NonNull LifecycleHolder lifecycleHolder) {
        scanViewModel.getSecurityStatus().observe(lifecycleHolder, (Consumer<SecurityLevel>) securityLevel -> onStatusChanged(securityLevel));
        // Only the fact that the update state changed is used, to refresh the last-scan text.
        premiumViewModel.getStateLiveData().observe(lifecycleHolder, (Consumer<UpdateScanViewModel.UpdateState>) updateState -> onPremiumChanged(updateState));
    }

    public final void applyNormalStatusBackground() {
        GradientDrawable createGradientDrawable = DrawableUtils.createGradientDrawable(getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_normal, R.color.status_normal_gradient);
        statusBar.setBackground(createGradientDrawable);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        scanViewModel = (DashboardViewModel) obtainViewModel(DashboardViewModel.class);
        premiumViewModel = (UpdateScanViewModel) obtainViewModel(UpdateScanViewModel.class);
        observeViewModels(lifecycleHolder);
    }

    @Override
    public void onStart(@NonNull LifecycleHolder lifecycleHolder) {
        updateLastScanTime();
    }

    /**
     * The null check covers a layout without the last-scan view.
     */
    private void setLastScanTimeText(long j) {
        if (lastScanText != null) {
            String format = getResources().getString(R.string.scan_card_last_scan_time);
            lastScanText.setText(ResourceUtils.format(format, formatLastScan(j)));
        }
    }

    private void onPremiumChanged(UpdateScanViewModel.UpdateState updateState) {
        updateLastScanTime();
    }

    /**
     * Each level sets the gradient colours, the title and the icon together. Any level other than
     * NORMAL and ATTENTION_REQUIRED falls to the risk set, and only NORMAL keeps the last-scan
     * line visible.
     */
    private void setStatus(SecurityLevel securityLevel) {
        int i;
        GradientDrawable createGradientDrawable;
        switch (securityLevel) {
            case NORMAL:
                createGradientDrawable = DrawableUtils.createGradientDrawable(statusBar.getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_normal, R.color.status_normal_gradient);
                i = R.string.status_you_are_protected;
                statusIcon.setImageResource(R.drawable.status_normal);
                lastScanText.setVisibility(View.VISIBLE);
                break;
            case ATTENTION_REQUIRED:
                createGradientDrawable = DrawableUtils.createGradientDrawable(statusBar.getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_warning, R.color.status_warning_gradient);
                i = R.string.status_attention_required;
                statusIcon.setImageResource(R.drawable.status_warning);
                lastScanText.setVisibility(View.GONE);
                break;
            default:
                createGradientDrawable = DrawableUtils.createGradientDrawable(statusBar.getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_security_risk, R.color.status_security_risk_gradient);
                i = R.string.status_security_risk;
                statusIcon.setImageResource(R.drawable.notification_risk);
                lastScanText.setVisibility(View.GONE);
                break;
        }
        statusBar.setBackground(createGradientDrawable);
        statusTitle.setText(i);
    }

    public void updateLastScanTime() {
        // Null until onAttachContext runs; until then the text keeps its layout default.
        if (scanViewModel != null) {
            setLastScanTimeText(scanViewModel.getLicenseTimeLeft());
        }
    }

    /**
     * Measures with the display's pixel sizes as raw specs. These have no mode bits, so they read
     * as UNSPECIFIED and the result is the natural content height.
     */
    public int getComponentHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return getMeasuredHeight();
    }
}
