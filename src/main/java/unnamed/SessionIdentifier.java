/*
 * Holds a random UUID string, generated once per instance.
 */
package unnamed;

import java.util.UUID;

public class SessionIdentifier {
    public final String uuid = UUID.randomUUID().toString();

    public String getUuid() {
        return this.uuid;
    }
}
