/*
 * Contract for an object that exposes a non-null name and raw byte extras, which may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NamedExtras {
  @NonNull
  String getName();

  @Nullable
  byte[] getExtras();
}
