/*
 * Callback that receives the dialog that was dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogDismissListener {
    void onDismissed(DialogInterface dialogInterface);
}
