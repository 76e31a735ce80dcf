/*
 * Wraps one fixed object as a DependencyFactory. Each create call passes it with the container to
 * ComponentDefinition.resolveValue and returns that result.
 */
package unnamed;

public final class ValueFactory implements DependencyFactory {
    public final Object value;

    public ValueFactory(Object value) {
        this.value = value;
    }

    public static DependencyFactory of(Object value) {
        return new ValueFactory(value);
    }

    @Override
    public Object create(DependencyContainer container) {
        return ComponentDefinition.resolveValue(this.value, container);
    }
}
