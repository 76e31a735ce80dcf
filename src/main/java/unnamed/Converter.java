package unnamed;

/**
 * Basic interface for conversion of entities.
 *
 * @param <I> Type to convert from
 * @param <O> Converted type
 */
public interface Converter<I, O> {
    O convert(I input);
}
