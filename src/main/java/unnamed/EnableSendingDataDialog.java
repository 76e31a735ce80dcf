/*
 * Dialog asking the user to accept or decline data sending; either button writes the choice to the
 * DataSendingSettings view model and dismisses. onViewCreated fills the toolbar title, the two
 * toolbar buttons and a description whose link spans are made tappable, and a tap on the link
 * keyed "EULA" reports eulaRequestCode and closes the dialog. Cancelling instead reports result 0.
 * The create methods hand view construction to helper factories, and onViewCreated casts
 * getRootView and getViewGroup to ActionBarView and ButtonBarHost, so those factories must return
 * those types.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Connected home - Enable sending data")
public class EnableSendingDataDialog extends BaseDialogFragment
        implements ToolbarPageFactory, DialogButtonsHolder {

    /**
     * Static and not final, so the value, 100 by default, is shared by every instance and changing
     * it changes the code reported on any later EULA link tap.
     */
    public static int eulaRequestCode = 100;

    private void onDeclineClick(View view) {
        getViewModel(DataSendingSettings.class).setDataSendingEnabled(false);
        dismiss();
    }

    private void onAcceptClick(View view) {
        getViewModel(DataSendingSettings.class).setDataSendingEnabled(true);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.enable_sending_network_data_confirmation_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //setup toolbar
        ActionBarView toolbar = (ActionBarView) getRootView();
        toolbar.setTitle(R.string.eula_and_privacy_end_user_agreement);
        // The cast throws ClassCastException if the view group built by the factories is not a
        // ButtonBarHost.
        ButtonBarHost toolbarButtons = (ButtonBarHost) getViewGroup();

        toolbarButtons.setLeftButtonText(R.string.startup_decline);
        toolbarButtons.setLeftClickListener(this::onDeclineClick);
        toolbarButtons.setRightButtonText(R.string.startup_accept);
        toolbarButtons.setRightClickListener(this::onAcceptClick);

        LinkSpanHelper linkSpanHelper = new LinkSpanHelper();
        // Link taps found by the helper are routed to onEulaLinkClicked with the link's key
        // string.
        linkSpanHelper.setDefaults(this::onEulaLinkClicked);

        CharSequence description =
                ResourceUtils.getText(R.string.eula_accept_v2);

        // The helper's return value replaces the plain text, so the spans it adds are what the
        // TextView displays.
        description = linkSpanHelper.collectLinks(new SpannableString(description));

        TextView descriptionTextView =
                (TextView) view.findViewById(R.id.confirmation_description);
        descriptionTextView.setText(description);
        // Without LinkMovementMethod a TextView does not pass taps to clickable spans, so the link
        // handler would never fire.
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reports result 0 with no data after the normal cancel handling, separate from the accept
        // and decline paths, which only dismiss.
        onResult(0, null);
    }

    private void onEulaLinkClicked(String key) {
        // Keys other than "EULA" are ignored and the dialog stays open.
        if ("EULA".equals(key)) {
            onResult(eulaRequestCode, null);
            dismiss();
        }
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
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    public ViewGroup getToolbarView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBarView() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
