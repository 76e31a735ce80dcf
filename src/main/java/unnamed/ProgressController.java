/*
 * Shows one cached AntiTheftLogStore operation when onChange reports event 0, and reuses it on
 * later calls.
 */
package unnamed;

public class ProgressController extends AntivirusModuleBase {
    public AntiTheftLogStore dialog = null;

    @Override
    public void onChange(int what, int arg) {
        if (0 == what) {
            showDialog();
        }
    }

    public final void showDialog() {
        // The cached instance is kept until its listener sees a -3 result with extras; the next
        // call after that builds a new one.
        if (null == dialog) {
            dialog = new AntiTheftLogStore();

            dialog.setResultListener(new BaseOperation.ResultListener() {
                @Override
                public void onResult(int resultCode, Object extras) {
                    // A result of -3 with data releases the cached dialog
                    if (-3 == resultCode && null != extras) {
                        dialog = null;
                    }
                }
            });
        }
        OperationLauncher.launch(dialog);
    }

}
