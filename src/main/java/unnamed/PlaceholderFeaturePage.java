/*
 * Base page with a headline, an image and a description that can hold links, plus a button bar
 * whose right button reads as enable; subclasses supply what the enable button and description
 * links do. The headline and description setters store their values in fields and push them to the
 * views only once the views exist. onViewCreated finds the views, applies the stored values and
 * wires the right button, so values set before the view is created are kept and shown then.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.ems2.megafon.R;

public abstract class PlaceholderFeaturePage extends LegacyPermissionFragment implements ViewFactory3, PermissionPage {

    public TextView headlineView;
    public ImageView imageView;
    public TextView descriptionView;

    @StringRes
    public int headlineRes;
    public String description;

    public abstract void onLinkAction();

    public abstract void onEnableAction();

    private void updateViews() {
        // A headline of 0 means none, so the text is cleared rather than looking up resource 0.
        if (headlineRes == 0) {
            headlineView.setText(null);
        } else {
            headlineView.setText(headlineRes);
        }

        // showDescription writes to descriptionView, so it may run only after onViewCreated has
        // found the views.
        showDescription();

        ((ButtonBarHost) getViewGroup()).setRightButtonText(R.string.common_enable);

        ((ButtonBarHost) getViewGroup()).setLeftButtonVisible(false);
    }

    public final void setupListeners() {
        ((ButtonBarHost) getViewGroup()).setRightClickListener(this::onEnableClicked);
    }

    private void onEnableClicked(View view) {
        onEnableAction();
    }

    /**
     * The link text is ignored, so every link in the description triggers the same action.
     */
    private void onLinkClicked(String link) {
        onLinkAction();
    }

    public void setDescriptionRes(@StringRes int descRes) {
        setDescription(ResourceUtils.getString(descRes));
    }

    public void setDescription(String desc) {
        description = desc;

        // Before onViewCreated the view is null, so the text is only stored here and shown later
        // by updateViews.
        if (descriptionView != null) {
            showDescription();
        }
    }

    public void setImageRes(@DrawableRes int imageRes) {
        // Nothing is stored here, so unlike the other setters this needs onViewCreated to have run
        // first.
        imageView.setImageResource(imageRes);
    }

    private void showDescription() {
        if (description == null) {
            descriptionView.setText(null);
        } else {
            CharSequence descText = RtfFormatter.buildSpannable(
                    description,
                    R.color.aura_normal,
                    false,
                    this::onLinkClicked);

            descriptionView.setText(descText);
            // Without LinkMovementMethod, the link spans built above would not respond to taps.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setHeadlineRes(@StringRes int headlineRes) {
        this.headlineRes = headlineRes;

        if (headlineView != null) {
            headlineView.setText(headlineRes);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_feature_enable;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headlineView = view.findViewById(R.id.placeholder_headline);
        descriptionView = view.findViewById(R.id.feature_description_text);
        imageView = view.findViewById(R.id.feature_placeholder_image);

        updateViews();
        setupListeners();
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }
}
