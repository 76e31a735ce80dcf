/*
 * A one-method contract for something that yields a value of type T.
 */
package unnamed;

public interface Provider5<T>
{
    T getValue();
}
