package unnamed;

/**
 * Marker for values handed out as results of a request, such as {@link SequencedValue}.
 */
public interface Resource {
}
