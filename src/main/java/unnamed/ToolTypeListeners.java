package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one handler per input tool type (finger, stylus, mouse, eraser); an event whose tool type
 * has no handler of its own goes to the default handler.
 */
public final class ToolTypeListeners<T> {

    /** Tool types run from TOOL_TYPE_UNKNOWN (0) to TOOL_TYPE_ERASER (4). */
    private static final int TOOL_TYPE_COUNT = MotionEvent.TOOL_TYPE_ERASER + 1;

    private final List<T> handlers = Arrays.asList((T[]) new Object[TOOL_TYPE_COUNT]);
    private final T defaultHandler;

    public ToolTypeListeners(@NonNull T defaultHandler) {
        androidx.core.util.Preconditions.checkArgument(defaultHandler != null);
        this.defaultHandler = defaultHandler;
    }

    public void set(int toolType, @Nullable T handler) {
        androidx.core.util.Preconditions.checkArgument(toolType >= 0 && toolType < TOOL_TYPE_COUNT);
        handlers.set(toolType, handler);
    }

    /** The handler for the tool type of the event's first pointer, else the default. */
    public T get(@NonNull MotionEvent e) {
        T handler = handlers.get(e.getToolType(0));
        return handler != null ? handler : defaultHandler;
    }
}
