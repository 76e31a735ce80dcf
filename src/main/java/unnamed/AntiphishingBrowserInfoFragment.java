/*
 * Shows a browser's checked-pages count and its threat history in a dialog fragment. newInstance
 * packs the browser name, package and count into the arguments, and onCreate reads them back and
 * starts a view-model search keyed by the package. onViewCreated sets up the list and title, shows
 * only the loading indicator and then observes the results. onHistoryLoaded hides the indicator,
 * fills the adapter and swaps in either the history layout or the empty layout, with
 * currentStateView tracking which one is showing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@AnalyticsName("Antiphishing - Browser info")
public class AntiphishingBrowserInfoFragment extends BaseDialogFragment implements ViewFactory3 {
    /**
     * Created in onAttach, so it already exists when onViewCreated attaches it to the list.
     */
    public AntiphishingHistoryAdapter adapter;
    public String browserName;
    public int checkedPagesCount;
    /**
     * Either historyLayout or noHistoryLayout, whichever is visible; it is null before the first
     * result and after the view is destroyed.
     */
    public View currentStateView;
    public View historyLayout;
    public View loadingIndicator;
    public View noHistoryLayout;
    public SearchViewModel viewModel;

    @NonNull
    public static Bundle createArguments(String str, String str2, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BROWSER_NAME", str);
        bundle.putString("KEY_BROWSER_PACKAGE", str2);
        bundle.putInt("KEY_CHECKED_PAGES_COUNT", i);
        return bundle;
    }

    public static AntiphishingBrowserInfoFragment newInstance(String str, String str2, int i) {
        AntiphishingBrowserInfoFragment antiphishingBrowserInfoFragment = new AntiphishingBrowserInfoFragment();
        antiphishingBrowserInfoFragment.setArguments(createArguments(str, str2, i));
        return antiphishingBrowserInfoFragment;
    }

    /**
     * Runs on every result emission; for example, 3 entries select historyLayout and 0 entries
     * select noHistoryLayout, and a repeat with the same outcome skips showStateView.
     */
    public final void onHistoryLoaded(List<ThreatHistoryEntry> list) {
        this.loadingIndicator.setVisibility(8);
        this.adapter.setItems(list);
        View view = list.size() > 0 ? this.historyLayout : this.noHistoryLayout;
        if (view != this.currentStateView) {
            showStateView(view);
        }
    }

    public final void showStateView(View view) {
        // Hides the previous state view first, so at most one of the two layouts is visible; each
        // layout is expected to hold its own scanned_pages_counter TextView.
        View view2 = this.currentStateView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        this.currentStateView = view;
        view.setVisibility(0);
        ((TextView) view.findViewById(R.id.scanned_pages_counter)).setText(StringUtils.format(ResourceUtils.getString(R.string.antiphishing_browser_checked_pages), Integer.valueOf(this.checkedPagesCount)));
    }

    public ViewGroup getContainerView() {
        return getRootView();
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.antiphishing_browser_supported_page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.adapter = new AntiphishingHistoryAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A missing name or package falls back to an empty string, and a missing count reads as 0.
        this.browserName = requireArguments().getString("KEY_BROWSER_NAME", "");
        String string = requireArguments().getString("KEY_BROWSER_PACKAGE", "");
        this.checkedPagesCount = requireArguments().getInt("KEY_CHECKED_PAGES_COUNT");
        SearchViewModel searchViewModel = getViewModel(SearchViewModel.class);
        this.viewModel = searchViewModel;
        // The search starts before any view exists; its results arrive through the observer
        // registered in onViewCreated.
        searchViewModel.search(string);
    }

    @Override
    public void onDestroyView() {
        // Dropping the old layout reference means a recreated view compares against null and
        // always shows a fresh state view.
        this.currentStateView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.threats_history_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.J1(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        ((ActionBarView) getContainerView()).setTitle(this.browserName);
        this.loadingIndicator = view.findViewById(R.id.page_loading_indicator);
        // Starting state: the indicator is visible and both result layouts are hidden until the
        // first result.
        this.loadingIndicator.setVisibility(0);
        this.noHistoryLayout = view.findViewById(R.id.no_history_layout);
        this.noHistoryLayout.setVisibility(8);
        this.historyLayout = view.findViewById(R.id.history_layout);
        this.historyLayout.setVisibility(8);
        // Observed with the fragment as owner, and each emission goes to onHistoryLoaded.
        this.viewModel.getResults().observe(this, list -> onHistoryLoaded(list));
    }
}
