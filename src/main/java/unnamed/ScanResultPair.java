/*
 * Mutable holder pairing an ActionRequest with a SessionScope; both fields are public and can be
 * reassigned after construction.
 */
package unnamed;

public class ScanResultPair {
    public ActionRequest first;
    public SessionScope second;


    public ScanResultPair(ActionRequest act, SessionScope res) {
        this.first = act;
        this.second = res;
    }

    public SessionScope getSecond() {
        return this.second;
    }

    public ActionRequest getFirst() {
        return this.first;
    }
}
