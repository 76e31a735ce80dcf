/*
 * Click listener that passes each raw click, together with itself, to ClickHandler2, and forwards
 * onSafeClick to ClickPresenter with the stored presenter.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener4 implements DebouncedClickListener {

    public final ClickPresenter presenter;

    public ViewClickListener4(ClickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        ClickPresenter.handleClick(presenter, view);
    }
}
