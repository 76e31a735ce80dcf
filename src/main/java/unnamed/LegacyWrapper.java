package unnamed;

@Deprecated
public class LegacyWrapper<T> extends ObservableValue<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
