/*
 * Shows the view model's security setting items in a list, where tapping an item opens its detail
 * screen. The screen closes itself once the list becomes empty while it is visible. onCreate
 * subscribes to the view model before any view exists, and may turn on its filter from the
 * arguments. onViewCreated builds the adapter that later updates fill. Each onResume asks the view
 * model to refresh, and the observer then either fills the adapter or pops the back stack.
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

@AnalyticsName(value = "Antitheft - Optimization")
public class OptimizationFragment extends BaseDialogFragment implements ViewFactory3 {

    /**
     * Argument key read in onCreate. When it is true, the view model's filter is switched on.
     */
    public static final String PARAM_SHOW_ISSUES_ONLY = "PARAM_SHOW_ISSUES_ONLY";

    /**
     * Builds the bundle onCreate expects, because requireArguments throws IllegalStateException if
     * the fragment has no arguments at all.
     */
    public static Bundle createArguments(boolean showOnlyIssues) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_SHOW_ISSUES_ONLY, showOnlyIssues);
        return bundle;
    }

    public OptimizationAdapter adapter;
    public ItemListViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.antitheft_optimization_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(ItemListViewModel.class);
        // Observing with the fragment as lifecycle owner means item lists are delivered only while
        // it is at least started. The subscription is removed when the fragment is destroyed.
        viewModel.getItems().observe(this, this::onOptimizationsChanged);

        Bundle args = requireArguments();
        // A missing or false flag never calls setFilterEnabled, so the view model keeps whatever
        // filter state it already had.
        if (args.getBoolean(PARAM_SHOW_ISSUES_ONLY, false)) {
            viewModel.setFilterEnabled(true);
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getViewContainer()).setTitle(R.string.web_portal_optimizations);

        adapter = new OptimizationAdapter();
        adapter.setOnItemClickListener(this::onOptimizationClick);

        RecyclerView recyclerView = view.findViewById(R.id.antitheft_optimization_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // A null animator makes setItems redraw rows immediately, without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list when the user comes back from the detail
        // screen.
        viewModel.refresh();
    }

    private void onOptimizationClick(View view, int position, SecuritySettingItem item) {
        // Only the item's type, converted to a string, is passed to the detail screen.
        getNavigationView().showFragment(AntitheftOptimizationDetailFragment.newInstance(item.getType().toString()));
    }

    public final void onOptimizationsChanged(List<SecuritySettingItem> items) {
        // An empty list never reaches the adapter. While the view is visible, the screen pops
        // itself off the back stack; otherwise the adapter keeps its previous items.
        if (CollectionUtils.isEmpty(items)) {
            if (getView().getVisibility() == View.VISIBLE) {
                getNavigationView().getNavigator().popBackStack();
            }
        } else {
            adapter.setItems(items);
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
    public ViewGroup getViewContainer() {
        return FragmentViewAccessor.getView(this);
    }
}
