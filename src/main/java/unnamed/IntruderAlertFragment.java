/*
 * Shows the detail page for a captured intruder photo. Callers build the arguments with
 * createArguments, and onViewCreated reads them back. It shows the formatted capture time, loads
 * the photo through an image-loader view model and turns the button bar's right button into a
 * share button. If the photo Uri is missing, the page logs and navigates back before any loading
 * or button setup happens. The factory methods supply the action bar and button bar containers
 * that getContentContainer and getView2 later return for casting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - Intruder Alert Detail Page")
public class IntruderAlertFragment extends BaseDialogFragment implements ViewFactory3, ToolbarPageFactory {
    public static final String KEY_INTRUDER_PHOTO_URI = "key_intruder_photo_uri";
    public static final String KEY_INTRUDER_DATE = "key_intruder_date";

    /**
     * The keys here must match those read in onViewCreated, and a time of 0 makes the page hide
     * the date.
     */
    public static Bundle createArguments(Uri intruderPhotoUri, long intruderDateTime) {
        Bundle parameters = new Bundle();
        parameters.putParcelable(KEY_INTRUDER_PHOTO_URI, intruderPhotoUri);
        parameters.putLong(KEY_INTRUDER_DATE, intruderDateTime);
        return parameters;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.antitheft_intruder_alert_detail;
    }

    public static void setIntruderPhoto(View view, Bitmap photo) {
        ((ImageView) view.findViewById(R.id.intruder_photo)).setImageBitmap(photo);
    }

    private void shareFromButton(final Uri intruderPhotoUri, View view) {
        shareIntruderPhoto(intruderPhotoUri);
    }

    /**
     * Sends the Uri as EXTRA_STREAM with a JPEG MIME type and lets the user pick the target app
     * from a chooser titled with the alert header string.
     */
    public final void shareIntruderPhoto(Uri intruderPhotoUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, intruderPhotoUri);
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.intruder_alert_header)));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getContentContainer()).setTitle(R.string.intruder_alert_header);

        // Defaults to 0 when the key is absent, and 0 is treated as no date: the view is set to
        // GONE and its text is cleared.
        long intruderDateTime = getExtras().getLong(KEY_INTRUDER_DATE, 0);
        TextView intruderDateView = (TextView) view.findViewById(R.id.intruder_info_date);

        intruderDateView.setVisibility((intruderDateTime == 0) ? View.GONE : View.VISIBLE);

        intruderDateView.setText((intruderDateTime == 0) ? null : DateTimeUtils.formatDateAndTime(intruderDateTime));

        ImageLoaderViewModel model = getViewModel(ImageLoaderViewModel.class);

        final Uri intruderPhotoUri = getExtras().getParcelable(KEY_INTRUDER_PHOTO_URI);
        // Without a photo there is nothing to display or share, so the method returns before the
        // loader and the share button are set up.
        if (intruderPhotoUri == null) {
            ActivityLogger.getInstance().forClass(getClass()).log("${402}");
            getHostActivity().getNavigationManager().navigateBack();
            return;
        }

        model.loadUri(intruderPhotoUri);
        // The observer is bound to the view lifecycle owner, and each bitmap it delivers replaces
        // the image in this fragment's view.
        model.getBitmap().observe(getViewLifecycleOwner(), photo -> setIntruderPhoto(view, photo));

        Button shareButton = ((ButtonBarHost) getView2()).getRightButton();

        shareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_button_share, null), null, null, null);
        shareButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.aura_checkbox_padding_horizontal_space));
        shareButton.setText(R.string.common_share);
        shareButton.setGravity(Gravity.CENTER);
        // The Uri captured here is the same one passed to the loader, so a click always shares the
        // photo being displayed.
        shareButton.setOnClickListener((clickedView) -> shareFromButton(intruderPhotoUri, clickedView));
        shareButton.setVisibility(View.VISIBLE);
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
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    /**
     * Returns the root view, which onViewCreated casts to ActionBarView to set the page title.
     */
    public ViewGroup getContentContainer() {
        return getRootView();
    }

    /**
     * Returns the view group that onViewCreated casts to ButtonBarHost to reach the right button
     * used for sharing.
     */
    public ViewGroup getView2() {
        return getViewGroup();
    }
}
