/*
 * Contract with a boolean accept step over a FragmentTransactionGuard, plus dispose.
 */
package unnamed;

public interface MessageHandler {
    boolean accept(FragmentTransactionGuard messageGuard);
    void dispose();
}
