/*
 * Attaches, detaches and creates sessions; createSession may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SessionHandler {
    void attachSession(Session session);

    void detachSession(Session session);

    @Nullable
    Session createSession(Session.SessionConfig sessionConfig);
}
