/*
 * Click listener for the dashboard fragment. Raw clicks go through ClickHandler2, and onSafeClick
 * forwards to the fragment's status-click dispatch.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements DebouncedClickListener {
    public final NewDashboardFragment item;

    public ItemClickListener(NewDashboardFragment item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        NewDashboardFragment.dispatchStatusClick(this.item, view);
    }
}
