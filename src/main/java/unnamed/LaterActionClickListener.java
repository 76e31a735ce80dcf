/*
 * Debounced click listener for a NewAppPreRatingComponent: onClick passes the click to
 * ClickHandler2.handleClick with this listener, and onSafeClick forwards the view to the
 * component's redirectDeclinedClick.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.about.rating.gui.NewAppPreRatingComponent;

public final class LaterActionClickListener implements DebouncedClickListener {
   public final NewAppPreRatingComponent component;

   public LaterActionClickListener(NewAppPreRatingComponent component) {
      this.component = component;
   }

   @Override
   public void onClick(View view) {
      ClickHandler2.handleClick(this, view);
   }

   @Override
   public final void onSafeClick(View view) {
      NewAppPreRatingComponent.redirectDeclinedClick(this.component, view);
   }
}
