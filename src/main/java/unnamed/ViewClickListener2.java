/*
 * Click listener whose onClick hands this listener and the view to ClickHandler2.handleClick.
 * onSafeClick passes the stored owner and the view to ClickOwner.onClicked.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener2 implements DebouncedClickListener {
    public final ClickOwner owner;

    public ViewClickListener2(ClickOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        ClickOwner.onClicked(this.owner, view);
    }
}
