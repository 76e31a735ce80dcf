package unnamed;

import android.util.Property;
import android.view.ViewGroup;

/**
 * Animatable alpha for every child of a ViewGroup. The value is kept in a view tag because a
 * ViewGroup has no such field.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    /**
     * A constructor that takes the name of the property for logging and debugging purposes.
     *
     * @param name The descriptive name of the property
     */
    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        Float currentValue = (Float) object.getTag(TagIds.CHILDREN_ALPHA_TAG);
        if (currentValue != null) return currentValue;
        // A group that has never been set reports fully opaque.
        return 1f;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        float alpha = value;
        object.setTag(TagIds.CHILDREN_ALPHA_TAG, alpha);
        // Only children present now are updated; children added later keep their own alpha.
        for (int i = 0, count = object.getChildCount(); i < count; ++i) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }
}
