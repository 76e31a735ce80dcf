/*
 * Holds a resource reference made of an alias, a name, an integer index and a byte array, exposed
 * both as public fields and through getters. equals compares all four, using null-tolerant string
 * checks and Arrays.equals for the bytes. hashCode mixes only alias, index and name, and toString
 * prints 'name'->'alias'[index].
 */
package unnamed;

import java.util.Arrays;

public class ResourceRef {

    /**
     * The byte array is kept by reference, so later changes by the caller alter this instance's
     * data and its equality.
     */
    public ResourceRef(String _alias, String _className, int _resId, byte[] _data) {
        alias = _alias;
        name = _className;
        index = _resId;
        data = _data;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof ResourceRef) {
            ResourceRef otherRef = (ResourceRef)other;
            if(StringUtils.equalsNullable(alias, otherRef.alias)) {
                if(StringUtils.equalsNullable(name, otherRef.name)) {
                    if(index == otherRef.index) {
                        if(Arrays.equals(data, otherRef.data)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Needs non-null alias and name. For example, an alias hash of 10, index 2 and a name hash
        // of 7 give 10*3+7 = 37, while index -1 makes the alias term zero.
        return alias.hashCode() * (index + 1) + name.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // For name "Foo", alias "f" and index 3, this yields 'Foo'->'f'[3]; data is not printed.
        builder.append("'");
        builder.append(name);
        builder.append("'");
        builder.append("->");
        builder.append("'");
        builder.append(alias);
        builder.append("'");
        builder.append("[");
        builder.append(index);
        builder.append("]");
        return builder.toString();
    }

    public String alias;
    public String name;
    public int index;
    public byte[] data;

}
