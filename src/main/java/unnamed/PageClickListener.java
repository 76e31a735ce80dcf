/*
 * Click listener for an update dialog: onClick passes the click to ClickHandler2.handleClick, and
 * onSafeClick forwards to ManualUpdateDialog2.onUpgradeClicked with the stored page.
 */
package unnamed;

import android.view.View;

public final class PageClickListener implements DebouncedClickListener {
    public final ManualUpdateDialog2 page;

    public PageClickListener(ManualUpdateDialog2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View v) {
        ManualUpdateDialog2.onUpgradeClicked(this.page, v);
    }
}
