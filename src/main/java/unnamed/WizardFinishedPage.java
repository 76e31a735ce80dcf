/*
 * Final page of a wizard flow, showing a status picture and offering only a Finish button on the
 * right of the host's button bar. onCreate subscribes to the status from StatusViewModel so that
 * each status event redraws the picture. onViewCreated looks up the image view and configures the
 * bar. The navigation and result methods delegate to DeviceAdminHelper2, and the content and bar
 * views are built by ToolbarContractDefaults.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

public class WizardFinishedPage extends BaseDialogFragment implements ScreenContract, AntitheftPage, ToolbarContract {
    public ImageView statusImage;

    private void onFinishClicked(View v) {
        // Finishing goes through selectPage, which hands -1 to DeviceAdminHelper2.finishWithResult
        // as the result.
        selectPage(-1);
    }

    public final void updateStatusImage()
    {
        // The bitmap is replaced only when the icon reports it is available; otherwise the image
        // keeps whatever it showed before.
        if (PaymentProtectionHelper.getStatusSource().statusIcon.isAvailable()) {
            statusImage.setImageBitmap(PaymentProtectionHelper.getStatusSource().statusIcon.getBitmap());
        }
    }

    private void onStatusEvent(StatusListener2 sc) {
        updateStatusImage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // statusImage has to be assigned here, before the updateStatusImage call below
        // dereferences it.
        statusImage = view.findViewById(R.id.status_image);
        ((ButtonBarHost)getRootView2()).setRightClickListener(v -> this.onFinishClicked(v));
        ((ButtonBarHost)getRootView2()).setRightButtonText(R.string.common_finish);
        ((ButtonBarHost)getRootView2()).setRightButtonVisible(true);
        ((ButtonBarHost)getRootView2()).setLeftButtonVisible(false);
        // Shows the current status straight away instead of waiting for the next status event.
        updateStatusImage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is passed as the observer's owner, and each delivered status calls
        // updateStatusImage.
        getViewModel(StatusViewModel.class).getStatus().observe(this, sc -> this.onStatusEvent(sc));
    }

    @Override
    public boolean canNavigateBack()
    {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void selectPage(int i)
    {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.wizard_finished_page;
    }

    @Override
    public void navigateBack()
    {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int i, Object o)
    {
        DeviceAdminHelper2.sendResult(this, i, o);
    }

    @Override
    public ViewGroup createContentView(Context context)
    {
        return ToolbarContractDefaults.createContentView(this, context);
    }

    @Override
    public ButtonBarHost createNavigationBar(Context context)
    {
        return ToolbarContractDefaults.createNavigationBar(this, context);
    }

    @Override
    public boolean hasNavigationBar()
    {
        return true;
    }

    public ViewGroup getRootView2()
    {
        return getViewGroup();
    }

    @Override
    public void restoreState(Bundle bundle)
    {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean isActive()
    {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public Fragment getFragment()
    {
        return getParentFragment();
    }
}
