/*
 * Shows a sign-in QR code built from the view model's share URI and checks the matching task's
 * status on the server to finish or fail the sign-in. onCreate gets the view model and reloads the
 * status whenever its subject stream emits, and onViewCreated binds the views, a refresh link and
 * a layout listener that redraws the code whenever the image view's size changes. Each status
 * fetch shows the progress bar, and its result hides the bar again before any outcome is handled.
 * Page, action bar and footer callbacks are passed on to helper classes with this fragment as
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("MyEset - QR Code Sign In")
public class QrCodeSignInFragment extends BaseDialogFragment
        implements GuidedActionsSelectionPage, ActionBarHost, FooterHost
{
    public ShareLinkActivity viewModel;
    public ProgressBar progressBar;

    /**
     * The emitted holder is ignored, and each emission starts a new status fetch.
     */
    private void onViewModelEvent(SharedInstanceHolder weakRef) {
        loadQrCode();
    }

    /**
     * Set only through setLoading, and lets onRefreshSignal skip a second fetch while one is still
     * running.
     */
    public boolean isLoading;

    /**
     * Called by the link helper with the tapped link's target, and acts only on the "REFRESH"
     * target.
     */
    private void onRefreshSignal(String uri) {
        if (uri.equals("REFRESH") && !isLoading) {
            loadQrCode();
        }
    }

    /**
     * The lambda passes right and bottom edges in the width and height slots, so width - left is
     * the real width. The code is redrawn only when the width or height changes, as a smaller
     * square, e.g. 400 by 300 gives 300.
     */
    private void onQrLayoutChanged(ImageView imageView, View v,
                                   int left, int top, int width, int height,
                                   int oldLeft, int oldTop, int oldWidth, int oldHeight
    ) {
        if (oldWidth - oldLeft != width - left || oldHeight - oldTop != height - top) {
            renderQrCode(imageView, viewModel.buildShareUri(), Math.min(width - left, height - top));
        }
    }

    private void onQrStatusResult(EcpTaskStatusData status) {
        // Cleared for every status, so a status other than finished or error just stops the
        // spinner and sends no result.
        setLoading(false);
        // A finished status with a blank token falls through both branches and sends no result.
        if (status.getStatus() == EcpTaskStatusData.Status.STATUS_FINISHED && !StringUtils.isBlank(status.getMecToken())) {
            String mecToken = status.getMecToken();
            viewModel.storeSetting(mecToken);
            sendResult(Activity.RESULT_OK, mecToken);
            new AnalyticsBuilder()
                    .loginSucceeded(LoginIdentityType.QR_CODE, LoginOutcome.LoginStep.GET_TASK_STATUS)
                    .report(new LoginOutcome());

            ComponentBuilders.newServiceBuilder(SsoMonitorComponent.class)
                    .addField("sso_param_key_type", SsoMonitorComponent.LoginMethod.QR_CODE)
                    .log("MTS");
        } else if (status.getStatus() == EcpTaskStatusData.Status.STATUS_ECP_ERROR) {
            // A missing or non-numeric code, e.g. "abc", becomes 0 and is sent as the error data.
            long errorCode = StringUtils.parseLongOrDefault(status.getErrorCode(), 0L);
            sendResult(-100, errorCode);
            new AnalyticsBuilder()
                    .loginFailed(LoginIdentityType.QR_CODE, LoginOutcome.LoginStep.GET_TASK_STATUS, errorCode)
                    .report(new LoginOutcome());

            ComponentBuilders.newServiceBuilder(SsoMonitorComponent.class)
                    .addField("sso_param_key_type", SsoMonitorComponent.LoginMethod.QR_CODE)
                    .log("MTEC");
        }
    }

    public final void loadQrCode() {
        setLoading(true);
        // The subscription follows the view lifecycle, so a result that arrives after the view is
        // destroyed is not delivered.
        getComponent(TaskStatusFetcher.class)
                .fetchTaskStatus(viewModel.getShareInfo().getId())
                .subscribe(getViewLifecycleOwner(), this::onQrStatusResult);
    }

    /**
     * progressBar is assigned in onViewCreated, so this needs the view to exist.
     */
    public final void setLoading(boolean enable) {
        isLoading = enable;
        progressBar.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public final void renderQrCode(ImageView imageView, Uri data, int size) {
        // A size of zero or less draws nothing and leaves the current image in place.
        if (size > 0) {
            try {
                // The matrix can be larger than the size asked for, so the bitmap takes its
                // dimensions from the matrix.
                BitMatrix result = new QrCodeWriter().encode(data.toString(), BarcodeFormat.QR_CODE, size, size);
                int w = result.getWidth();
                int h = result.getHeight();
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; y++) {
                    // Pixels are stored row by row, so with w = 3 the cell at x = 1, y = 2 lands
                    // at index 7.
                    int offset = y * w;
                    for (int x = 0; x < w; x++) {
                        // Unset cells are transparent, so the view's background shows between the
                        // black modules.
                        pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                imageView.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // On an encoding error the image view keeps whatever it showed before.
                ActivityLogger.getInstance().withThrowable(e).log("${673}");
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);

        ((ActionBarView) getContainerView()).showLogoHideTitle();
        ((TextView) view.findViewById(R.id.description_text)).setText(
                ResourceUtils.getText(R.string.myeset_scan_qr_code_desc));

        LinkSpanHelper linkHelper = new LinkSpanHelper();
        // Every link found in the refresh text is routed to onRefreshSignal.
        linkHelper.setDefaults(this::onRefreshSignal);

        SpannableString refreshText = new SpannableString(ResourceUtils.getString(R.string.myeset_scan_qr_code_refresh));
        refreshText = linkHelper.collectLinks(refreshText);

        TextView refreshButton = view.findViewById(R.id.refresh);
        refreshButton.setText(refreshText);
        refreshButton.setMovementMethod(LinkMovementMethod.getInstance());

        ImageView qrCodeView = view.findViewById(R.id.qr_code_view);
        // Before the first layout the view usually measures 0, so this call draws nothing and the
        // layout listener draws the code once the view is sized.
        int qrSize = Math.min(qrCodeView.getWidth(), qrCodeView.getHeight());
        renderQrCode(qrCodeView, viewModel.buildShareUri(), qrSize);
        qrCodeView.addOnLayoutChangeListener((v, left, top, right, bot,
                                              oldLeft, oldTop, oldRight, oldBot) -> onQrLayoutChanged(qrCodeView, v,
                left, top, right, bot,
                oldLeft, oldTop, oldRight, oldBot
        ));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getComponent(ShareLinkActivity.class);
        // Observed with the fragment as owner, not the view lifecycle, so events can come in while
        // no view exists.
        viewModel.getSubjectStream().observe(this, this::onViewModelEvent);
    }

    /**
     * This and the remaining overrides only forward the call to a helper, passing this fragment.
     */
    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.myeset_scan_qr;
    }

    @Override
    public void selectPage(int userId) {
        DeviceAdminHelper2.finishWithResult(this, userId);
    }

    @Override
    public void cancel() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int resultCode, Object data) {
        DeviceAdminHelper2.sendResult(this, resultCode, data);
    }

    @Override
    public void restoreState(Bundle outState) {
        // The bundle is passed to the helper's saveState, so the helper writes into it.
        DeviceAdminHelper2.saveState(this, outState);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public ViewGroup createActionBarContainer(Context context) {
        return ActionBarHostSupport.createActionBarContainer(this, context);
    }

    @Override
    public ActionBarView createActionBar(Context context) {
        return ActionBarHostSupport.createActionBar(this, context);
    }

    @Override
    public ViewGroup createFooterContainer(Context context) {
        return FooterHostSupport.createFooterContainer(this, context);
    }

    @Override
    public FooterView createFooter(Context context) {
        return FooterHostSupport.createFooter(this, context);
    }

    @Override
    public ViewGroup getContainerView() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public ViewGroup getFooterContainerView() {
        return FooterViewGroupUtils.getViewGroup(this);
    }
}
