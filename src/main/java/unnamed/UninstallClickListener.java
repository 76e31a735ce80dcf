/*
 * Routes view clicks through ClickHandler2.handleClick; onSafeClick then passes the stored page,
 * the enabled flag and the view to SettingsMenuPage.handleUninstallClick.
 */
package unnamed;

import android.view.View;

final public class UninstallClickListener implements DebouncedClickListener {
    final public SettingsMenuPage owner;
    final public boolean enabled;

    public UninstallClickListener(SettingsMenuPage owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View view) {
        SettingsMenuPage.handleUninstallClick(owner, enabled, view);
    }
}
