/*
 * Click listener for the dashboard fragment: onClick passes through ClickHandler2, and onSafeClick
 * forwards the view to the fragment's premium tile handler.
 */
package unnamed;

import android.view.View;

public final class ClickCallbackAdapter implements DebouncedClickListener {
  public final NewDashboardFragment fragment;

  public ClickCallbackAdapter(NewDashboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View paramView) {
    ClickHandler2.handleClick(this, paramView);
  }

  @Override
  public final void onSafeClick(View paramView) {
    NewDashboardFragment.onPremiumTileClickSafe(this.fragment, paramView);
  }
}
