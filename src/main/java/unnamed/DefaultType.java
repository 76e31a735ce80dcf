package unnamed;

/**
 * The condition type a handler condition names when it names none.
 */
@Deprecated
public final class DefaultType {
}
