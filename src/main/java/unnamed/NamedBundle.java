/*
 * Pairs a name with a Bundle of extras and a consumed flag. The flag starts false and can be set
 * through setConsumed.
 */
package unnamed;

import android.os.Bundle;

public class NamedBundle {
    public String name;
    public Bundle extras;
    public boolean consumed;

    public NamedBundle(final String name, final Bundle extras) {
        this.name = name;
        this.extras = extras;
        consumed = false;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getName() {
        return name;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
