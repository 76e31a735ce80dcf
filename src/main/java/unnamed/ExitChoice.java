/*
 * Two exit choices, each carrying an int code; fromValue scans all constants and returns null for
 * an unknown code such as 2.
 */
package unnamed;

import androidx.annotation.Nullable;

public enum ExitChoice {

  LEAVE(0),
  PROCEED_ANYWAY(1);

  public final int value;

  ExitChoice(int value) {
    this.value = value;
  }

  @Nullable
  public static ExitChoice fromValue(int value) {
    for (ExitChoice choice : ExitChoice.values()) {
      if (choice.getValue() == value) {
        return choice;
      }
    }
    return null;
  }

  public int getValue() {
    return value;
  }
}
