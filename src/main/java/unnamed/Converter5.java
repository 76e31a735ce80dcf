package unnamed;

/**
 * Each call maps one SourceConfig to one Payload.
 */
public interface Converter5 {
    /**
     * Converts source configuration to corresponding payload
     * @param sourceConfig source configuration
     * @return payload in the target representation
     */
    Payload convert(SourceConfig sourceConfig);
}
