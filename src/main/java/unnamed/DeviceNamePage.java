/*
 * Shows a wizard page with one text field for a device name, and when the right bottom-bar button
 * is pressed it hands the typed text to DeviceAdminHelper2.sendResult with result code 10. The
 * typed text survives recreation because it is written to the saved-state bundle under
 * "devicename" and put back once the view state is restored. The field is bound in onViewCreated,
 * which the fragment lifecycle runs before onViewStateRestored, so the restore step can write into
 * it. The other overrides pass this page unchanged to DeviceAdminHelper2, FragmentViewFactory or
 * ViewFactory2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("MyEset - enter device name")
public class DeviceNamePage extends BaseDialogFragment implements ViewFactory3, AntitheftPage, PermissionPage
{
    /**
     * Bound in onViewCreated and null until then, yet the Next handler, the save step and the
     * restore step all read it.
     */
    public AuraEditText deviceNameInput;

    private void onNextClicked(View view)
    {
        // Sends the text as it stands, so an empty field sends an empty string; 10 is the result
        // code the receiver gets.
        sendResult(10, deviceNameInput.getText().toString());
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putString("devicename", deviceNameInput.getText().toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceNameInput = view.findViewById(R.id.device_name);

        ((ActionBarView) getTopBarView()).setTitle(R.string.myeset_actionbar_title);

        ((ButtonBarHost) getBottomBarView()).setRightButtonText(R.string.common_next);
        ((ButtonBarHost) getBottomBarView()).setRightClickListener((View clicked) -> onNextClicked(clicked));

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState){
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String name = savedInstanceState.getString("devicename");
            // A bundle without the "devicename" key leaves the field as the layout set it instead
            // of clearing it.
            if (name != null) {
                deviceNameInput.setText(name);
            }
        }
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_enter_device_name_page;
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int resultCode, Object data) {
        DeviceAdminHelper2.sendResult(this, resultCode, data);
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

    /**
     * onViewCreated casts this value to ActionBarView, so getRootView must return one or the cast
     * throws.
     */
    public ViewGroup getTopBarView() {
        return getRootView();
    }

    /**
     * onViewCreated casts this value to ButtonBarHost twice, so getViewGroup must return one or
     * the cast throws.
     */
    public ViewGroup getBottomBarView() {
        return getViewGroup();
    }

    @Override
    public void restoreState(Bundle arguments) {
        // Passes the arguments bundle straight to DeviceAdminHelper2.saveState, and nothing in
        // this class reads it afterwards.
        DeviceAdminHelper2.saveState(this, arguments);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }
}
