/*
 * Shows the progress of a running scan. onCreate obtains ThreatListViewModel and observes its
 * threats live data, and each emitted ScanResultHolder goes through onScanStateChanged. That
 * refreshes the statistics component, prepends new threat items to the list and recomputes the
 * background from the scan level. onViewCreated finds and wires the views, adapter, app-bar scroll
 * controller and cancel button that those updates use, while header and footer views are built and
 * looked up through shared helper classes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.antivirus.newgui.progress.ScanStatisticsComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Scan progress")
@FirstDive("Scan progress")
public class ScanProgressFragment extends BaseDialogFragment implements ViewFactory3, FooterOwner {
    public ThreatListViewModel viewModel;

    public RecyclerView recyclerView;
    public ScanStatisticsComponent statisticsComponent;
    public ThreatListItem adapter;
    public AppBarScrollController appBarScrollHelper;

    /**
     * Cancelling resets the threat filter and then passes a text to ScanStatusController, which
     * comes from the same view-model source as viewModel.
     */
    private void onCancelClicked(View view) {
        viewModel.resetThreatFilter();
        this.<ScanStatusController>getViewModel(ScanStatusController.class).showInfo("Cancel scan manually");
    }

    public final void refreshScanLevel() {
        ScanJob settings = viewModel.loadSettings();
        showScanLevel(settings);
    }

    /**
     * The scan target is made visible even when settings is null; only the priority-based level is
     * skipped then.
     */
    public final void showScanLevel(ScanJob settings) {
        statisticsComponent.setScanTargetVisibility(true);
        if (settings != null) {
            statisticsComponent.setScanLevel(settings.getPriority());
        }
    }

    /**
     * Each cast relies on getFooterView returning a ButtonBarHost, the type that createFooter
     * builds.
     */
    public final void setupCancelButton() {
        ((ButtonBarHost) this.getFooterView()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) this.getFooterView()).setLeftClickListener(this::onCancelClicked);
        ((ButtonBarHost) this.getFooterView()).setLeftButtonVisible(true);
    }

    /**
     * New items go in at index 0, so the newest results sit on top, and the app bar scroll flags
     * are rescheduled after the list grows. The jump to position 0 runs even when nothing was
     * added.
     */
    public final void updateResults(final ScanResultHolder data) {
        if (data.hasItems()) {
            adapter.insertItems(0, data.getItems());
            appBarScrollHelper.scheduleScrollFlagsUpdate();
        }
        recyclerView.scrollToPosition(0);
    }

    public final void updateBackground() {
        // getView is null before onViewCreated and after the view is destroyed, so the background
        // is set only while a view exists; the default drawable is passed along with the view
        // model's scan level.
        if (getView() != null) {
            getView().setBackgroundResource(ScanUiResources.getScanProgressBackground(viewModel.getScanLevel(), R.drawable.scan_progress_default_background));
        }
    }

    public final void onScanStateChanged(final ScanResultHolder data) {
        updateStatistics(data);
        updateResults(data);
        updateBackground();
    }

    public final void updateStatistics(ScanResultHolder data) {
        statisticsComponent.setProgress(data.getProgress());
        statisticsComponent.setDuration(data.getTimestamp());
        statisticsComponent.setScannedFilesCount(data.getCount());
        statisticsComponent.setScanTarget(data.getSummaryText());
        // Threat counts come from the view model rather than from the emitted holder.
        statisticsComponent.updateThreats(viewModel.getThreats());
        statisticsComponent.setScanDetailText(data.getSource());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statisticsComponent = view.findViewById(R.id.statistics);
        statisticsComponent.attachToOwner(this);

        ((ActionBarView) getHeaderView()).setTitle(ResourceUtils.getString(R.string.menu_antivirus));

        recyclerView = view.findViewById(R.id.antivirus_scan_page_content);
        // Change animations are turned off so that rebinding an item in place does not crossfade;
        // the cast expects the default animator type, and the null check covers a recycler view
        // with no animator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter = new ThreatListItem());

        appBarScrollHelper = new AppBarScrollController(view.findViewById(R.id.main_appbar_layout), recyclerView);
        appBarScrollHelper.scheduleScrollFlagsUpdate();

        // These run last because they use the footer, the statistics component and the view set up
        // above.
        setupCancelButton();
        updateBackground();
        refreshScanLevel();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = getViewModel(ThreatListViewModel.class);
        // The observer is bound to the fragment lifecycle, so values arrive only once the fragment
        // is started, after onViewCreated has assigned the view fields that onScanStateChanged
        // uses.
        viewModel.getThreatsLiveData().observe(this, this::onScanStateChanged);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antivirus_scan_page;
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
        return FooterOwnerDefaults.createFooterContainer(this, context);
    }

    @Override
    public ButtonBarHost createFooter(Context context) {
        return FooterOwnerDefaults.createFooter(this, context);
    }

    @Override
    public ViewGroup getHeaderView() {
        return HeaderViewLookup.getHeaderView(this);
    }

    @Override
    public ViewGroup getFooterView() {
        return FooterViewLookup.getFooterView(this);
    }
}
