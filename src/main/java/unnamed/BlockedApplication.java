/*
 * Plain holder that pairs an application's info with a block reason of the generic type E.
 * toString prints both fields through their own toString.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.AppInfo;

public class BlockedApplication<E> {
    /**
     * Blocked application structure
     */
    public AppInfo categorizedApplication;
    /**
     * Reason why the application is blocked
     */
    public E blockReason;

    @Override
    public String toString() {
        return "BlockedApplication{" +
                " m_categorizedApplication=" + categorizedApplication +
                ", m_blockReason=" + blockReason +
                '}';
    }
}
