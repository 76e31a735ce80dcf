/*
 * Starts with the level given to the constructor; a null level makes EnumSet.add throw. Equality
 * and hash come from the contents alone, so two sets holding the same levels are equal whatever
 * order the levels were added in.
 */
package unnamed;

import java.util.EnumSet;

/**
 * A set of access levels that starts with the level given to it.
 */
public final class ActionRequestSet {
    public final EnumSet<ActionRequest> requests = EnumSet.noneOf(ActionRequest.class);

    public ActionRequestSet(ActionRequest initial) {
        requests.add(initial);
    }

    public void add(ActionRequest request) {
        requests.add(request);
    }

    public boolean contains(ActionRequest request) {
        return requests.contains(request);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ActionRequestSet && ((ActionRequestSet) object).requests.equals(requests);
    }

    @Override
    public int hashCode() {
        return requests.hashCode();
    }
}
