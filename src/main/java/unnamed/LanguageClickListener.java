/*
 * Handles clicks for a settings menu page. onClick passes this listener and the view to
 * ClickHandler2.handleClick. onSafeClick forwards to SettingsMenuPage.handleLanguageClick with the
 * owning page.
 */
package unnamed;

import android.view.View;

public final class LanguageClickListener implements DebouncedClickListener {

    public final SettingsMenuPage owner;

    public LanguageClickListener(final SettingsMenuPage menuPage) {
        owner = menuPage;
    }

    @Override
    public void onClick(View v) {
        // ClickHandler2 receives the listener itself, so it can call back into onSafeClick.
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View view) {
        SettingsMenuPage.handleLanguageClick(owner, view);
    }

}
