package unnamed;

import android.view.View;

/**
 * Clicks on the settings menu's update item go through ClickHandler2 first; the update is started
 * from onSafeClick.
 */
public final class UpdateClickListener implements DebouncedClickListener {

    public final SettingsMenuPage owner;

    public UpdateClickListener(final SettingsMenuPage menuPage) {
        owner = menuPage;
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View view) {
        SettingsMenuPage.handleUpdateClick(owner, view);
    }
}
