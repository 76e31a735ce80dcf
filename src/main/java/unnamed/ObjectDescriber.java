/*
 * Appends a short identity summary of an object. That is "null", or the class name, an opening
 * brace and the identity hash code in hex, for example Foo{1b6d3586.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ObjectDescriber {

    public static void appendObjectSummary(Object object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
        } else {
            String name = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name.
            if (name.length() <= 0) {
                name = object.getClass().getName();
                // For a name like a.b.Outer$1 this leaves Outer$1; the lastDot > 0 test keeps a
                // name with no package unchanged.
                int lastDot = name.lastIndexOf('.');
                if (lastDot > 0) {
                    name = name.substring(lastDot + 1);
                }
            }
            builder.append(name);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }
}
