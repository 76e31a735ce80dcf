/*
 * Declares nothing of its own; it behaves exactly as DefaultAppStore.
 */
package unnamed;

public class DefaultSummaryReport extends DefaultAppStore {
}
