/*
 * Controls scans: starting one for a path with a hash type and value, stopping it, reporting state
 * to listeners and checking access.
 */
package unnamed;

public interface ScanServiceController extends LegacyWizardStep {
	void stopScan();

	boolean isScanning();

	void addListener(ScanStateListener listener);

	void removeListener(ScanStateListener listener);

	boolean isRunning();

	boolean startScan(
			String path,
			HashType hash_type,
			String hash_value);

	public boolean checkAccess(
			ActionRequest user_role,
			String path);
}
