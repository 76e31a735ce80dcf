/*
 * Shows the account-connection page: in onCreate it takes the view model and subscribes to its
 * association flag and two text values, and once the view exists it wires the two buttons and
 * fills the license section. Each text value is stored in a field, and both fields are merged into
 * one connected line whenever either changes. When the association flag turns false while the page
 * is shown, the page pops the back stack, and the check runs again each time the page is shown.
 * The remaining interface methods pass this fragment to helper classes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.Calendar;

@AnalyticsName("MyEset info")
public class AccountInfoFragment extends BaseDialogFragment
implements AntitheftPage, ViewFactory3, PermissionPage
{
    /**
     * Set in onCreate, and every other method reads it, so none of them may run before onCreate.
     */
    public MyEsetViewModel viewModel;
    /**
     * True only between onPageShown and onPageHidden, so a lost connection pops the back stack
     * only while the page is visible.
     */
    public boolean resumed;
    /**
     * Both fields start empty, so the connected line never formats null before the first observed
     * values arrive.
     */
    public String email = "";
    public String deviceName = "";

    /**
     * Each setter redraws the whole line, so the line always shows the latest pair of values.
     */
    private void setEmail(String email)
    {
        this.email = email;
        updateConnectedDescription();
    }

    private void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        updateConnectedDescription();
    }


    private void onDisconnectClicked(View v) {
        getNavigationView().showFragment(new DisconnectFragment());

    }

    /**
     * The action depends on whether the companion app is installed: if it is, openManageInMyEset
     * runs; otherwise disconnectDevice runs.
     */
    private void onManageClicked(View v) {

        if (viewModel.isMyEsetInstalled()) {
            openManageInMyEset();
        } else {
            disconnectDevice();
        }

    }
    /**
     * Needs the view to exist, so it is called from onViewCreated.
     */
    public final void showActivatedLicense() {
        LinearLayout expirationDateLayout = requireView().findViewById(R.id.expiration_date_layout);
        // Nastavenie textu pre myeset-activate-msg
        TextView myEsetActivatedMsg = requireView().findViewById(R.id.my_eset_activated_description);
        myEsetActivatedMsg.setText(ResourceUtils.getText(R.string.myeset_device_license_activated_info));

        LicenseInfo primaryLicenseInfo = viewModel.getPrimaryInfo();

        TextView licenseName = requireView().findViewById(R.id.license_name);
        licenseName.setText(primaryLicenseInfo.getName());

        // ak je primary license info platná, zobrazíme dátum expiracie
        if ((viewModel.isConnected() && !primaryLicenseInfo.isUnlimited()))
        {
            // The date row appears only for a connected, limited license. For an unlimited or
            // disconnected license, the row is set to GONE and takes no space.
            expirationDateLayout.setVisibility(View.VISIBLE);
            showExpirationDate(primaryLicenseInfo.getExpirationDate());
        }
        else
        {
            expirationDateLayout.setVisibility(View.GONE);
        }
    }


    public final void disconnectDevice()
    {
        viewModel.launchMyEset();
    }

    /**
     * Only a change to false while the page is shown has an effect. A true value, or a change
     * while the page is hidden, does nothing until onPageShown repeats the check.
     */
    public final void onConnectionStateChanged(boolean isConnected)
    {
        if (!isConnected && resumed)
        {
            getNavigationView().getNavigator().popBackStack();
        }
    }

    public final void openManageInMyEset()
    {
        viewModel.uninstallMyEset();

    }

    public final void showExpirationDate(long expirationDate)
    {

        // Calendar uses the default time zone, so the shown day follows the device's zone. MONTH
        // is zero-based, so a March date gives 2.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(expirationDate);

        String monthName = DateTimeUtils.getStatusText(calendar.get(Calendar.MONTH));
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Nastavenie upraveného textu do TextView
        TextView expirationDateTextView = requireView().findViewById(R.id.expiration_date);
        expirationDateTextView.setText(ResourceUtils.format(R.string.myeset_license_expiration_date_format, day, monthName, year));
    }



    /**
     * Reached from the observers. LiveData delivers to a fragment owner only once it is started,
     * which is after onViewCreated, so requireView finds the view.
     */
    public final void updateConnectedDescription()
    {
        TextView connectedTo = requireView().findViewById(R.id.my_eset_connected_description);
        connectedTo.setText(ResourceUtils.format(R.string.myeset_device_connected_with_email, email, deviceName));
    }


    // LIFECYCLE



    @Override
    public void onViewCreated(View v, @Nullable Bundle bundle)
    {
        super.onViewCreated(v, bundle);
        ActionBarView act = (ActionBarView) getActionBarView();
        act.setTitle(R.string.myeset_actionbar_title);


        // Nastavenie listener pre tlačidlá
        Button myEsetButtonDisconnect = v.findViewById(R.id.my_eset_button_disconnect);
        myEsetButtonDisconnect.setOnClickListener(this::onDisconnectClicked);

        Button myEsetManageoutMyEset = v.findViewById(R.id.my_eset_button_manage_in_myeset);
        myEsetManageoutMyEset.setOnClickListener(this::onManageClicked);

        showActivatedLicense();
    }



    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        viewModel = getViewModel(MyEsetViewModel.class);
        // Observing with the fragment as owner ties these subscriptions to its lifecycle, so they
        // stop when it is destroyed.
        viewModel.isAssociated().observe(this, this::onConnectionStateChanged);
        // The getEmail value fills deviceName and the getStatus value fills email. The connected
        // line formats email first, then deviceName.
        viewModel.getEmail().observe(this, this::setDeviceName);
        viewModel.getStatus().observe(this, this::setEmail);


    }

    @Override
    public void onPageHidden() {
        // Cleared first, so the page counts as hidden before the parent's hide work runs.
        resumed = false;
        super.onPageHidden();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // Set after super, then the current flag is checked again. Boolean.TRUE.equals turns a
        // null value into false, so a page shown before any association value exists is popped at
        // once.
        resumed = true;
        onConnectionStateChanged(Boolean.TRUE.equals(viewModel.isAssociated().getValue()));
    }


    /**
     * These overrides pass this fragment to helper classes and return the helpers' results
     * unchanged.
     */
    @Override
    public boolean handleBackPressed() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void onResult(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_account_info_page;
    }

    @Override
    public void onPageClosed() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onPageResult(int id, Object promptMessage) {
        DeviceAdminHelper2.sendResult(this, id, promptMessage);
    }

    @Override
    public ViewGroup createView(Context ctx) {
        return FragmentViewFactory.createView(this, ctx);
    }

    @Override
    public ActionBarView createPresenter(Context ctx) {
        return FragmentViewFactory.createPresenter(this, ctx);
    }

    @Override
    public ViewGroup createView2(Context ctx) {
        return ViewFactory2.createContainer(this, ctx);
    }

    @Override
    public ButtonBarHost createHolder(Context ctx) {
        return ViewFactory2.createView(this, ctx);
    }

    /**
     * onViewCreated casts this result to ActionBarView, so the group returned here must be one.
     */
    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBarView() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void restoreState(Bundle savedState) {
        DeviceAdminHelper2.saveState(this, savedState);
    }

    @Override
    public boolean handleUpPressed() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

}
