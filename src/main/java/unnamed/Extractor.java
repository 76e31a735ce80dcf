/*
 * Single-method interface that derives a value of type T from a KeyValueStorage.
 */
package unnamed;

public interface Extractor<T> {
    T extract(KeyValueStorage keyValueStorage);
}
