/*
 * A detail page for one connected-home device, identified by a network id and a device id kept in
 * the fragment arguments. onCreate looks up four view models, observes loading state, the device
 * entity and the vulnerability status, and then asks the device view model for this network and
 * device pair. Arriving entities are kept only if their MAC equals the stored device id, and each
 * accepted device or connection change redraws the page through updateViews. Vulnerabilities fill
 * a card list whose clicks mark an entry as ignored and store the status again, and the edit
 * dialog's result writes category and name back into the device and its view model.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.connectedhome.core.common.entities.Category;
import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Connected Home - Device Detail")
public class DeviceDetailFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage {
    /**
     * Stays null until an entity whose MAC matches the device id arrives, so every reader checks
     * it first.
     */
    public Device device;

    public DeviceViewModel deviceViewModel;
    public VulnerabilityResultLog vulnerability;
    public ConnectedHomeViewModel vulnerabilityViewModel;
    public ScanCardAdapter vulnerabilityAdapter;
    public DeviceProtectionViewModel networkViewModel;

    /**
     * Arguments are written before the fragment is returned, so getNetworkId and getDeviceId work
     * from onCreate on.
     */
    public static DeviceDetailFragment newInstance(int networkId, String deviceId) {
        DeviceDetailFragment deviceDetailFragment = new DeviceDetailFragment();
        deviceDetailFragment.storeArguments(networkId, deviceId);
        return deviceDetailFragment;
    }

    private void onOpenWebInterfaceClick(View view) {
        // This listener is attached only when the device URL is not blank and the network ids
        // match.
        IntentLauncher.openUrl(device.getUrl());
    }

    private void onEditClick(View view) {
        if (null != device) {
            // Request code 1 is the value onResultReceived checks to recognise this dialog's
            // result.
            EditNetworkDeviceDialog.newInstance(device).attachChildFragment(this, 1);
        }
    }

    /**
     * Does nothing until both the view and a matching device exist. The item built from the device
     * supplies every text and icon, and blank manufacturer or model texts hide their views. The
     * right button shows the web-interface action only when the view model's network equals this
     * page's network and the URL is not blank; on another network it is hidden, and with a blank
     * URL it is left unchanged.
     */
    public final void updateViews() {
        View view = getView();
        if (null == view || null == device) {
            return;
        }

        DeviceListItem item = NetworkDeviceItems.createDeviceItem(device, null);

        ((ImageView) view.findViewById(R.id.connected_home_detail_category_icon)).setImageResource(item.getIconRes());
        TextView manufacturerView = (TextView) view.findViewById(R.id.connected_home_detail_manufacturer);
        manufacturerView.setText(item.getExtraText());
        ViewUtils.setVisible(manufacturerView, !StringUtils.isBlank(item.getExtraText()));
        TextView modelView = (TextView) view.findViewById(R.id.connected_home_detail_model);
        modelView.setText(item.getHintText());
        ViewUtils.setVisible(modelView, !StringUtils.isBlank(item.getHintText()));
        ((TextView) view.findViewById(R.id.connected_home_detail_category_name)).setText(item.getTitleRes());
        TextView deviceNameView = (TextView) view.findViewById(R.id.connected_home_detail_device_name);
        deviceNameView.setText(item.getButtonText());

        // The star is shown only for devices whose category equals Device.TrustStatus.NEW. Its size is
        // 85% of the name's line height; for example, a 40 px line gives a 34 px icon.
        Drawable newIconDrawable = Device.TrustStatus.NEW == item.getCategory() ? ResourceUtils.getDrawable(R.drawable.ic_star) : null;
        if (null != newIconDrawable) {
            int newIconSize = (int) (deviceNameView.getLineHeight() * 0.85f);
            newIconDrawable.setBounds(0, 0, newIconSize, newIconSize);
        }

        deviceNameView.setCompoundDrawables(newIconDrawable, null, null, null);
        deviceNameView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(R.dimen.divider_width_bold));

        ((TextView) view.findViewById(R.id.connected_home_detail_last_seen)).setText(ResourceUtils.formatString(R.string.network_device_last_seen, item.getPrimaryText()));
        ((TextView) view.findViewById(R.id.connected_home_detail_ip_address)).setText(ResourceUtils.formatString(R.string.network_device_ip_address, item.getSecondaryText()));
        ((TextView) view.findViewById(R.id.connected_home_detail_mac_address)).setText(ResourceUtils.formatString(R.string.network_device_mac_address, item.getTertiaryText()));
        ((TextView) view.findViewById(R.id.connected_home_detail_platform)).setText(ResourceUtils.formatString(R.string.network_device_platform, ResourceUtils.getText(item.getSubtitleRes())));

        // For example, network ids 3 and 3 with a non-blank URL show the button, while 3 and 5
        // hide it.
        if (networkViewModel.getNetworkId() == getNetworkId()) {
            if (!StringUtils.isBlank(device.getUrl())) {
                ((ButtonBarHost) getRootViewGroup()).setRightButtonText(R.string.action_open_web_interface);
                ((ButtonBarHost) getRootViewGroup()).setRightClickListener(this::onOpenWebInterfaceClick);
            }
        } else {
            ((ButtonBarHost) getRootViewGroup()).setRightButtonVisible(false);
        }
    }

    public final String getDeviceId() {
        // The device id is compared with MAC addresses in both load callbacks. Bundle.getString
        // returns null when the key is missing.
        return getExtras().getString("device_id");
    }

    public final int getNetworkId() {
        // Bundle.getInt returns 0 when the key is missing.
        return getExtras().getInt("network_id");
    }

    /**
     * The loading flag is ignored; any change only redraws the current device.
     */
    public final void onConnectionChanged(boolean loading) {
        updateViews();
    }

    public final void onDeviceLoaded(Device device) {
        String deviceId = getDeviceId();

        // Updates for other devices or null entities are dropped, so the page never shows a
        // different device.
        if (null == device || !device.getMac().equals(deviceId)) {
            return;
        }

        this.device = device;
        updateViews();
    }

    public final void onVulnerabilityLoaded(VulnerabilityResultLog vulnerability) {
        // Results for another MAC are ignored. The field is assigned before the adapter gets
        // items, so a card click always finds it set.
        if (null == vulnerability || !vulnerability.getMacAddress().equals(getDeviceId())) {
            return;
        }

        this.vulnerability = vulnerability;
        vulnerabilityAdapter.setItems(AlertCardMapper.toAlertCards(vulnerability.getVulnerabilities()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getContentContainer()).setTitle(R.string.network_device);
        ((ActionBarView) getContentContainer()).setHelpPage(ConnectedHomeHelpPages.HELP_PAGE);
        ((ActionBarView) getContentContainer()).addActionIcon(R.id.action_bar_icon_button_edit, R.drawable.header_edit, this::onEditClick);

        // Each click adds the tile's position to the ignored vulnerabilities and stores the
        // changed log. A long click does nothing.
        vulnerabilityAdapter = new ScanCardAdapter(R.layout.vulnerability);
        vulnerabilityAdapter.setListener(new ScanCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ScanCardTileConfig tile) {
                vulnerability.addIgnoredVulnerability(tile.getPosition());
                vulnerabilityViewModel.storeStatus(vulnerability);
            }

            @Override
            public void onItemLongClick(View view, int position, ScanCardTileConfig tile) {
                // ignore
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.connected_home_detail_vulnerabilities_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling and the item animator keeps the list scrolling with its
        // parent, and replaced items appear without animation.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(vulnerabilityAdapter);

        LocaleUtils.applyLegacyRtl(view);
    }

    public final void storeArguments(int networkId, String deviceId) {
        Bundle arguments = getExtras();
        arguments.putInt("network_id", networkId);
        arguments.putString("device_id", deviceId);
        setArguments(arguments);
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, @Nullable Bundle data) {
        // A resultCode of -1 is Activity.RESULT_OK. Results from other requests, cancels or
        // missing data change nothing.
        if (1 == requestCode && -1 == resultCode && null != data) {
            int categoryId = data.getInt("network_device_category");
            String deviceName = data.getString("network_device_name");

            if (null != device) {
                // The page is redrawn before the edited device is handed back to the device view
                // model.
                device.setCategory(Category.getById(categoryId));
                device.setName(deviceName);
                updateViews();
                deviceViewModel.setEntity(device);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel(DeviceProtectionViewModel.class).getLoadingState().observe(this, this::onConnectionChanged);
        networkViewModel = getViewModel(DeviceProtectionViewModel.class);
        deviceViewModel = getViewModel(DeviceViewModel.class);
        deviceViewModel.getEntityLiveData().observe(this, this::onDeviceLoaded);
        vulnerabilityViewModel = getViewModel(ConnectedHomeViewModel.class);
        vulnerabilityViewModel.getStatus().observe(this, this::onVulnerabilityLoaded);
        // Sent after all three observers are attached, which starts loading this network and
        // device pair.
        deviceViewModel.setPairValue(getNetworkId(), getDeviceId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.connected_home_detail_page;
    }

    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getRootViewGroup() {
        return ViewGroupUtils.getViewGroup(this);
    }

    /**
     * The four view factories pass this fragment to helper classes, which build the root, action
     * bar, container and button bar views.
     */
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
