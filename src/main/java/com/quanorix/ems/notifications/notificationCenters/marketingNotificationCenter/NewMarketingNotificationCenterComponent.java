package com.quanorix.ems.notifications.notificationCenters.marketingNotificationCenter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.notifications.notificationCenters.dashboardNotificationCenter.gui.NewDashboardNotificationCenterComponent;

import unnamed.MarketingNotificationsViewModel;
import unnamed.NotificationsViewModel;

/**
 * The dashboard's marketing notification center: the same cards and flow as the dashboard
 * notification center, fed with the marketing notifications.
 */
public class NewMarketingNotificationCenterComponent extends NewDashboardNotificationCenterComponent {

    public NewMarketingNotificationCenterComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMarketingNotificationCenterComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public NotificationsViewModel getNotificationsViewModel() {
        return obtainViewModel(MarketingNotificationsViewModel.class);
    }
}
