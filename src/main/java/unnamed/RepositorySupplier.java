/*
 * Adapts an ItemStore2 to ValueSuppliers.Supplier. Each get call returns the store's count at that
 * moment rather than a stored value.
 */
package unnamed;

public final class RepositorySupplier implements ValueSuppliers.Supplier {

	public final ItemStore2 repository;

	public RepositorySupplier(ItemStore2 repository) {
		this.repository = repository;
	}

	public static ValueSuppliers.Supplier create(ItemStore2 repository) {
		return new RepositorySupplier(repository);
	}

	@Override
    public Object get() {
		return repository.count();
	}
}
