package unnamed;

/**
 * [Legacy] conversion interface.
 *
 * @param <Input> input type of data.
 * @param <Output> output type of data.
 */
public interface Converter3<Input, Output> {
    /**
     * Convert data.
     * @param object input to be converted.
     * @return converted data.
     */
    Output convert(Input object);
}
