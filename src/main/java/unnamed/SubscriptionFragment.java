/*
 * License info screen whose toolbar menu follows the connection state. Each state change observed
 * in onCreate rebuilds the menu. The menu always has a customer care item and, when the state is
 * true, a cancel subscription item that opens the store subscriptions page.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

/**
 * Экран информации о лицензии с меню поддержки и отмены подписки.
 */
@FirstDive("License info")
public class SubscriptionFragment extends LicenseInfoFragment {
    public static final Uri ACTIVATION_URI = Uri.parse("https://play.google.com/store/account/subscriptions");
    
    public static Uri getSubscriptionsUri() {
        return ACTIVATION_URI;
    };

    public final void setupMenu(boolean allowCancellationOfSubscription) {
        // The menu is set only while the fragment has a view, which must be an ActionBarView; a
        // state change that arrives without a view is dropped.
        if (this.getView() != null) {
            ((ActionBarView)this.getView())
            .setMenu(new ToolbarMenuHandler() {
                @Override
                public void populateMenu(Menu menu) {
                    menu.add(0, R.id.customer_care, 1, R.string.customer_care);
                    // Order values 1 and 2 keep customer care ahead of the cancellation item.
                    if (allowCancellationOfSubscription) {
                        menu.add(0, R.id.cancel_subscription, 2, R.string.subscribe_cancel_subscription);
                    }
                }

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.customer_care) {
                        FragmentRouter launchendRouter = new FragmentRouter();
                        launchendRouter.onStateChanged(getActivityHost());
                    } else if (item.getItemId() == R.id.cancel_subscription) {
                        ActivityLauncher.startUriIntent("android.intent.action.VIEW", SubscriptionFragment.getSubscriptionsUri());
                    }
                    // Returning false for both items reports the click as not consumed.
                    return false;
                }

                @Override
                public int getThemeResId() {
                    return PopupMenuStyles.getPopupMenuStyle(this);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each emitted connection state rebuilds the whole menu, using the state as the
        // cancellation flag.
        getComponent(ConnectedViewModelHost.class)
        .observeConnection()
        .observe(this, connectedState -> setupMenu(connectedState));
        
        // The trigger dialog is requested on every onCreate, including when the fragment is
        // recreated.
        getComponent(NotificationTriggerPage.class)
        .showTriggerDialog();
    }
}
