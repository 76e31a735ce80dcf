/*
 * Shows the dashboard status banner. Its gradient and title follow the SecurityLevel LiveData of
 * DashboardViewModel, and a text line shows the relative time of the timestamp from
 * getLicenseTimeLeft. The premium button container hides once the page scrolls past 80% of the
 * component's measured height. onAttachContext obtains both view models and subscribes. onAttached
 * then binds the premium button, refreshes the text, computes the threshold and applies the
 * current level. onStart and every UpdateScanViewModel state change refresh the text again.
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

public class DashboardStatusComponent extends PageComponent {
    public UpdateScanViewModel premiumViewModel;
    public DashboardViewModel scanViewModel;
    public ImageView statusBar;
    public TextView lastScanText;
    public TextView statusTitle;
    public PremiumButtonComponent premiumButton;
    public View premiumButtonContainer;
    /**
     * Scroll offset in pixels at which the premium container hides; it is 0 until computeThreshold
     * runs in onAttached.
     */
    public float threshold;
    /**
     * Tracks the premium container's visibility. It starts true because the container is assumed
     * visible from the layout, and this lets onScrollChanged skip redundant visibility changes.
     */
    public boolean premiumVisible;

    public DashboardStatusComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        premiumVisible = true;
        statusBar = findViewById(R.id.status_bar);
        statusTitle = findViewById(R.id.status_bar_title);
        lastScanText = findViewById(R.id.tv_last_scan);
        premiumButtonContainer = findViewById(R.id.premium_button_container);
        // Shows the normal gradient before any SecurityLevel is known, so the banner is never left
        // without a background.
        applyNormalStatusBackground();
    }

    @Override
    public void onStart(@NonNull LifecycleHolder lifecycleHolder) {
        updateLastScanTime();
    }

    @Override
    public int getLayout() {
        return R.layout.ems_dashboard_status_component;
    }

    private void onStatusChanged(SecurityLevel securityLevel) {
        // LiveData may deliver null before a level is set, and null would fail in setStatus's
        // switch, so it is skipped.
        if (securityLevel != null) {
            setStatus(securityLevel);
        }
    }

    @Override
    public void onAttached(@NonNull LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        premiumButton = (PremiumButtonComponent) findViewById(R.id.premium_button);
        premiumButton.attachToOwner(lifecycleHolder);
        updateLastScanTime();
        computeThreshold();
        // Applies the value already held, in case the observer has not yet delivered it.
        SecurityLevel securityLevel = (SecurityLevel) scanViewModel.getSecurityStatus().getValue();
        if (securityLevel != null) {
            setStatus(securityLevel);
        }
    }

    /**
     * A timestamp of 0, or one not in the past, gives the "never" text. Any other value gets a
     * relative span at minute resolution (60000 ms). For example, five minutes ago gives a text
     * like "5 minutes ago", whose digits then pass through ArabicDigitConverter.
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

    private void setLastScanTimeText(long j) {
        if (lastScanText != null) {
            String format = getResources().getString(R.string.scan_card_last_scan_time);
            lastScanText.setText(ResourceUtils.format(format, formatLastScan(j)));
        }
    }

    /**
     * The new state itself is ignored; any change only triggers a refresh of the last-scan text.
     */
    private void onPremiumChanged(UpdateScanViewModel.UpdateState updateState) {
        updateLastScanTime();
    }

    /**
     * Any level other than NORMAL and ATTENTION_REQUIRED falls to the security-risk colours and
     * title. The last-scan line is visible only for NORMAL.
     */
    private void setStatus(SecurityLevel securityLevel) {
        int i;
        GradientDrawable createGradientDrawable;
        switch (securityLevel) {
            case NORMAL:
                createGradientDrawable = DrawableUtils.createGradientDrawable(statusBar.getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_normal, R.color.status_normal_gradient);
                i = R.string.status_you_are_protected;
                lastScanText.setVisibility(View.VISIBLE);
                break;
            case ATTENTION_REQUIRED:
                createGradientDrawable = DrawableUtils.createGradientDrawable(statusBar.getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_warning, R.color.status_warning_gradient);
                i = R.string.status_attention_required;
                lastScanText.setVisibility(View.GONE);
                break;
            default:
                createGradientDrawable = DrawableUtils.createGradientDrawable(statusBar.getContext(), LocaleUtils.mirrorOrientation(GradientDrawable.Orientation.LEFT_RIGHT), R.color.status_security_risk, R.color.status_security_risk_gradient);
                i = R.string.status_security_risk;
                lastScanText.setVisibility(View.GONE);
                break;
        }
        statusBar.setBackground(createGradientDrawable);
        statusTitle.setText(i);
    }

    /**
     * With a threshold of 200, an offset of 250 hides the container and 150 shows it again.
     * Visibility changes only when the offset crosses the threshold.
     */
    public void onScrollChanged(int scrolledAmount) {
        float currentScroll = (float) scrolledAmount;
        if (currentScroll < threshold && !premiumVisible) {
            premiumButtonContainer.setVisibility(View.VISIBLE);
            premiumVisible = true;
        } else if (currentScroll >= threshold && premiumVisible) {
            premiumButtonContainer.setVisibility(View.GONE);
            premiumVisible = false;
        }
    }

    public void updateLastScanTime() {
        // Skips silently until onAttachContext has set the view model.
        if (scanViewModel != null) {
            setLastScanTimeText(scanViewModel.getLicenseTimeLeft());
        }
    }

    public final void computeThreshold() {
        // For example, a measured height of 300 px gives a threshold of 240 px.
        threshold = ((float) getComponentHeight()) * 0.8f;
    }

    public void setPremiumButtonListener(OnClickListener premiumListener) {
        premiumButton.setOnClickListener(premiumListener);
    }

    /**
     * The display's pixel sizes are passed as raw measure specs. They carry no mode bits, so
     * View.measure reads them as UNSPECIFIED and the result is the component's natural content
     * height.
     */
    public int getComponentHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return getMeasuredHeight();
    }
}
