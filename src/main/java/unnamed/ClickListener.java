/*
 * Forwards each debounced click to the static ClickHostPage.onViewClicked, passing along the
 * presenter given at construction and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements DebouncedClickListener {

    public final ClickHostPage presenter;

    public ClickListener(final ClickHostPage presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSafeClick(final View view) {
        ClickHostPage.onViewClicked(presenter, view);
    }

}
