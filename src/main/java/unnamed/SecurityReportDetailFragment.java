/*
 * Shows a filtered list of activity log entries, together with a loading indicator, an empty state
 * and a disclaimer. onCreate gets the view model and hands it the filter read from the
 * "filter_options" argument bundle. onViewCreated sets the title from the "page_title" argument,
 * finds the views, shows loading and then observes two view model streams: one switches between
 * the list and the empty state, and the other toggles the disclaimer. The show methods move
 * visibility among the loading view, the empty state and the list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.securityreport.detail_screen.SecurityReportDetailViewModel;
import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class SecurityReportDetailFragment extends InjectableFragment implements ViewFactory3 {

    public SecurityReportDetailViewModel viewModel;

    public View loadingView;
    public View emptyStateView;
    public View disclaimerView;

    public RecyclerView activityLogList;

    @Override
    public int getLayoutId() {
        return R.layout.security_report_detail_page;
    }

    private void onBackClicked(View view) {
        getNavigationView().getNavigator().popBackStack();
    }

    public final void showEntries(List<ActivityLogEntry> items) {
        // A new adapter is built for each list the view model emits, rather than updating the old
        // one.
        ActivityLogAdapter listAdapter = new ActivityLogAdapter(ActivityLogItems.buildItemsWithHeaders(items));
        activityLogList.setAdapter(listAdapter);
        activityLogList.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
    }

    public final void showLoading() {
        // Unlike showEmptyState, this leaves the list's visibility unchanged.
        loadingView.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        emptyStateView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        activityLogList.setVisibility(View.GONE);
    }

    public final void showEntriesOrEmpty(List<ActivityLogEntry> items) {
        // An empty list goes to the empty state; items must be non-null, because isEmpty() is
        // called on it directly.
        if (!items.isEmpty()) {
            showEntries(items);
        } else {
            showEmptyState();
        }
    }

    public final void setDisclaimerVisible(boolean shouldShow) {
        disclaimerView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public final void initActivityLogList(View root) {
        activityLogList = root.findViewById(R.id.activity_log_list);
        activityLogList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public final void initEmptyState(View view) {
        emptyStateView = view.findViewById(R.id.empty_state_content);
        TextView emptyStateHeader = emptyStateView.findViewById(R.id.empty_state_header);
        emptyStateHeader.setText(R.string.empty_state_header_no_recent_activity);
        TextView emptyStateDescription = emptyStateView.findViewById(R.id.empty_state_description);
        emptyStateDescription.setText(R.string.empty_state_no_entries_description);
    }

    public final void initViews(View root) {
        loadingView = root.findViewById(R.id.loading_progress_bar);
        disclaimerView = root.findViewById(R.id.group_disclaimer);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        // The title is an int resource id; getArguments() must be non-null here, as onCreate also
        // requires.
        int pageTitleResId = getArguments().getInt("page_title");

        ((ActionBarView) getRootView()).setTitle(pageTitleResId);
        ((ActionBarView) getRootView()).getBackButton().setOnClickListener(this::onBackClicked);
        // These find the views that the show methods use, so they must run before showLoading and
        // before the observers are attached, which can deliver a value as soon as the view
        // lifecycle starts.
        initViews(view);
        initEmptyState(view);
        initActivityLogList(view);
        LocaleUtils.applyLegacyRtl(view);
        showLoading();

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even while the fragment lives on.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::showEntriesOrEmpty);
        viewModel.getFilterActive().observe(getViewLifecycleOwner(), this::setDisclaimerVisible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = getViewModel(SecurityReportDetailViewModel.class);
        // The filter is passed in onCreate, before onViewCreated attaches any observers.
        ActivityLogUtils filter = ActivityLogUtils.fromBundle(getArguments().getBundle("filter_options"));
        viewModel.setFilterState(filter);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }
}
