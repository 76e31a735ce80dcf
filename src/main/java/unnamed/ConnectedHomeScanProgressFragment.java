/*
 * Shows the live state of two scans that run one after the other: a regular network scan read from
 * DeviceViewModel (running while isActive) and a device scan read from ConnectedHomeViewModel
 * (running while isFeatureEnabled). onCreate gets both view models and registers LiveData
 * observers bound to this fragment; these drive updateProgress, updateSummary, onDeviceFound and
 * the two state callbacks, which end in refreshScanState. onViewCreated binds every view field,
 * seeds the display from the current status and then refreshes, so any update method depends on
 * the views already being bound. Vulnerable devices from summaries are kept by MAC address and
 * attached to device items as they are found.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.DeviceServices;
import com.quanorix.ems.connectedhome.core.common.entities.Finding;
import com.quanorix.ems.connectedhome.core.common.entities.ScanState;
import com.quanorix.ems.connectedhome.gui.components.DeviceItemAdapter;
import com.quanorix.ems.connectedhome.gui.components.DeviceListAdapter;
import com.quanorix.ems2.megafon.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@AnalyticsName("Connected Home - Progress")
public class ConnectedHomeScanProgressFragment
        extends BaseDialogFragment
        implements ContextViewFactory, ViewFactory4 {
    /**
     * Root view whose background resource is swapped to reflect severity and whether a scan is
     * running.
     */
    public View rootView;

    /**
     * Shows the scan phase string chosen in refreshScanState.
     */
    public TextView targetText;
    /**
     * Shows the current target name or title; set to GONE once neither scan is running.
     */
    public TextView targetDescriptionText;

    /**
     * Fed by the regular scan's status or the device scan's risk score, and forced to 100 when
     * both scans have stopped.
     */
    public ProgressBar progressBar;
    public TextView vulnerabilitiesLabel;
    public TextView vulnerabilitiesCount;
    public TextView durationText;
    public TextView foundDevicesCount;
    public TextView scannedDevicesCount;

    public DeviceListAdapter deviceListAdapter;

    /**
     * Regular network scan; isActive tells whether it is still running.
     */
    public DeviceViewModel scanViewModel;
    /**
     * Device scan; isFeatureEnabled is read here as "device scan running".
     */
    public ConnectedHomeViewModel deviceScanViewModel;

    /**
     * Set to true when either scan reports a cancel and never cleared in this class; it picks the
     * canceled label over the finished label.
     */
    public boolean scanCanceled;
    /**
     * Severity of the last summary; starting at ANY makes backgroundForSeverity use its default
     * branch until a summary arrives.
     */
    public Finding.Severity currentSeverity = Finding.Severity.ANY;

    /**
     * Vulnerability results keyed by MAC address; a later entry for the same MAC replaces the
     * earlier one.
     */
    public Map<String, VulnerabilityResultLog> devicesById = new HashMap<>();

    /**
     * Supplies the network id used when recording device pairs and when opening device details.
     */
    public DeviceProtectionViewModel networkInfoProvider;

    /**
     * Handles the left button: it cancels the regular scan if that is running; otherwise, if the
     * device scan is running, it calls setFeatureEnabled(true) and logs the cancel; otherwise it
     * closes the session scope, which matches the button reading Close in that state.
     */
    private void onCancelScanClicked(View view) {
        if (scanViewModel.isActive()) {
            scanViewModel.requestCancel(true);
            getViewModel(EventLogViewModel.class).logEvent("Network scan cancel");
        } else if (deviceScanViewModel.isFeatureEnabled()) {
            deviceScanViewModel.setFeatureEnabled(true);
            getViewModel(EventLogViewModel.class).logEvent("Network scan cancel");
        } else {
            getFragmentHost().getSessionScope().close();
        }
    }


    /**
     * Keeps only results whose severity value is above INFO, stores each by MAC and records the
     * network id and MAC pair in the scan view model.
     */
    public final void addVulnerableDevices(Collection<VulnerabilityResultLog> values) {
        for (VulnerabilityResultLog value : values) {
            if (value.getSeverity().getValue() > Finding.Severity.INFO.getValue()) {
                devicesById.put(value.getMacAddress(), value);
                scanViewModel.setPairValue(networkInfoProvider.getNetworkId(), value.getMacAddress());
            }
        }
    }

    /**
     * Applies a device-scan summary. The progress bar takes the risk score only while the device
     * scan runs, so it does not compete with the regular scan's progress.
     */
    public final void updateSummary(DeviceServices summary) {
        targetDescriptionText.setText(summary.getName());

        Finding.Severity highestSeverity = summary.getLevel();
        currentSeverity = highestSeverity;
        boolean isRegularScanRunning = scanViewModel.isActive();
        boolean devicesScanActive = deviceScanViewModel.isFeatureEnabled();
        rootView.setBackgroundResource(backgroundForSeverity(highestSeverity, isRegularScanRunning, devicesScanActive));
        if (deviceScanViewModel.isFeatureEnabled()) {
            progressBar.setProgress(summary.getRiskScore());
        }

        // The port count is used as the vulnerability count: above 0 it shows the found label and
        // the number, and at 0 the number is made INVISIBLE, which keeps its layout space.
        int vulnerabilities = summary.getPort();
        vulnerabilitiesLabel.setText((vulnerabilities > 0) ? R.string.vulnerabilities_found : R.string.vulnerabilities_not_found);
        vulnerabilitiesCount.setText(String.valueOf(vulnerabilities));
        vulnerabilitiesCount.setVisibility((vulnerabilities > 0) ? View.VISIBLE : View.INVISIBLE);

        // Duration is the regular scan's end time plus the summary timestamp, e.g. 60000 + 30000 =
        // 90000 passed to formatDuration.
        long duration = scanViewModel.getStatus().getEndTime() + summary.getTimestamp();
        durationText.setText(DateTimeUtils.formatDuration(duration));

        scannedDevicesCount.setText(String.valueOf(summary.getScanId()));

        // Only devices found after this call see the new entries, because onDeviceFound reads the
        // map when it creates each item.
        addVulnerableDevices(summary.getServices().values());
    }

    /**
     * Fed by the device-scan view model; it records a cancel the same way as
     * onDeviceScanStateChanged.
     */
    public final void onNetworkScanStateChanged(ScanState scanStateRouterScanResult) {
        if (ScanStates.isCanceled(scanStateRouterScanResult)) {
            scanCanceled = true;
        }
        refreshScanState();
    }

    /**
     * The lookup gives null when no vulnerable result is stored for this MAC.
     */
    public final void onDeviceFound(Device device) {
        deviceListAdapter.addItem(NetworkDeviceItems.createDeviceItem(device, devicesById.get(device.getMac())));
    }

    /**
     * Applies regular-scan progress; the bar moves only while that scan is active, and the found
     * count comes from getLevel.
     */
    public final void updateProgress(EventRecord3 progress) {
        targetDescriptionText.setText(progress.getTitle());
        if(scanViewModel.isActive()) {
            progressBar.setProgress(progress.getStatus());
        }
        durationText.setText(DateTimeUtils.formatDuration(progress.getEndTime()));
        foundDevicesCount.setText(String.valueOf(progress.getLevel()));
    }

    public final void onDeviceScanStateChanged(ScanState scanState) {
        if (ScanStates.isCanceled(scanState)) {
            scanCanceled = true;
        }
        refreshScanState();
    }

    /**
     * Recomputes everything that depends on which scan is running. The target text takes the first
     * match in this order: regular scan, device scan, canceled, finished.
     */
    public final void refreshScanState() {
        boolean regularScanRunning = scanViewModel.isActive();
        boolean ispScanRunning = deviceScanViewModel.isFeatureEnabled();
        rootView.setBackgroundResource(backgroundForSeverity(currentSeverity, regularScanRunning, ispScanRunning));
        ((ButtonPanel) getButtonPanelContainer()).setLeftButtonText(
                regularScanRunning || ispScanRunning
                        ? R.string.common_cancel
                        : R.string.common_close);
        targetText.setText(regularScanRunning
                ? R.string.scanner_state_scanning_network
                : ispScanRunning
                ? R.string.scanner_state_scanning_devices
                : scanCanceled
                ? R.string.scanner_state_canceled
                : R.string.scanner_state_finished);
        targetDescriptionText.setVisibility(regularScanRunning || ispScanRunning ? View.VISIBLE : View.GONE);

        if (!regularScanRunning && !ispScanRunning) {
            progressBar.setProgress(100);
        }
    }

    /**
     * A running regular scan always gets the default background; otherwise CRITICAL maps to risk
     * and WARNING to warning, and any other severity gives default while the device scan runs and
     * ok after it, e.g. INFO with both scans stopped gives ok.
     */
    @DrawableRes
    public final int backgroundForSeverity(
            Finding.Severity severity,
            boolean regularScanRunning,
            boolean ispScanRunning) {
        if (regularScanRunning) {
            return R.drawable.scan_progress_default_background;
        }

        switch (severity) {
            case CRITICAL:
                return R.drawable.scan_progress_risk_background;
            case WARNING:
                return R.drawable.scan_progress_warning_background;
            default:
                return ispScanRunning ? R.drawable.scan_progress_default_background : R.drawable.scan_progress_ok_background;
        }
    }

    @Override
    public void onViewCreated(
            View view,
            @Nullable Bundle savedInstanceState) {
        // The title and button listener are set first, and every view field is bound before the
        // seeding calls below, because those calls write to these views.
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getActionBarContainer()).setTitle(R.string.connected_home_feature);
        ((ButtonPanel) getButtonPanelContainer()).setLeftClickListener(v -> onCancelScanClicked(v));

        rootView = view;

        targetText = view.findViewById(R.id.scan_target);
        targetDescriptionText = view.findViewById(R.id.scan_target_description);

        progressBar = view.findViewById(R.id.scan_progress);
        vulnerabilitiesLabel = view.findViewById(R.id.scan_vulnerabilities_label);
        vulnerabilitiesCount = view.findViewById(R.id.scan_vulnerabilities);
        durationText = view.findViewById(R.id.scan_duration_value);
        foundDevicesCount = view.findViewById(R.id.scan_found_devices_count_value);
        scannedDevicesCount = view.findViewById(R.id.scan_scanned_devices_count_value);

        RecyclerView recyclerView = view.findViewById(R.id.scan_network_devices_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // Item selection opens the device detail page only for DeviceListItem entries, passing the
        // network id and the item title.
        deviceListAdapter = new DeviceItemAdapter(recyclerView, R.layout.network_device_content_list_item_summary) {
            @Override
            public void onItemSelected(
                    View view,
                    GroupedItem3 item) {
                if (item instanceof DeviceListItem) {
                    DeviceListItem deviceListItem = (DeviceListItem) item;
                    getFragmentHost().navigate(
                            DeviceDetailPage.createArguments(
                                    networkInfoProvider.getNetworkId(),
                                    deviceListItem.getTitle()));
                }
            }
        };

        // Seeds the display from the current state: a running regular scan shows only its
        // progress, while a running device scan shows the earlier scan's final progress and the
        // current summary.
        if (scanViewModel.isActive()) {
            updateProgress(scanViewModel.getStatus());
        } else if (deviceScanViewModel.isFeatureEnabled()) {
            updateProgress(scanViewModel.getStatus());
            updateSummary(deviceScanViewModel.getStatus());
        }

        // Runs after seeding so that the button text, target text and background match the state
        // that was just loaded.
        refreshScanState();
        ViewInitializer.initialize(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view models are obtained here, before onViewCreated reads them.
        super.onCreate(savedInstanceState);

        scanViewModel = getViewModel(DeviceViewModel.class);
        scanViewModel.getDeviceLiveData().observe(
                this,
                scanStateRouterScanResult -> onDeviceScanStateChanged(scanStateRouterScanResult));
        scanViewModel.getStatusLiveData().observe(this, progress -> updateProgress(progress));
        scanViewModel.getEntityLiveData().observe(this, device -> onDeviceFound(device));

        deviceScanViewModel = getViewModel(ConnectedHomeViewModel.class);
        deviceScanViewModel.getDevices().observe(
                this,
                scanStateRouterScanResult -> onNetworkScanStateChanged(scanStateRouterScanResult));

        deviceScanViewModel.getSelectedDeviceData().observe(
                this,
                summary -> updateSummary(summary));

        networkInfoProvider = getViewModel(DeviceProtectionViewModel.class);
    }

    /**
     * The scan view model's flag is cleared on stop and set again on resume, so it is true only
     * while the fragment is between these callbacks.
     */
    @Override
    public void onStop() {
        super.onStop();
        scanViewModel.setFlag(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        scanViewModel.setFlag(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.connected_home_scan_progress_page;
    }

    /**
     * The view and panel factories only delegate to helpers, passing this fragment.
     */
    @Override
    public ViewGroup createView(Context context) {
        return ViewFactories2.createViewGroup(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return ViewFactories2.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return DialogViewFactory.createViewGroup(this, context);
    }

    @Override
    public ButtonPanel createPanel(Context context) {
        return DialogViewFactory.createDialogView(this, context);
    }

    /**
     * The returned containers are cast to ActionBarView and ButtonPanel elsewhere in this class,
     * so they must be of those types.
     */
    @Override
    public ViewGroup getActionBarContainer() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup getButtonPanelContainer() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
