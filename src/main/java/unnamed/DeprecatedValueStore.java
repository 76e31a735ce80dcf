/*
 * Deprecated store that reads and writes values keyed by typed LegacyParameter instances.
 */
package unnamed;

@Deprecated
public interface DeprecatedValueStore {

    @Deprecated
    <T> void setValue(LegacyParameter<T> localParameter, T value2);

    @Deprecated
    <T> T getValue(LegacyParameter<T> localParameter);
}
