/*
 * Holds an OwnerPage. onClick passes the view to ClickHandler2.handleClick, and onSafeClick
 * forwards it to OwnerPage.onViewClicked together with that owner.
 */
package unnamed;

import android.view.View;

public final class ForwardingClickListener2 implements DebouncedClickListener {
   public final OwnerPage owner;

   public ForwardingClickListener2(OwnerPage owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      ClickHandler2.handleClick(this, view);
   }

   @Override
   public final void onSafeClick(View view) {
      OwnerPage.onViewClicked(this.owner, view);
   }
}
