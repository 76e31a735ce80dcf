/*
 * Shows a searchable grid of audited applications for one category id, which is passed in the
 * fragment arguments. The id read in onCreate builds a TaskListViewModel. Its task list reaches
 * onAppsLoaded, which stores the full list in allApps and reapplies the current search through the
 * text watcher. The search text and the system checkbox each rebuild the adapter's filtered items
 * from allApps with filterList. The observers use the fragment as lifecycle owner, so data arrives
 * only once the fragment is started, after onViewCreated has bound the search field and the
 * counter view. Tapping a tile opens a settings screen chosen by the category id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quanorix.commongui.gui.common.view.EmptyRecyclerView;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.view.ClearableEditText;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

@AnalyticsName("Application audit detail")
public class AppAuditDetailFragment extends BaseDialogFragment implements ViewFactory3 {

    public ImageView iconView;
    public TextView descriptionView;
    public EmptyRecyclerView recyclerView;
    public AppAuditAdapter adapter;
    /**
     * Built in onAttach from the tile width and height dimensions, handed to the adapter, and
     * released in onDestroy.
     */
    public ClickAction tileLayoutHelper;

    public CheckBox systemFilterBox;
    public TextView systemCountView;
    public ClearableEditText searchField;
    /**
     * Holds -1 when the argument is absent, and onCreate then navigates back without creating a
     * view model.
     */
    public int categoryId;
    /**
     * Unfiltered list from the last view model delivery. It stays null until the first delivery,
     * and also whenever a null list is delivered.
     */
    public List<ApplicationAudit> allApps;
    public TaskListViewModel viewModel;

    /**
     * Only afterTextChanged does any work. onAppsLoaded also calls it directly so a newly loaded
     * list gets the current query.
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            adapter.setFilteredItems(filterList(allApps, s.toString()));
            // After the adapter is refiltered, the grid jumps back to the top so the first match
            // is visible.
            recyclerView.scrollToPosition(0);
            // Any non-empty query switches the empty view to the no-search-results wording.
            recyclerView.setEmptyView(updateEmptyState(!s.toString().isEmpty()));
        }
    };

    // One grid column per 80dp of screen width
    public static int calculateColumnCount(Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // The width in dp is truncated to whole columns. Example: 1080px at density 3.0 is 360dp,
        // and 360 / 80 gives 4 columns.
        return (int) (dpWidth / 80.0F);
    }

    public static AppAuditDetailFragment newInstance(int id) {
        AppAuditDetailFragment fragment = new AppAuditDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("KEY_CATEGORY_ID", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The adapter depends on this helper, so both are built in onAttach, before onCreate
        // observes the adapter's item clicks.
        tileLayoutHelper = new ClickAction(context, ResourceHelper.getDimension(R.dimen.security_audit_tile_width),
            ResourceHelper.getDimension(R.dimen.security_audit_tile_height), getLifecycleOwner());
        adapter = new AppAuditAdapter(tileLayoutHelper);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default when the fragment was not created through newInstance.
        categoryId = requireArguments().getInt("KEY_CATEGORY_ID", -1);
        if (categoryId != -1) {
            viewModel = new ViewModelProvider(this, new TaskListViewModel.TaskListFactory(categoryId)).get(
                TaskListViewModel.class);
            observeViewModel();
        } else {
            // With no usable id, the page logs the problem and goes back instead of loading
            // anything.
            Logger2.logErrorValues(getClass(), "${28}");
            getPageActivity().getPageNavigator().goBack();
        }
    }

    private void onAppsLoaded(final List<ApplicationAudit> apps) {
        this.allApps = apps;
        // A null delivery shows an empty grid, while allApps keeps the null.
        final List<ApplicationAudit> filteredItems = (apps == null) ? new ArrayList<>() : apps;
        adapter.setItems(filteredItems, categoryId);
        adapter.notifyDataSetChanged();
        // Reruns the current query and checkbox state against the new data, so the visible subset
        // stays consistent with the controls.
        searchWatcher.afterTextChanged(searchField.getText());
        updateSystemCount();
    }

    private void openAppDetails(ApplicationAudit app) {
        if (app != null) {
            // Category 1024 opens accessibility settings, and 2048 opens the overlay permission
            // screen for the app's package. Every other category opens the app's own settings
            // page.
            if (categoryId == 1024) {
                SettingsIntents.openAccessibilitySettings(getContext());
            } else if (categoryId == 2048) {
                SettingsIntents.openOverlayPermission(getContext(), app.getPackageName());
            } else {
                IntentLauncher.openAppSettings(app.getPackageName());
            }
        }
    }

    private void onSystemFilterChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setFilteredItems(
            filterList(allApps, (searchField.getText() == null) ? "" : searchField.getText().toString()));
        updateSystemCount();
    }

    /**
     * Returns null when items is null. Otherwise it returns a new list, in the original order, of
     * items that pass the system filter and whose lower-cased name contains the lower-cased query.
     * An empty query matches any name. Example: the query "Ma" keeps both "Maps" and "Gmail".
     */
    public final List<ApplicationAudit> filterList(List<ApplicationAudit> items, String query) {
        List<ApplicationAudit> filteredItems = null;
        if (items != null) {
            filteredItems = new ArrayList<>();
            query = query.toLowerCase();

            for (ApplicationAudit item : items) {
                final boolean matchesQuery = query.isEmpty() || item.getAppName().toLowerCase()
                    .contains(query);

                // Apps with flag 2 but without flag 8 are shown only when the system filter is checked
                final boolean passesSystemFilter =
                    !item.hasApplicationCharacterFlags(2)
                        || item.hasApplicationCharacterFlags(8) || systemFilterBox
                        .isChecked();

                if (matchesQuery & passesSystemFilter) {
                    filteredItems.add(item);
                }
            }
        }

        return filteredItems;
    }

    /**
     * Needs the fragment view to exist. It rewrites the header and description inside the
     * empty-state container and returns that container for setEmptyView.
     */
    public final View updateEmptyState(boolean searchEnabled) {
        View emptyStateRootView = requireView().findViewById(R.id.empty_state_content);
        TextView emptyHeaderView = emptyStateRootView.findViewById(R.id.empty_state_header);
        emptyHeaderView
            .setText(searchEnabled ? R.string.empty_state_header_no_search_results : R.string.empty_state_header_no_applications);
        TextView emptyDescriptionView = emptyStateRootView.findViewById(R.id.empty_state_description);
        emptyDescriptionView
            .setText(searchEnabled ? R.string.empty_state_no_applications_matching_search : R.string.empty_state_no_applications_to_display);

        return emptyStateRootView;
    }

    public final void observeViewModel() {
        // Both observers use the fragment, not its view, as lifecycle owner.
        this.viewModel.getTasks().observe(this, this::onAppsLoaded);
        this.adapter.getItemClicks().observe(this, this::openAppDetails);
    }

    public final void addSearchListener() {
        this.searchField.addTextChangedListener(searchWatcher);
    }

    public final void bindHeader() {
        ((ActionBarView) getActionBarView()).setTitle(viewModel.createFilter().getTitle());
        this.iconView.setImageResource(viewModel.createFilter().getIconResId());
        this.descriptionView.setText(viewModel.createFilter().getDescription());
        this.searchField.setForceRtlEnabled(RtlHelper.isRtl());
        this.searchField.setHint(ResourceHelper.getString(R.string.app_lock_search_apps));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.iconView = view.findViewById(R.id.iv_description_icon);
        this.descriptionView = view.findViewById(R.id.tv_device_audit_description);
        this.recyclerView = view.findViewById(R.id.rv_app_permission_audit);
        // The first empty view uses the no-applications wording, because no search is active yet.
        this.recyclerView.setEmptyView(updateEmptyState(false));
        this.recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), calculateColumnCount(view.getContext())));
        this.recyclerView.setAdapter(adapter);
        this.searchField = view.findViewById(R.id.filter);
        this.systemCountView =  view.findViewById(R.id.filter_tag_system_count);
        this.systemFilterBox = view.findViewById(R.id.filter_tag_system);
        this.systemFilterBox
            .setOnCheckedChangeListener((buttonView, isChecked) -> this.onSystemFilterChanged(buttonView, isChecked));
        this.bindHeader();
        // The search listener is attached only after the header and hint are set.
        this.addSearchListener();
        RtlHelper.applyLayoutDirection(view);
    }

    @SuppressLint("SetTextI18n")
    public final void updateSystemCount() {
        int count = 0;
        if (allApps != null) {
            for (ApplicationAudit app : allApps) {
                // An app is counted when it has the resolved permission-map flag for this category
                // and character flag 2 without flag 8.
                if (app.hasPermissionMapResolvedFlags(categoryId) && app.hasApplicationCharacterFlags(
                    2) && !app.hasApplicationCharacterFlags(
                    8)) {
                    count++;
                }
            }
        }
        if (count > 0) {
            // Shows the count with a plus sign, e.g. "+3". A count of zero hides the label.
            systemCountView.setText("+" + count);
            systemCountView.setVisibility(View.VISIBLE);
        } else {
            systemCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Clears this category's flag in the view model before the default back handling runs.
        viewModel.clearFlag(this.categoryId);
        return super.handleBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Turns the filter back on when the view is torn down. onPause turns it off each time the
        // fragment pauses.
        viewModel.enableFilter();
        super.onDestroyView();
    }

    @Override public void onPause() {
        super.onPause();
        viewModel.disableFilter();
    }

    @Override
    public void onDestroy() {
        tileLayoutHelper.release();
        super.onDestroy();
    }

    @Override public int getLayoutId() {
        return R.layout.page_application_audit_detail;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    public ViewGroup getActionBarView() {
        // The root view serves as the action bar view, and bindHeader casts it to ActionBarView.
        return getRootView();
    }
}
