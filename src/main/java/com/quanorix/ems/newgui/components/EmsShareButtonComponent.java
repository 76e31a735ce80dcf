/*
 * Displays a share button with a description and opens the security report when the button is
 * tapped. onAttached makes the description visible and registers this component as the button's
 * click listener. onClick sends a screen analytics event for the security-report share, then opens
 * SecurityReportFragment through PageNavigator. Visibility of the whole component follows
 * ShareStateViewModel's share state, observed for the lifecycle handed to onAttachContext.
 */
package com.quanorix.ems.newgui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.LifecycleHolder;
import unnamed.PageNavigator;
import unnamed.SecurityReportFragment;
import unnamed.ShareStateViewModel;

public class EmsShareButtonComponent extends PageComponent implements View.OnClickListener {
    public TextView shareButton = findViewById(R.id.share_description);

    public EmsShareButtonComponent(@NonNull Context context) {
        // Delegates with null attributes, for creation from code rather than from XML.
        this(context, null);
    }

    public EmsShareButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        TextView shareDescription = findViewById(R.id.share_description);
        shareDescription.setVisibility(VISIBLE);

        shareButton =findViewById(R.id.share_button);
        shareButton.setOnClickListener(this);
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    /**
     * True shows the component, and false removes it from layout with GONE. The observer
     * registered in onAttachContext calls this for each share-state change.
     */
    public final void setVisibleState(Boolean visibleState) {
        if (visibleState) {
            show();
        } else {
            hide();
        }
    }

    public final void show() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.share_button_with_description_component;
    }

    @Override
    public void onClick(View view) {
        // Checks the view id because the component is registered as a general OnClickListener;
        // only the share_button id triggers the event and the navigation.
        if (R.id.share_button == view.getId()) {
            Analytics.newScreenEvent().send(AnalyticsEvent.PROMO_CODES_SHARE_PROMO_CODE_SECURITY_REPORT);
            PageNavigator.openPage(SecurityReportFragment.class);
        }
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        ShareStateViewModel stateViewModel = obtainViewModel(ShareStateViewModel.class);
        LifecycleHolder lifecycle = lifecycleHolder;
        stateViewModel.getShareState().observe(lifecycle, visibleState -> setVisibleState(visibleState));
    }
}
