/*
 * Wraps an optional id, given directly or read from the "id" property of a Properties object; a
 * missing property leaves it null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Properties;

public class IdentifierHolder {

    @Nullable
    public final String id;

    public IdentifierHolder(@NonNull Properties config) {
        this(config.getProperty("id"));
    }

    @Nullable
    public String getId() {
        return id;
    }

    public IdentifierHolder(@Nullable String id) {
        this.id = id;
    }
}
