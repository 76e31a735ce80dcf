/*
 * Immutable AutoValue type holding an encoding, a prioritized payload, a serializer, a transport
 * context and a name, created through its abstract builder. getBytes turns the payload into bytes
 * with the stored serializer.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheEntryConfig {

  public abstract Encoding getKey();

  public abstract PrioritizedPayload<?> getType();

  public abstract Serializer<?, byte[]> getSerializer();

  public abstract TransportContext getPolicy();

  public abstract String getName();

  public static Builder builder() {
    // AutoValue generates this builder class; its build() throws IllegalStateException when any
    // property was left unset, since none is marked nullable.
    return new AutoValue_CacheEntryConfig.Builder();
  }

  public byte[] getBytes() {
    // The serializer's input type is a wildcard, so it is cast to accept Object; a serializer
    // whose real input type does not match the payload fails with ClassCastException here.
    return ((Serializer<Object, byte[]>) getSerializer()).serialize(getType().getPayload());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setKey(Encoding key);

    public abstract Builder setType(PrioritizedPayload<?> type);

    public abstract Builder setSerializer(Serializer<?, byte[]> serializer);

    public abstract Builder setPolicy(TransportContext policy);

    public abstract Builder setName(String name);

    public abstract CacheEntryConfig build();
  }
}
