/*
 * Looks up enum constants by name and their descriptors by constant or ordinal.
 */
package unnamed;

import java.util.List;

public interface EnumLookup<T extends Enum> {
    <T extends EnumDescriptor> T[] getValueArray();

    <T extends EnumDescriptor> List<T> getAllValues();

    T fromName(String str);

    EnumDescriptor getDescriptor(T t);

    EnumDescriptor getDescriptorByOrdinal(int i);
}
