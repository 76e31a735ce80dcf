/*
 * List adapter that inflates the browser notification row for each scan status item and binds it
 * through a dashboard card holder.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems2.megafon.R;

public class BrowserListNotificationAdapter extends BaseListAdapter<ScanStatusItem> {
    @Override
    public int getItemLayoutId() {
        return R.layout.browser_list_notification;
    }

    @Override
    public DashboardCardViewHolder newHolder(View view) {
        return new DashboardCardViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemHolder holder, ScanStatusItem item) {
        super.bindViewHolder(holder, item);
        // The cast assumes the holder came from newHolder, which builds only
        // DashboardCardViewHolder instances.
        DashboardCardViewHolder scanListHolder = (DashboardCardViewHolder) holder;
        scanListHolder.bind(item);
    }
}
