/*
 * A history page that lists past network scans from the view model's history and lets the user
 * pick or delete entries. onCreate gets the view model and observes its history. onViewCreated
 * then wires the adapter and selection tracker, restores any saved selection and only then asks
 * for the history to load. A long press returns one network id with result -1. Deleting adds the
 * selected keys to selectedIds, which is reported with result 0 when the user goes back or the
 * history becomes empty.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@AnalyticsName("Connected Home - History")
public class NetworkScanHistoryFragment extends BaseDialogFragment implements ViewFactory3 {
    /**
     * The adapter belongs to the fragment and survives view recreation, but onViewCreated gives it
     * a new selection tracker each time the view is built.
     */
    public ItemListAdapter adapter = new ItemListAdapter(com.quanorix.ems2.megafon.R.layout.network);
    /**
     * Changed only through setSelectionMode, so it always mirrors whether the tracker had a
     * selection at the last callback.
     */
    public boolean selectionMode;
    /**
     * Ids of every network deleted while the page is open; each delete appends to it and nothing
     * clears it, so the returned list holds all deletions.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public NetworkScanner viewModel;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = getViewModel(NetworkScanner.class);
        // Each history emission replaces the adapter's list, and the observer is tied to the
        // fragment's lifecycle rather than the view's.
        this.viewModel.getHistory().observe(this, list -> onHistoryChanged(list));
    }

    public final void onHistoryChanged(List<NetworkLog> list) {
        // The list is converted and submitted before the emptiness check, so the adapter is
        // cleared even when the page then closes.
        this.adapter.submitList(NetworkItems.generateNetworkItems(list));
        // nothing left in the history: close the page and report the deleted networks
        if (CollectionUtils.isEmpty(list)) {
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("network_id", this.selectedIds);
            onResult(0, bundle);
            getNavigationView().getNavigator().popBackStack();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the selection into the same bundle that onViewCreated restores from, under the
        // tracker's "selection" id.
        this.adapter.getSelectionTracker().onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ActionBarView) viewProperty_getView()).setTitle(com.quanorix.ems2.megafon.R.string.network_scan_history);
        this.adapter.setClickListener(new ItemListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view2, int i, EventRecordBuilder networkItem) {
            }

            @Override
            public void onItemLongClick(View view2, int i, EventRecordBuilder networkItem) {
                // A long press hands the pressed item to returnSelectedNetwork, which closes the
                // page; a short tap does nothing.
                NetworkScanHistoryFragment.this.returnSelectedNetwork(networkItem);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.quanorix.ems2.megafon.R.id.network_scan_history_network_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.adapter);
        // Keys are Long values kept with long storage, and the predicate lets every item be
        // selected.
        SelectionTracker build = new SelectionTracker.Builder<>("selection", recyclerView, new RecyclerViewKeyProvider(recyclerView), new RecyclerItemKeyProvider(recyclerView), StorageStrategies.createLongStorage()).withSelectionPredicate(Callbacks.createAllowAllCallback()).build();
        this.adapter.setSelectionTracker(build);
        build.addObserver(new SelectionTracker.SelectionObserver<Long>() {
            @Override
            public void onSelectionChanged() {
                // Both callbacks go through setSelectionMode, which ignores an unchanged value, so
                // the delete icon is added or removed only when the selection appears or empties.
                NetworkScanHistoryFragment.this.setSelectionMode(NetworkScanHistoryFragment.this.adapter.getSelectionTracker().hasSelection());
            }

            @Override
            public void onSelectionRestored() {
                NetworkScanHistoryFragment.this.setSelectionMode(NetworkScanHistoryFragment.this.adapter.getSelectionTracker().hasSelection());
            }
        });
        if (bundle != null) {
            // The selection is restored after the observer is attached, so onSelectionRestored
            // brings back selection mode and the delete icon.
            build.onRestoreInstanceState(bundle);
        }
        // Loading starts only after the adapter and tracker are in place, so the first emission
        // reaches a ready list.
        this.viewModel.loadHistory();
        LocaleUtils.applyLegacyRtl(view);
    }

    private void deleteSelected(View view) {
        Iterator<Long> it = this.adapter.getSelectionTracker().getSelection().iterator();
        while (it.hasNext()) {
            // Long keys are narrowed to int to fit the integer list in the result bundle, e.g. key
            // 7L becomes 7.
            this.selectedIds.add(Integer.valueOf((int) it.next().longValue()));
        }
        // Clearing the selection fires onSelectionChanged, which leaves selection mode before the
        // deletion is requested.
        this.adapter.getSelectionTracker().clearSelection();
        // The whole accumulated list is passed, including ids from earlier deletions on this page.
        this.viewModel.deleteNetworks(this.selectedIds);
    }

    public final void returnSelectedNetwork(EventRecordBuilder eventRecordBuilder) {
        Bundle bundle = new Bundle();
        // The item's getEventType value is used as the network id; result -1 tells a pick apart
        // from the 0 sent on back or empty history.
        bundle.putInt("network_id", eventRecordBuilder.getEventType());
        onResult(-1, bundle);
        getNavigationView().getNavigator().popBackStack();
    }

    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.network_scan_history_page;
    }

    // shows the delete action only while items are selected
    public final void setSelectionMode(boolean z) {
        if (z != this.selectionMode) {
            this.selectionMode = z;
            if (this.selectionMode) {
                ActionBarView actionBarView = (ActionBarView) viewProperty_getView();
                int i = com.quanorix.ems2.megafon.R.id.action_bar_icon_button_delete;
                int i2 = com.quanorix.ems2.megafon.R.drawable.icon_delete;
                actionBarView.addActionIcon(i, i2, view -> deleteSelected(view));
                return;
            }
            ((ActionBarView) viewProperty_getView()).removeActionView(com.quanorix.ems2.megafon.R.id.action_bar_icon_button_delete);
        }
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    public ViewGroup viewProperty_getView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public boolean handleBackPressed() {
        // Back during selection only clears the selection and consumes the press, so the page
        // stays open.
        if (this.selectionMode) {
            this.adapter.getSelectionTracker().clearSelection();
            return true;
        }
        Bundle bundle = new Bundle();
        // Otherwise the deleted ids are reported with code 0 before the default back handling
        // runs.
        bundle.putIntegerArrayList("network_id", this.selectedIds);
        onResult(0, bundle);
        return super.handleBackPressed();
    }
}
