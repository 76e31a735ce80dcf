/*
 * Click listener for a SelectAppPage: onClick delegates to ClickHandler2.handleClick with this
 * listener, and onSafeClick forwards to the page's back-click handler.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler2 implements DebouncedClickListener {

    public final SelectAppPage presenter;

    public ViewClickHandler2(SelectAppPage pPresenter) {
        presenter = pPresenter;
    }

    @Override
    public void onClick(View pView) {
        ClickHandler2.handleClick(this, pView);
    }

    @Override
    public final void onSafeClick(View pV) {
        SelectAppPage.handleBackClick(presenter, pV);
    }
}
