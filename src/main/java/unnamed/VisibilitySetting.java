package unnamed;

import androidx.annotation.NonNull;

public class VisibilitySetting {

  public boolean enabled;
  /**
   * Defaults to EVERYONE when the one-argument constructor is used.
   */
  public UserRole visibility = UserRole.EVERYONE;

  public VisibilitySetting(boolean enabled) {
    SessionScope defaultScope = SessionScope.SESSION;
    this.enabled = enabled;
  }

  public @NonNull UserRole getVisibility() {
    return visibility;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * The scope argument is accepted but not stored.
   */
  public VisibilitySetting(
      boolean enabled,
      @NonNull UserRole visibility,
      @NonNull SessionScope scope
  ) {
    SessionScope defaultScope = SessionScope.SESSION;
    this.enabled = enabled;
    this.visibility = visibility;
  }
}
