/*
 * Click listener bound to one OwnerPage. onClick hands itself and the view to
 * ClickHandler2.handleClick, and onSafeClick forwards the view to OwnerPage.onViewClicked.
 */
package unnamed;

import android.view.View;

public final class WrappedClickListener implements DebouncedClickListener {
    public final OwnerPage owner;

    public WrappedClickListener(OwnerPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onSafeClick(View v) {
        OwnerPage.onViewClicked(owner, v);
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }
}
