/*
 * Callbacks for a scan's life cycle, covering start, finish, stop, error, each found item and the
 * filtering of items; onScanStarted and onItemFiltered return a boolean to the caller.
 */
package unnamed;

public interface ScanEventListener {
    boolean onScanStarted(Result2<AssociationRequest.AssociationData> resultData);

    void onScanError(Result2<LicenseFileRequest.Result> resultData);

    void onItemFound(Result2<RequestPayload> resultData);

    void onScanStopped(Result2<LicenseFileRequest.Result> resultData);

    boolean onItemFiltered(Result2<RequestPayload> resultData, ActivationTask filter);

    void onScanFinished(Result2<AssociationRequest.AssociationData> resultData);
}
