/*
 * Abstract base that adds no members of its own to BaseFeature.
 */
package unnamed;

public abstract class AbstractBaseFeature extends BaseFeature {

    public AbstractBaseFeature() {}

    public AbstractBaseFeature(kotlin.jvm.internal.DefaultConstructorMarker state) {
        this();
    }
}
