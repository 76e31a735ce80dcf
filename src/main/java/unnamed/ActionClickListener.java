/*
 * Routes view clicks through ClickHandler2.handleClick, and forwards onSafeClick to the dashboard
 * fragment's static antivirus click dispatcher together with the clicked view.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements DebouncedClickListener {
    public final NewDashboardFragment fragment;

    public ActionClickListener(NewDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        NewDashboardFragment.dispatchAntivirusClick(this.fragment, view);
    }
}
