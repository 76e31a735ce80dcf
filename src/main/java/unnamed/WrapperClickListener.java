/*
 * Click listener that passes each raw click to ClickHandler2.handleClick along with itself. On
 * onSafeClick, it hands the view to ClickablePage.onViewClicked for its owner.
 */
package unnamed;

import android.view.View;

public final class WrapperClickListener implements DebouncedClickListener {
    public final ClickablePage owner;

    public WrapperClickListener(ClickablePage clickablePage) {
        this.owner = clickablePage;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        ClickablePage.onViewClicked(this.owner, view);
    }
}
