/*
 * Lets the user pick one installed app from a list that can be filtered and sorted. The view model
 * supplies the list through a LiveData that is observed in onViewCreated, and showApps hides the
 * spinner and fills the adapter. When the filter component reports a change, onFilterChanged shows
 * the spinner and asks the view model to filter and sort again, and the new list arrives through
 * the same observer. Choosing an app sends its path on with request code 100 and closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanorix.commongui.gui.common.view.EmptyRecyclerView;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.usersamples.filteringcomponent.SelectAppFilterComponent;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@AnalyticsName("Submit sample - select app")
public class SelectAppPage extends BaseDialogFragment implements PermissionPage, ViewFactory3 {

    public SortableListViewModel viewModel;
    public SelectAppFilterComponent filterComponent;
    public AppListAdapter appListAdapter;
    public View loadingProgressBar;

    @Override
    public int getLayoutResId() {
        return R.layout.select_sample_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created here so that it already exists when onViewCreated observes it
        // and when filter callbacks arrive.
        viewModel = getViewModel(SortableListViewModel.class);
    }

    @Override
    public boolean handleBackPressed() {
        dismiss();
        return super.handleBackPressed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle inState) {
        super.onViewCreated(view, inState);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        filterComponent = view.findViewById(R.id.filter);

        // The adapter has to exist before the items are observed, because showApps writes straight
        // into appListAdapter.
        setupAppList(view);

        viewModel.getItems().observe(this, this::showApps);

        ((ActionBarView) getHeaderBar()).setTitle(R.string.user_samples_select_app_to_analysis);
        ((ActionBarView) getHeaderBar()).getBackButton().setOnClickListener(this::onBackButtonClicked);

        // The change listener is set before attach, so it is in place by the time the component is
        // bound to this fragment.
        filterComponent.setFilterChangedListener(this::onFilterChanged);
        filterComponent.attach(this);
    }

    public final void setupAppList(View view) {
        EmptyRecyclerView appList;
        // The icon width dimension is passed for both sides, so each icon is a square of that
        // size.
        appListAdapter = new AppListAdapter(new ImageSource(view.getContext(),
                ResourceUtils.getDimension(R.dimen.browser_icon_width),
                ResourceUtils.getDimension(R.dimen.browser_icon_width), getResources()));
        appListAdapter.setOnItemClickListener(this::onAppSelected);

        appList = view.findViewById(R.id.app_main_list);
        appList.setAdapter(appListAdapter);
        appList.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    private void onAppSelected(int categoryId, InstalledApp application) {
        Bundle args = new Bundle();
        // Only the app's path is handed on, under the key "path".
        args.putString("path", application.getPath());
        A0(100, args);
        dismiss();
    }

    private void showApps(List apps) {
        // This hides the spinner that showLoading made visible before the list was reloaded.
        loadingProgressBar.setVisibility(View.GONE);

        appListAdapter.setItems(apps);
    }

    private void onBackButtonClicked(View view) {
        isActive();
    }

    public final void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    public final void onFilterChanged(ConditionList filter, SortOrder2 sort) {
        // If the view model is null, no reload is started and the spinner is left as it is.
        if (viewModel != null) {
            showLoading();
            viewModel.applyFilterAndSort(filter, sort);
        }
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
     * The root view serves as the header bar, and onViewCreated casts it to ActionBarView.
     */
    public ViewGroup getHeaderBar() {
        return getRootView();
    }

    public ViewGroup getBottomBarHost() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
