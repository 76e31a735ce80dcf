/*
 * A ResultHolder for ProductListResult values that adds no behaviour of its own.
 */
package unnamed;

public class ProductListContainer extends ResultHolder<ProductListResult> {
}
