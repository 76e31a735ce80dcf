/*
 * Dashboard variant of the share button. It uses the share_button_component layout and shows or
 * hides itself as ShareStateViewModel's share state changes. A tap on the share button posts the
 * dashboard share analytics event through an EventDispatcher view model, then opens
 * SecurityReportFragment. The button view and its listener are bound in onAttached, so clicks are
 * handled only after that call. Visibility updates start once onAttachContext registers the
 * observer.
 */
package com.quanorix.ems.newgui.components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.AnalyticsEvent;
import unnamed.EventDispatcher;
import unnamed.LifecycleHolder;
import unnamed.PageNavigator;
import unnamed.SecurityReportFragment;
import unnamed.ShareStateViewModel;

public class EmsShareButtonDashboardComponent extends PageComponent implements View.OnClickListener {

    public TextView shareButton;


    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        shareButton = findViewById(R.id.share_button);
        shareButton.setOnClickListener(this);
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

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
        return R.layout.share_button_component;
    }

    @Override
    public void onClick(View view) {
        if (R.id.share_button == view.getId()) {
            // The event goes through an EventDispatcher obtained on each click, not through the
            // Analytics screen event used by the non-dashboard share button.
            obtainViewModel(EventDispatcher.class).post(AnalyticsEvent.PROMO_CODES_SHARE_PROMO_CODE_DASHBOARD);
            PageNavigator.openPage(SecurityReportFragment.class);
        }
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, Context context) {
        super.onAttachContext(lifecycleHolder, context);
        ShareStateViewModel stateViewModel = obtainViewModel(ShareStateViewModel.class);
        LifecycleHolder lifecycle = lifecycleHolder;
        stateViewModel.getShareState().observe(lifecycle, visibleState -> setVisibleState(visibleState));
    }

    /**
     * Passes null to the base constructor, so no context argument is supplied here.
     */
    protected EmsShareButtonDashboardComponent() {
        super(null);
    }
}
