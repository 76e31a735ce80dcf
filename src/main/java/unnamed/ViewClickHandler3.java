/*
 * Click listener whose onClick goes through ClickHandler2.handleClick, and whose onSafeClick
 * passes the view to its owner's onViewClicked.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler3 implements DebouncedClickListener {
    public final ViewClickOwner owner;

    public ViewClickHandler3(ViewClickOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        ViewClickOwner.onViewClicked(owner, view);
    }
}
