package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Reads the conditions of a handler method from its annotations.
 */
@Deprecated
public interface AnnotationParser {
    /**
     * @return the conditions found, or null when the annotations hold none this parser knows.
     */
    List<ArgumentSpec> parse(Annotation[] annotations);
}
