/*
 * Turns a reflected method's annotations into a HandlerInfo. A Handler annotation supplies the
 * declaring type and key, and InactiveHandler and AbstractHandler set flags. Every registered
 * AnnotationParser may then append argument specs. The parser list starts with a ConditionParser
 * and grows through addHandler; parsers run in insertion order, so their specs appear in that
 * order. A method yields a HandlerInfo only if it carries a Handler annotation.
 */
package unnamed;

import com.quanorix.framework.commands.AbstractHandler;
import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HandlerRegistry {
    /**
     * Parsers consulted by findHandlerInfo; duplicates are kept and each copy runs.
     */
    public List<AnnotationParser> handlers = new ArrayList<>();

    public static class HandlerInfo {
        public List<ArgumentSpec> entries;
        public Class<?> declaredIn;
        public boolean inactive = false;
        public String key;
        public Method method;

        public HandlerInfo(Method method) {
            this.method = method;
        }

        public final void appendEntries(List<ArgumentSpec> argumentSpecs) {
            // The list is created lazily, so getEntries returns null until some parser has
            // returned a non-null list.
            if (this.entries == null) {
                this.entries = new LinkedList<>();
            }
            this.entries.addAll(argumentSpecs);
        }

        public List<ArgumentSpec> getEntries() {
            return this.entries;
        }

        public Class<?> getDeclaredIn() {
            return this.declaredIn;
        }

        public String getKey() {
            return this.key;
        }

        public Method getMethod() {
            return this.method;
        }

        public boolean isInactive() {
            return this.inactive;
        }

        public boolean isAbstract() {
            return this.abstractHandler;
        }

        public void setInactive(boolean isInactive) {
            this.inactive = isInactive;
        }

        public void setAbstract(boolean isAbstract) {
            this.abstractHandler = isAbstract;
        }

        public void setHandler(Class<?> type, String key) {
            this.declaredIn = type;
            this.key = key;
        }

        public boolean abstractHandler = false;
    }

    public HandlerRegistry() {
        // Registering ConditionParser here makes it always run first, before any parser added
        // later.
        this.handlers.add(new ConditionParser());
    }

    public void addHandler(AnnotationParser annotationParser) {
        this.handlers.add(annotationParser);
    }

    public HandlerInfo findHandlerInfo(Method method) {
        Annotation[] annotations = method.getAnnotations();
        HandlerInfo handlerInfo = null;
        for (Annotation annotation : annotations) {
            // The info is created on the first annotation of any kind, so a method with no
            // annotations yields null and skips the parser pass.
            if (handlerInfo == null) {
                handlerInfo = new HandlerInfo(method);
            }
            if (annotation instanceof Handler) {
                Handler handler = (Handler) annotation;
                handlerInfo.setHandler(handler.declaredIn(), handler.key());
            } else if (annotation instanceof InactiveHandler) {
                handlerInfo.setInactive(true);
            } else if (annotation instanceof AbstractHandler) {
                handlerInfo.setAbstract(true);
            }
        }
        if (handlerInfo != null) {
            for (AnnotationParser annotationParser : this.handlers) {
                // Each parser sees the whole annotation array rather than one annotation; a null
                // result is skipped.
                List<ArgumentSpec> parse = annotationParser.parse(annotations);
                if (parse != null) {
                    handlerInfo.appendEntries(parse);
                }
            }
        }
        // Example: a method annotated only with InactiveHandler builds an info and runs the
        // parsers, but its key stays null, so null is returned.
        if (handlerInfo == null || handlerInfo.getKey() != null) {
            return handlerInfo;
        }
        return null;
    }
}
