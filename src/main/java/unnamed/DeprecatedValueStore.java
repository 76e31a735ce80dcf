package unnamed;

@Deprecated
public interface DeprecatedValueStore {

    @Deprecated
    <T> void putValue(LegacyParameter<T> localParameter, T value2);

    @Deprecated
    <T> T getValue2(LegacyParameter<T> localParameter);
}
