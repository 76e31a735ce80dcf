/*
 * AutoValue value type pairing a backend name with a priority and optional extras bytes.
 * newBuilder presets the default priority, and withPriority builds a new instance with the same
 * name and extras. toString prints the extras as Base64 with no line wraps, or an empty string
 * when there are none.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportContext {

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract Priority getPriority();

  @Nullable
  public abstract byte[] getExtras();

  /** Creates a {@link TransportContextBuilder} with the default priority. */
  public static TransportContextBuilder newBuilder() {
    // Only the priority is preset; the backend name is not nullable, so build fails unless it has
    // been set.
    return new AutoValue_TransportContext.Builder().setPriority(Priority.DEFAULT);
  }

  /** Builder for {@link TransportContext} */
  @AutoValue.Builder
  public abstract static class TransportContextBuilder {
    public abstract TransportContextBuilder setBackendName(String backendName);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract TransportContextBuilder setPriority(Priority priority);

    public abstract TransportContextBuilder setExtras(@Nullable byte[] extras);

    public abstract TransportContext build();
  }

  /** Returns a new {@link TransportContext} with updated priority field. */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public TransportContext withPriority(Priority priority) {
    return newBuilder()
        .setBackendName(getBackendName())
        .setPriority(priority)
        .setExtras(getExtras())
        .build();
  }

  public abstract String getBackendName();

  @Override
  public final String toString() {
    // Flag 2 is Base64.NO_WRAP, which keeps the encoded extras on one line.
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2));
  }
}
