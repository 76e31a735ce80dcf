package unnamed;

/**
 * Type under which FileUtils2, the service of file helpers, is known; it adds no methods.
 */
public interface FileSupport {
}
