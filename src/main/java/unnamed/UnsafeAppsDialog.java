/*
 * Confirmation dialog for unsafe-apps detection with Cancel and Enable buttons. Each outcome both
 * reports a result and sends an analytics event. Enable gives RESULT_OK with "enabled", Cancel
 * gives RESULT_CANCELED with "disabled", and cancelling the dialog any other way gives
 * RESULT_CANCELED with "dismiss". The button handlers close the dialog themselves through
 * dismiss().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Enable Unsafe apps")
public class UnsafeAppsDialog extends BaseDialogFragment implements DialogButtonsHolder, ToolbarPageFactory {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ButtonBarHost) getViewGroup()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getViewGroup()).setLeftClickListener(this::onDisableClicked);

        ((ButtonBarHost) getViewGroup()).setRightButtonText(R.string.common_enable);
        ((ButtonBarHost) getViewGroup()).setRightClickListener(this::onEnableClicked);

        ((LightActionBarView) getRootView()).setTitle(R.string.antivirus_detect_unsafe);
        LocaleUtils.applyLegacyRtl(view);
    }

    private void onEnableClicked(View view) {
        onResult(Activity.RESULT_OK, null);
        getViewModel(EventDispatcher.class).notifyWithMessage(AnalyticsEvent.UNSAFE_APPS_USER_ACTION, "enabled");
        // dismiss() does not trigger onCancel, so a button press reports its result only once.
        dismiss();
    }

    private void onDisableClicked(View view) {
        onResult(Activity.RESULT_CANCELED, null);
        getViewModel(EventDispatcher.class).notifyWithMessage(AnalyticsEvent.UNSAFE_APPS_USER_ACTION, "disabled");
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled rather than closed by a button, for example with
        // the back key; here the event is sent before the result, the reverse of the order in the
        // button handlers.
        super.onCancel(dialog);
        getViewModel(EventDispatcher.class).notifyWithMessage(AnalyticsEvent.UNSAFE_APPS_USER_ACTION, "dismiss");
        onResult(Activity.RESULT_CANCELED, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.unsafe_content_confirm_dialog;
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return ViewCreators.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }
}
