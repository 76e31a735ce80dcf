/*
 * Passes clicks through ClickHandler2 with this listener; onSafeClick forwards the view to the
 * owner page's static click handler.
 */
package unnamed;

import android.view.View;

public final class ForwardingClickListener3 implements DebouncedClickListener {

    public final ClickOwnerPage owner;

    public ForwardingClickListener3(ClickOwnerPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        ClickOwnerPage.onViewClicked(owner, view);
    }
}
