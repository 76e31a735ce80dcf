package unnamed;

/**
 * Common type of the page hosts.
 */
public interface BaseView {
}
