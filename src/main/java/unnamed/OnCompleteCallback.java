package unnamed;

import androidx.annotation.NonNull;

/**
 * Listener told when a task fails; CompletionNotifier passes it the task's exception.
 */
public interface OnCompleteCallback {
    void onFailure(@NonNull Exception e);
}
