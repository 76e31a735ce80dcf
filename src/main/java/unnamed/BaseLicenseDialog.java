/*
 * Base for a dialog offering a buy-license action or close, built on BaseDialogFragment's layout
 * and toolbar hooks. onViewCreated labels and wires the button bar returned by getRootView3, finds
 * the caption and two paragraph views, then calls the subclass's setupViews, where the setters can
 * fill them. The setters dereference those views, so they only work after onViewCreated has
 * assigned them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

public abstract class BaseLicenseDialog extends BaseDialogFragment implements ToolbarPageFactory {

    /**
     * Null until onViewCreated looks them up in the inflated layout.
     */
    public TextView captionView;
    public TextView firstParagraphView;
    public TextView secondParagraphView;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Reports result code -1 with action_key set to buy_license through onResult before
     * dismissing, so the receiver gets the choice even though the dialog then closes.
     */
    public final void onBuyLicenseClick(View view) {
        Bundle result = new Bundle();
        result.putString("action_key", "buy_license");
        onResult(-1, result);
        dismiss();
    }

    public void setCaption(CharSequence text) {
        captionView.setText(text);
    }

    public void setFirstParagraph(CharSequence text) {
        firstParagraphView.setText(text);
        // LinkMovementMethod makes link spans in the text respond to taps; without it links are
        // shown but not clickable.
        firstParagraphView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setSecondParagraph(CharSequence text) {
        secondParagraphView.setText(text);
        secondParagraphView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ButtonBarHost) getRootView3()).setRightButtonText(com.quanorix.ems2.megafon.R.string.activation_license_overuse_buy_license);
        ((ButtonBarHost) getRootView3()).setRightClickListener(this::onBuyLicenseClick);
        ((ButtonBarHost) getRootView3()).setLeftButtonText(com.quanorix.ems2.megafon.R.string.common_close);
        ((ButtonBarHost) getRootView3()).setLeftClickListener(this::onCloseClick);
        ((ButtonBarHost) getRootView3()).setLeftButtonVisible(true);

        captionView = view.findViewById(com.quanorix.ems2.megafon.R.id.text_license_overuse_caption);
        firstParagraphView = view.findViewById(com.quanorix.ems2.megafon.R.id.text_license_overuse_first_paragraph);
        secondParagraphView = view.findViewById(com.quanorix.ems2.megafon.R.id.text_license_overuse_second_paragraph);
        // Runs after all three views are assigned, so setupViews can call the setters.
        setupViews(view);

        LocaleUtils.applyLegacyRtl(view);
    }


    public abstract void setupViews(View view);


    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.leaked_license_dialog;
    }

    @Override
    public ViewGroup createBackgroundView(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    @Override
    public ViewGroup getRootView3() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
