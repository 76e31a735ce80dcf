/*
 * Contract exposing a single non-null name.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface TokenResult {
	@NonNull
	String getName();
}
