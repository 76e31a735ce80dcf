package unnamed;

/**
 * Named entity
 *
 */
public interface NamedItem {

    /**
     * @return name of entity
     */
    String getName();
}
