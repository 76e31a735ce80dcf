/*
 * Abstract subclass of ScanResultBase whose constructor passes null to its superclass.
 */
package unnamed;

public abstract class AbstractBase extends ScanResultBase {
    protected AbstractBase() {
        super(null);
    }
}
