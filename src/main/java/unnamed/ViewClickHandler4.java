/*
 * Click listener for SecurityReportFragment. onClick does not act by itself but passes this
 * listener and the view to ClickHandler2.handleClick, and the buy-premium action runs from
 * onSafeClick through the fragment's static handler.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler4 implements DebouncedClickListener {
    public final SecurityReportFragment fragment;

    public ViewClickHandler4(SecurityReportFragment securityReportFragment) {
        this.fragment = securityReportFragment;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        SecurityReportFragment.handleBuyPremiumClick(this.fragment, view);
    }
}
