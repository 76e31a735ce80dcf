/*
 * Turns a HandlerCondition$Simple annotation into an argument specification list.
 */
package unnamed;

import com.quanorix.framework.commands.HandlerCondition$Simple;

import java.lang.annotation.Annotation;
import java.util.List;

public class ConditionParser implements AnnotationParser {
    public static ArgumentSpec createCondition(HandlerCondition$Simple handlerCondition$Simple) {
        // A non-empty key wins over anyOf, and anyOf is used only when key is empty; when both are
        // empty, a warning is logged and null is returned.
        ArgumentSpec argumentSpec = !handlerCondition$Simple.key().equals("") ? new ArgumentSpec(handlerCondition$Simple.type(), handlerCondition$Simple.key()) : handlerCondition$Simple.anyOf().length > 0 ? new ArgumentSpec(handlerCondition$Simple.type(), handlerCondition$Simple.anyOf()) : null;
        if (argumentSpec == null) {
            Logger2.logWarningValues(HandlerRegistry.class, "${164}");
        }
        return argumentSpec;
    }

    @Override
    public List<ArgumentSpec> parse(Annotation[] annotationArr) {
        // Only the first HandlerCondition$Simple is used; with none, null is returned.
        for (Annotation annotation : annotationArr) {
            if (annotation instanceof HandlerCondition$Simple) {
                return ArgumentSpec.addSpec(null, createCondition((HandlerCondition$Simple) annotation));
            }
        }
        return null;
    }
}
