/*
 * Routes clicks for a ClickHandlingPage: onClick passes itself and the view to
 * ClickHandler2.handleClick, while onSafeClick hands the view to ClickHandlingPage.onViewClicked
 * together with the owner.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements DebouncedClickListener {
  public final ClickHandlingPage owner;

  public ClickDelegate(ClickHandlingPage owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ClickHandler2.handleClick(this, v);
  }

  @Override
  public final void onSafeClick(View v) {
    ClickHandlingPage.onViewClicked(this.owner, v);
  }
}
