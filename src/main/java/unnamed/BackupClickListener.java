/*
 * A click listener bound to a SettingsMenuPage. Raw clicks go through ClickHandler2.handleClick,
 * and onSafeClick forwards to the page's static backup handler together with the owner.
 */
package unnamed;

import android.view.View;

public final class BackupClickListener implements DebouncedClickListener {
  public final SettingsMenuPage owner;

  public BackupClickListener(SettingsMenuPage settingsMenuPage) {
    owner = settingsMenuPage;
  }

  @Override
  public void onClick(View view) {
    ClickHandler2.handleClick(this, view);
  }

  @Override
  public final void onSafeClick(View view) {
    SettingsMenuPage.handleBackupClick(owner, view);
  }
}
