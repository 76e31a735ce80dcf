/*
 * Routes raw clicks through ClickHandler2.handleClick, passing this listener. onSafeClick forwards
 * the view to AboutFragment.onHelpClick together with the stored host.
 */
package unnamed;

import android.view.View;

public final class SettingsClickListener implements DebouncedClickListener {
    public final AboutFragment host;

    public SettingsClickListener(AboutFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View view) {
        AboutFragment.onHelpClick(host, view);
    }
}
