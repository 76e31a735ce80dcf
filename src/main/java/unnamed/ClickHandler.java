/*
 * Routes clicks for a LicenseInfoFragment: onClick passes through ClickHandler2, while onSafeClick
 * forwards to the fragment's why-premium handler.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements DebouncedClickListener {
    public final LicenseInfoFragment owner;

    public ClickHandler(LicenseInfoFragment _owner) {
        super();
        owner = _owner;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View v) {
        LicenseInfoFragment.handleWhyPremiumClick(owner, v);
    }
}
