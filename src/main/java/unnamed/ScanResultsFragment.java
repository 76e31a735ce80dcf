/*
 * Shows the outcome of a finished antivirus scan: a statistics panel, a list of remaining
 * detections, a Close button and, when the list is non-empty, a remove button. onCreate gets
 * ScanStateController2 and observes its ScanJob LiveData, while onViewCreated builds the views and
 * pulls the current state once through refreshScanState. Later updates arrive in
 * onScanResultsChanged, which refreshes the list, statistics, background and buttons, or calls
 * requestReset once nothing is pending. The adapter, statistics and appBarController fields are
 * set in onViewCreated and then read by the observer and the button handlers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.antivirus.newgui.progress.ScanStatisticsComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

@FirstDive("Scan finished")
@AnalyticsName(value = "Scan finished")
public class ScanResultsFragment extends ManageExternalStorageFragment
        implements ContextViewFactory, ViewFactory4 {
    public ThreatListItem adapter;
    public ScanStatisticsComponent statistics;

    /**
     * Assigned in onCreate, so it is available before onViewCreated and every handler below uses
     * it.
     */
    public ScanStateController2 viewModel2;
    public AppBarScrollController appBarController;

    private void onItemClick(int id, ListEntry item) {
        openDetail(item);
    }

    private void onCloseClicked(View v) {
        viewModel2.requestReset();
    }

    private void onRemoveClicked(View v) {
        removeDetections();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getView()).setTitle(ResourceUtils.getString(R.string.menu_antivirus));

        statistics = view.findViewById(R.id.statistics);
        statistics.attach(this);

        // The adapter must exist before refreshScanState runs further down, because that method
        // fills it and then reads its items to decide on the remove button.
        adapter = new ThreatListItem();
        adapter.setClickListener(
                (pos, item) -> {
                    onItemClick(pos, item);
                });

        RecyclerView recyclerView = view.findViewById(R.id.antivirus_scan_page_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A null animator turns off RecyclerView's default add, remove and change animations, so
        // replaced items appear without transitions.
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);

        AppBarLayout appBar = getContentView().findViewById(R.id.main_appbar_layout);
        appBarController = new AppBarScrollController(appBar, recyclerView);
        // Called again whenever new results arrive, so the app bar's scroll behaviour follows the
        // current list contents.
        appBarController.scheduleScrollFlagsUpdate();

        setupCloseButton();
        refreshScanState();

        LocaleUtils.applyLegacyRtl(view);
    }

    public final void refreshScanState() {
        updateBackground();

        // The state is refreshed before it is read, so the next line sees the controller's current
        // ScanJob rather than an older one.
        viewModel2.refreshState();
        ScanJob scanJob = viewModel2.getCurrentState();

        updateStatistics(scanJob);

        // With no ScanJob, the list keeps whatever items it already has.
        if (scanJob != null) {
            List<ListEntry> items = scanJob.getPendingItems();
            adapter.setItems(items);
        }

        updateRemoveButtonVisibility();
    }

    public final void updateStatistics(ScanJob scanJob) {
        // This screen always shows a completed scan, so the scan target is hidden and progress is
        // fixed at 100 whatever the job holds.
        statistics.setScanTargetVisibility(false);
        statistics.setProgress(100);

        if (scanJob != null) {
            statistics.updateThreats(scanJob.getScannable());
            statistics.setScanLevel(scanJob.getPriority());
            statistics.setScannedFilesCount(scanJob.getScanNumber());
            statistics.setDuration(scanJob.getTimestamp());

            if (scanJob.isCompleted()) {
                statistics.setScanDetailText(R.string.antivirus_scan_canceled);
            } else {
                statistics.setScanDetailText(R.string.antivirus_scan_finished);
            }
        }
    }

    public final void openDetail(ListEntry item) {
        ThreatDetailFragment threatDetailFragment = new ThreatDetailFragment();
        threatDetailFragment.setThreatArguments(item);

        NavigationController man = getNavigationController();
        man.push(threatDetailFragment);
    }

    /**
     * When there is no current ScanJob, nothing is passed to getViewModel().
     */
    public final void removeDetections() {
        ScanJob state = viewModel2.getCurrentState();

        if (state != null) {
            List<ListEntry> pending = state.getPendingItems();
            getViewModel().performAction(pending, 1);
        }
    }

    public final void setupCloseButton() {
        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_close);
        ((ButtonBarHost) getView2()).setLeftClickListener(view -> onCloseClicked(view));
        ((ButtonBarHost) getView2()).setLeftButtonVisible(true);
    }

    public final void setupRemoveButton() {
        List<ListEntry> items = adapter.getItems();

        // The label depends on whether ThreatHelper.containsThreat finds a match among the listed
        // items.
        int descId;
        if (ThreatHelper.containsThreat(items)) {
            descId = R.string.antivirus_remove_detections;
        } else {
            descId = R.string.antivirus_remove_threats;
        }

        ((ButtonBarHost) getView2()).setRightButtonText(descId);
        ((ButtonBarHost) getView2()).setRightClickListener(view -> onRemoveClicked(view));
        ((ButtonBarHost) getView2()).setRightButtonVisible(true);
    }

    /**
     * An empty list leaves the remove button as it was, because only a non-empty list reaches
     * setupRemoveButton.
     */
    public final void updateRemoveButtonVisibility() {
        List<ListEntry> items = adapter.getItems();
        if (items.size() > 0) {
            setupRemoveButton();
        }
    }

    public final void updateBackground() {
        View root = getContentView();
        // Skipped while there is no content view. The drawable is chosen from the controller's
        // scan status, with the ok background passed as the second argument.
        if (root != null) {
            int bckResId =
                    ScanUiResources.getScanProgressBackground(
                            viewModel2.getScanStatus(), R.drawable.scan_progress_ok_background);
            root.setBackgroundResource(bckResId);
        }
    }

    public final void onScanResultsChanged(@Nullable ScanJob state) {
        // A null state counts as zero pending. For example, when countPending returns 3 the list,
        // statistics, background, buttons and app bar are refreshed; when it returns 0 or the
        // state is null, requestReset is called instead.
        int pendingThreatsCount = (state != null) ? state.countPending() : 0;
        if (pendingThreatsCount > 0) {
            statistics.updateThreats(state.getPendingItems());
            adapter.setItems(state.getPendingItems());
            updateBackground();
            updateRemoveButtonVisibility();
            appBarController.scheduleScrollFlagsUpdate();
        } else {
            viewModel2.requestReset();
        }
    }

    @Override
    public boolean handleBack() {
        // The back press is handled like the Close button, since both call requestReset.
        viewModel2.requestReset();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel2 = getViewModel(ScanStateController2.class);
        LiveData<ScanJob> scanStateData = viewModel2.getStateLiveData();
        // Observing with the fragment as lifecycle owner means LiveData delivers only while the
        // fragment is at least started, which comes after onViewCreated has assigned the fields
        // the observer uses.
        scanStateData.observe(this, state -> onScanResultsChanged(state));
    }

    @Override
    public int getLayoutId() {
        return R.layout.antivirus_scan_page;
    }

    @Override
    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup createView(Context ctx) {
        return ViewFactories2.createViewGroup(this, ctx);
    }

    @Override
    public ActionBarView createPresenter(Context ctx) {
        return ViewFactories2.createView(this, ctx);
    }

    @Override
    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public ViewGroup createView2(Context ctx) {
        return DialogViewFactory.createViewGroup(this, ctx);
    }

    @Override
    public ButtonBarHost createPanel(Context ctx) {
        return DialogViewFactory.createDialogView(this, ctx);
    }
}
