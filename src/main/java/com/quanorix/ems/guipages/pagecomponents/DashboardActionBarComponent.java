/*
 * Drives the dashboard action bar from the scroll position. The constructor looks up the child
 * views. onAttached ties the premium button to the lifecycle and then runs setupActionBar, which
 * computes the collapse threshold and resets the bar to its expanded look. After that, each
 * onScrollChanged call maps the scroll offset to the background opacity. Once the offset passes
 * twice the threshold, the bar enters a collapsed state: it fades in the premium container and may
 * hide the logo text when the bar is too narrow. The collapsed flag makes each transition fire
 * once per crossing, not on every scroll event.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.DrawableUtils;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.ScreenUtils;

public class DashboardActionBarComponent extends PageComponent {
    public boolean premiumButtonEnabled;
    public boolean logoResizeEnabled;
    public PremiumButtonComponent premiumButton;
    /**
     * Length in milliseconds of every fade started by fadeIn and fadeOut; the constructor sets it
     * to 300.
     */
    public int animationDuration;
    /**
     * Scroll distance in pixels at which the background becomes fully opaque. It is 80% of the
     * action bar height, set in setupActionBar, so it stays 0 until onAttached has run.
     */
    public float collapseThreshold;
    /**
     * True after a scroll past twice the threshold, and false again once the offset drops back to
     * the threshold or below.
     */
    public boolean collapsed;
    public View shadowView;
    public ImageView drawerButton;
    public ImageView esetLogo;
    public ImageView esetLogoText;
    public View actionBarBackground;
    public View premiumContainer;

    public DashboardActionBarComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DashboardActionBarComponent(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        animationDuration = 300;
        premiumButtonEnabled = true;
        shadowView = findViewById(R.id.action_bar_shadow);
        drawerButton = findViewById(R.id.drawer_button);
        esetLogo = findViewById(R.id.eset_logo);
        esetLogoText = findViewById(R.id.eset_logo_text);
        actionBarBackground = findViewById(R.id.action_bar_bg);
        premiumContainer = findViewById(R.id.action_premium_container);
        premiumButton = findViewById(R.id.action_bar_premium_button);
    }

    @Override
    public int getLayout() {
        return R.layout.ems_dashboard_action_bar;
    }

    @Override
    public void onAttached(@NonNull LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        // The premium button is attached before setupActionBar, so it is bound to the lifecycle
        // even while its container starts hidden.
        premiumButton.attachToOwner(lifecycleHolder);
        setupActionBar();
    }

    /**
     * Makes the view visible first so the 0-to-1 alpha animation is drawn, decelerating toward
     * full opacity.
     */
    public final void fadeIn(@NonNull View view) {
        view.setVisibility(VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(animationDuration);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Starts a linear fade to transparent and sets the view to GONE in the same call, so callers
     * see it as GONE at once.
     */
    public final void fadeOut(@NonNull View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setDuration(animationDuration);
        view.startAnimation(alphaAnimation);
        view.setVisibility(View.GONE);
    }

    public final void setupActionBar() {
        // For example, a 56 px bar height gives a threshold of 56 × 0.8 = 44.8 px.
        collapseThreshold = (float) ((double) getResources().getDimension(R.dimen.dashboard_action_bar_height) * 0.8d);
        // The starting state matches a scroll offset of 0: the premium container is hidden and the
        // background is fully transparent.
        premiumContainer.setVisibility(GONE);
        actionBarBackground.setAlpha(0.f);
        GradientDrawable createGradientDrawable = DrawableUtils.createGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, R.color.action_bar_shadow, R.color.transparent);
        shadowView.setBackground(createGradientDrawable);
        LocaleUtils.applyLegacyRtl(this);
        // The drawer button is shown only on layouts that ScreenUtils does not treat as tablets.
        if (ScreenUtils.isTabletLayout(getContext())) {
            drawerButton.setVisibility(GONE);
        } else {
            drawerButton.setVisibility(VISIBLE);
        }
    }

    /**
     * With a threshold of 40: an offset of 20 gives alpha 20/40 = 0.5, not collapsed. An offset of
     * 60 gives alpha 1, still not collapsed, because it is inside the band up to 80. An offset of
     * 100 gives alpha 1 and collapses the bar. A negative offset is divided through unchanged and
     * gives a negative ratio.
     */
    public void onScrollChanged(int i) {
        float limit = this.collapseThreshold;
        boolean z = true;
        float limit2 = (float) i;

        if (limit2 <= limit) {
            limit2 /= limit;
            z = false;
        } else if (limit2 <= 2.f * limit) {
            limit2 = 1.f;
            z = false;
        } else {
            limit2 = 1.f;
        }

        setAlpha(limit2);
        if (z && !collapsed) {
            collapsed = true;
            hideLogoTextIfCrowded();
            showPremiumButton(true);
        }

        // Expanding brings back the logo text only if hideLogoTextIfCrowded removed it, then hides
        // the premium container again.
        if (!z && collapsed) {
            collapsed = false;
            if (esetLogoText.getVisibility() == View.GONE) {
                fadeIn(esetLogoText);
            }
            showPremiumButton(false);
        }
    }

    /**
     * The free width is the shadow view's width minus the drawer button, the logo, the logo text
     * and the measured premium container. If the result is negative, the text is removed. Nothing
     * happens unless setLogoResizeEnabled(true) was called.
     */
    public final void hideLogoTextIfCrowded() {
        if (logoResizeEnabled) {
            int width = shadowView.getWidth();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // The premium container is usually GONE at this moment, so it is measured explicitly
            // to get a width for the free-space sum.
            premiumContainer.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            if ((((width - drawerButton.getWidth()) - esetLogo.getWidth()) - esetLogoText.getWidth()) - premiumContainer.getMeasuredWidth() < 0) {
                fadeOut(esetLogoText);
                esetLogoText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when premiumButtonEnabled is false, so the container keeps its current
     * visibility.
     */
    public void showPremiumButton(boolean z) {
        if (premiumButtonEnabled) {
            if (z) {
                fadeIn(premiumContainer);
            } else {
                fadeOut(premiumContainer);
            }
        }
    }

    /**
     * Overrides View.setAlpha so that only the background view fades. The logo, the buttons and
     * the component itself keep their opacity.
     */
    @Override
    public void setAlpha(float alpha) {
        actionBarBackground.setAlpha(alpha);
    }

    public void setLogoResizeEnabled(boolean z) {
        logoResizeEnabled = z;
    }

    public void setPremiumButtonEnabled(boolean z) {
        premiumButtonEnabled = z;
    }

    public void setPremiumButtonListener(OnClickListener onClickListener) {
        premiumButton.setOnClickListener(onClickListener);
    }
}
