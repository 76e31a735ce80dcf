/*
 * Click listener bound to a SettingsMenuPage: raw clicks go through ClickHandler2.handleClick, and
 * onSafeClick forwards to the page's static handleUpdateClick.
 */
package unnamed;

import android.view.View;

public final class ViewClickDelegate implements DebouncedClickListener {

    public final SettingsMenuPage owner;

    public ViewClickDelegate(SettingsMenuPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View v) {
        SettingsMenuPage.handleUpdateClick(owner, v);
    }
}
