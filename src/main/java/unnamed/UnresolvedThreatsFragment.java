/*
 * Screen listing unresolved threats from ThreatsViewModel in a RecyclerView. onCreate subscribes
 * updateThreats to the view model's items. A non-empty list sets the title and fills the adapter.
 * An empty list calls the optional empty listener, then shows the current page once. Tapping a row
 * opens a ThreatDetailFragment for that entry, and Remove all hands the current list to the view
 * model with action 1. The view and holder factory methods only delegate to FragmentViewFactory
 * and ViewFactory2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@AnalyticsName("Unresolved threats")
public class UnresolvedThreatsFragment extends ManageExternalStorageFragment implements ViewFactory3, PermissionPage {
    public Callback2 emptyListener;
    public ThreatListItem threatsAdapter;
    public boolean emptyShown;
    public ThreatsViewModel threatsViewModel;

    private void openThreatDetail(int position, ListEntry threat) {
        ThreatDetailFragment fragment = new ThreatDetailFragment();
        // The tapped entry travels to the detail page as fragment arguments.
        fragment.setThreatArguments(threat);
        getNavigationView().openPage(fragment);
    }

    private void onRemoveAllClicked(View b) {
        removeAllThreats();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView threatList = view.findViewById(R.id.threats_list);
        threatList.setLayoutManager(new LinearLayoutManager(getContext()));
        setupThreatList(threatList);
        ((ActionBarView) getRootView()).setTitle(R.string.menu_unresolved_threats);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_remove_all);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(this::onRemoveAllClicked);
        // Cleared on every view creation, so a recreated view can show the empty state again.
        emptyShown = false;
    }

    /**
     * Create and initialise threat list
     *
     * @param threatList - recycler view instance
     */
    public final void setupThreatList(RecyclerView threatList) {
        // Initialize list with adapter
        threatsAdapter = new ThreatListItem();
        // The adapter calls back with the row position and its ListEntry.
        threatsAdapter.setClickListener(this::openThreatDetail);
        threatList.setAdapter(threatsAdapter);
    }

    public final void showEmptyState() {
        if (!emptyShown) {
            final Navigator navigation = getNavigator();
            // Shows whatever page the navigator currently holds, rather than a dedicated empty
            // view.
            navigation.getCurrentPage().show();
            emptyShown = true;
        }
    }

    public final void removeAllThreats() {
        // Takes a snapshot of the latest list value; rows delivered after this point are not
        // included.
        List<ListEntry> threats = threatsViewModel.getItems().getValue();
        if (threats != null) {
            // The whole list is submitted in one call, with action code 1.
            getViewModel().performAction(threats, 1);
        }
        // Sent on every click, including when there was no list to remove.
        Analytics.newScreenEvent().send(AnalyticsEvent.ANTIVIRUS_REMOVE_ALL_THREATS);
    }

    public void setEmptyListener(Callback2 listener) {
        emptyListener = listener;
    }

    public final void updateThreats(List<ListEntry> threats) {
        if (threats != null) {
            if (threats.size() > 0) {
                ((ActionBarView) getRootView()).setTitle(ThreatHelper.containsThreat(threats) ? R.string.menu_unresolved_detections : R.string.menu_unresolved_threats);
                threatsAdapter.setItems(threats);
            } else {
                // The listener fires on every empty emission, while showEmptyState acts only the
                // first time.
                if (emptyListener != null) {
                    emptyListener.invoke();
                }
                showEmptyState();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.threatsViewModel = getViewModel(ThreatsViewModel.class);
        // Registered in onCreate, before the view and adapter exist.
        this.threatsViewModel.getItems().observe(this, this::updateThreats);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antivirus_unresolved_threats_page;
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

    public ViewGroup getButtonBar() {
        // Obtained through ViewGroupUtils; callers cast the result to ButtonBarHost.
        return ViewGroupUtils.getViewGroup(this);
    }
}
