/*
 * Holds an enabled flag and a visibility level; the one-argument constructor leaves the visibility
 * at EVERYONE.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VisibilitySetting {

  /**
   * Both fields are public and mutable, so the getters return whatever was last assigned, not
   * necessarily the constructor values.
   */
  public boolean enabled;
  public ActionRequest visibility = ActionRequest.EVERYONE;

  public VisibilitySetting(boolean enabled) {
    SessionScope defaultScope = SessionScope.SESSION;
    this.enabled = enabled;
  }

  public @NonNull ActionRequest getVisibility() {
    return visibility;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public VisibilitySetting(
      boolean enabled,
      @NonNull ActionRequest visibility,
      @NonNull SessionScope scope
  ) {
    SessionScope defaultScope = SessionScope.SESSION;
    this.enabled = enabled;
    // Replaces the EVERYONE default with the caller's value.
    this.visibility = visibility;
  }
}
