/*
 * Passes raw clicks to ClickHandler2, and on onSafeClick forwards the view to the security report
 * fragment's action handler.
 */
package unnamed;

import android.view.View;

public final class ForwardingClickListener4 implements DebouncedClickListener {
    public final SecurityReportFragment fragment;

    public ForwardingClickListener4(SecurityReportFragment securityReportFragment) {
        this.fragment = securityReportFragment;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        SecurityReportFragment.handleActionClick(this.fragment, view);
    }
}
