/*
 * Checked exception that only carries another throwable as its cause, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class WrappedException2 extends Exception {
    public WrappedException2(@Nullable Throwable throwable) {
	super(throwable);
    }
}
