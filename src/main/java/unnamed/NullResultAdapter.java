/*
 * Result callback that ignores the task result and always returns null.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public final class NullResultAdapter implements TaskChain.ResultCallback {
	@Override
	public final Object apply(Result taskResult) {
		return null;
	}
}
