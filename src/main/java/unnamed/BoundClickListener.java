/*
 * Click listener bound to one license screen and one purchase channel. Raw clicks go through
 * ClickHandlers.handleClick, while onSafeClick passes the fragment, the channel and the view to
 * the fragment's upgrade handler.
 */
package unnamed;

import android.view.View;

public final class BoundClickListener implements DebouncedClickListener {
    public final PurchaseChannel item;
    public final LicenseInfoFragment presenter;

    public BoundClickListener(LicenseInfoFragment licenseInfoFragment, PurchaseChannel purchaseChannel) {
        this.presenter = licenseInfoFragment;
        this.item = purchaseChannel;
    }

    @Override
    public void onClick(View view) {
        ClickHandlers.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        LicenseInfoFragment.handleUpgradeClick(this.presenter, this.item, view);
    }
}
