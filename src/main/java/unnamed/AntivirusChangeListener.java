package unnamed;

/**
 * Starts a scan the first time the state leaves 0.
 */
public class AntivirusChangeListener extends AntivirusModuleBase
{
    public ScanOperation scanOperation = null;

    @Override
    public void onChange(int oldState, int newState) {
        if (oldState == 0) {
            startOperation();
        }
    }

    public final void startOperation() {
        // Reuses the pending operation; it is cleared only when it reports -3 with data, so the
        // next start builds a new one.
        if (scanOperation == null) {
            scanOperation = new ScanOperation();
            scanOperation.setResultListener(new BaseOperation.ResultListener() {
                @Override
                public void onResult(int resultId, Object data) {
                    if (resultId == -3 && data != null) {
                        scanOperation = null;
                    }
                }
            });
        }
        OperationLauncher.launch(scanOperation);
    }
}
