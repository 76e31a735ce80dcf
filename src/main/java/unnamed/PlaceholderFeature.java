/*
 * A DisplayHelper that always reports itself disabled and is built with all four superclass
 * arguments null.
 */
package unnamed;

import com.quanorix.framework.proguard.KeepForTests;

@KeepForTests
public class PlaceholderFeature extends DisplayHelper {
    @Override // unnamed.DisplayHelper
    public boolean isEnabled() {
        return false;
    }

    protected PlaceholderFeature() {
        super(null, null, null, null);
    }
}
