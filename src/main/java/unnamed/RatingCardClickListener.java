/*
 * Debounced click listener that holds a NewDashboardFragment; onClick passes the click to
 * ClickHandler2.handleClick, and onSafeClick calls the fragment's dispatchScanClick with the view.
 */
package unnamed;

import android.view.View;

public final class RatingCardClickListener implements DebouncedClickListener {
   public final NewDashboardFragment fragment;

   public RatingCardClickListener(NewDashboardFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      ClickHandler2.handleClick(this, view);
   }

   @Override
   public final void onSafeClick(View view) {
      NewDashboardFragment.dispatchScanClick(this.fragment, view);
   }
}
