/*
 * Tracks the stack of XML parsers seen during layout inflation to tell whether a root element
 * begins a layout pulled in by an include tag. Each root parser is pushed as a weak reference, and
 * finished or collected parsers are popped lazily when the top is next inspected.
 */
package unnamed;

import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeTagTracker {

    @NonNull
    public final Deque<WeakReference<XmlPullParser>> parsers = new ArrayDeque<>();

    /**
     * Records the parser of a root element and reports whether it was reached
     * through an {@code include} tag of the previously active parser.
     */
    public boolean isIncludeStart(@NonNull AttributeSet attrs) {
        if (attrs instanceof XmlPullParser) {
            XmlPullParser parser = (XmlPullParser) attrs;
            // Depth 1 is the root element, so only a document's first start tag is recorded.
            if (parser.getDepth() == 1) {
                // The peek runs before the push, so the active parser is the previous one, and it
                // counts only if it sits on an include start tag.
                XmlPullParser activeParser = peekActiveParser(parsers);
                parsers.push(new WeakReference<>(parser));
                return isIncludeOf(parser, activeParser);
            }
        }
        return false;
    }

    public static boolean isIncludeOf(@NonNull XmlPullParser parser, @Nullable XmlPullParser active) {
        try {
            // The identity check stops a parser from being its own include parent; a read error
            // counts as no include.
            return active != null
                    && parser != active
                    && active.getEventType() == XmlPullParser.START_TAG
                    && "include".equals(active.getName());
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    @Nullable
    public static XmlPullParser peekActiveParser(@NonNull Deque<WeakReference<XmlPullParser>> parsers) {
        // Pops finished entries until a live parser remains; an empty stack yields null.
        while (!parsers.isEmpty()) {
            XmlPullParser parser = parsers.peek().get();
            if (!isEndOfDocument(parser)) {
                return parser;
            }
            parsers.pop();
        }
        return null;
    }

    public static boolean isEndOfDocument(@Nullable XmlPullParser parser) {
        try {
            // A cleared weak reference gives null and counts as finished, as does a parser stopped
            // on an end tag or one that fails to report its event.
            return parser == null
                    || parser.getEventType() == XmlPullParser.END_TAG
                    || parser.getEventType() == XmlPullParser.END_DOCUMENT;
        } catch (XmlPullParserException e) {
            return true;
        }
    }
}
