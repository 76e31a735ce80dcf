/*
 * Callback for binding a view with request and result data, and for dismissal.
 */
package unnamed;

import android.view.View;

public interface ViewActionCallback {
    void onBindView(ActionRequest userRole, BindingData processingResult, View view);

    void onDismiss();
}
