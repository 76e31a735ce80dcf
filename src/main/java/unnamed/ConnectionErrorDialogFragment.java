/*
 * A dialog that reports a connection error: once its view exists it titles the content container
 * with the connection-error string and turns the right button of the root button bar into an OK
 * button that dismisses the dialog. The layout and the root, content, container and toolbar views
 * come from helper factories that receive this fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ConnectionErrorDialogFragment extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The superclass runs first so the root view group and content container exist before they
        // are cast and configured here.
        super.onViewCreated(view, savedInstanceState);
        ((ButtonBarHost) getRootViewGroup()).setRightButtonText(R.string.common_ok);
        ((ButtonBarHost) getRootViewGroup()).setRightClickListener(this::onOkClick);
        ((LightActionBarView) getContentContainer()).setTitle(R.string.common_connection_error);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_care_dialog_connection_problem;
    }

    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getRootViewGroup() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public LightActionBarView createPresenter(Context context) {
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
