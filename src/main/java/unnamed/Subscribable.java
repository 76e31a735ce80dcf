/*
 * A single-method contract for attaching an Observer2 that accepts T or a supertype.
 */
package unnamed;

public interface Subscribable<T> 
{
    void subscribe(final Observer2<? super T> p0);
}
