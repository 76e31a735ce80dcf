package unnamed;

import android.view.View;

public final class ViewClickHandler implements DebouncedClickListener {
    public final NewDashboardFragment fragment;

    public ViewClickHandler(NewDashboardFragment newDashboardFragment) {
        this.fragment = newDashboardFragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks go through ClickHandler2, which decides whether onSafeClick is reached.
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View v) {
        // Opens the page for the clicked view in the held fragment.
        NewDashboardFragment.dispatchStatusClick(this.fragment, v);
    }
}
