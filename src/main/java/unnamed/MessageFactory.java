/*
 * Builds MessageSpec objects. createDefault and createWithSource go through createResolved, which
 * derives the first constructor argument from resolveId. createWithTarget and create pass their
 * values straight through, with the EVERYONE role unless one is given.
 */
package unnamed;

public class MessageFactory {
    public static MessageSpec createDefault(int message) {
        return createResolved(message, 0, ActionRequest.EVERYONE);
    }

    public static MessageSpec createWithSource(int message, int source) {
        return createResolved(message, source, ActionRequest.EVERYONE);
    }

    public static MessageSpec createWithTarget(int message, int source, int target) {
        return create(message, source, target, ActionRequest.EVERYONE);
    }

    public static MessageSpec create(int message, int source, int target, ActionRequest userRole) {
        return new MessageSpec(message, source, target, userRole);
    }

    public static MessageSpec createResolved(int message, int source, ActionRequest userRole) {
        // createWithSource(7, 3) gives 3 here, createDefault(7) falls back to 7, and
        // createDefault(0) gives -1.
        int target = resolveId(source, message);
        return new MessageSpec(target, message, source, userRole);
    }

    /**
     * Returns provided target if not zero or fallback otherwise
     * Returns -1 if target and fallback is zero
     */
    public static int resolveId(int target, int fallback) {
        int id = target;
        if (id == 0) {
            if (fallback != 0) {
                id = fallback;
            } else {
                Logger2.logDebug(MessageFactory.class, "${1089}");
                id = -1;
            }
        }
        return id;
    }
}
