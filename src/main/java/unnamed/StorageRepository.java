package unnamed;

/**
 * Marks an injected service of the application graph; callers reach each one by its own class.
 */
public interface StorageRepository extends ObjectResolver {
}
