/*
 * Attaches the second throwable to the first through Throwable.addSuppressed, which rejects a null
 * or a self-suppression.
 */
package unnamed;

public final class hf7 extends se7 {
	@Override
	public final void a(Throwable original, Throwable suppressed) {
		original.addSuppressed(suppressed);
	}
}
