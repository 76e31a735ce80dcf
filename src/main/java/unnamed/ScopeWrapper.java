/*
 * Wraps a CoroutineContext as a ComponentProvider. getComponent returns the context given to the
 * constructor, and toString embeds it in a CoroutineScope label.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScopeWrapper implements ComponentProvider {
	@NotNull
	public final CoroutineContext coroutineContext;

	@Override
	@NotNull
	public String toString() {
		return "CoroutineScope(coroutineContext=" + this.getComponent() + ")";
	}

	@Override
	@NotNull
	public CoroutineContext getComponent() {
		return this.coroutineContext;
	}

	public ScopeWrapper(@NotNull CoroutineContext coroutineContext) {
		this.coroutineContext = coroutineContext;
	}
}
