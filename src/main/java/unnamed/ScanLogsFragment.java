/*
 * Shows the list of scan events in a RecyclerView. onCreate gets the ItemsViewModel, routes its
 * items into the adapter and starts loading. onViewCreated sets the toolbar title, help page and a
 * single "remove all" menu entry, then attaches the same adapter to the list. Tapping an event
 * opens a detail page for its value. Because the adapter is built in onCreate, items that arrive
 * before the view exists are already in place when the list attaches.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

@AnalyticsName("Scan logs")
public class ScanLogsFragment extends BaseDialogFragment implements ViewFactory3 {
    public ItemsViewModel viewModel;
    public ScanLogItemBinder adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = getViewModel(ItemsViewModel.class);
        // The observer is registered before the adapter is assigned a few lines below, so showLogs
        // relies on items being delivered only after onCreate finishes.
        viewModel.getItems().observe(this, this::showLogs);

        adapter = new ScanLogItemBinder();
        adapter.setClickListener(this::onLogSelected);

        // Starts the view model's flow; the results come back through the observer above.
        refreshLogs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getToolbarView()).setTitle(R.string.menu_scan_logs);
        ((ActionBarView) getToolbarView()).setHelpPage(AntivirusHelpLinks.scanLogsPage);

        ((ActionBarView) getToolbarView()).setMenu(new ToolbarMenuHandler() {
            @Override
            public void populateMenu(Menu menu) {
                menu.add(Menu.NONE, R.id.remove_all, 1, ResourceUtils.getString(R.string.common_remove_all));
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.remove_all:
                        // After submitItems, the list is emptied locally right away through
                        // showLogs(null) instead of waiting for new items from the view model.
                        viewModel.submitItems();
                        showLogs(null);
                        return true;
                }

                // Any other menu id is reported as not handled.
                return false;
            }

            @Override
            public int getThemeResId() {
                return PopupMenuStyles.getPopupMenuStyle(this);
            }
        });

        // Needs a layout manager before the adapter can lay out rows; it is given the page
        // context.
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antivirus_scanlogs_list_page;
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
    public ViewGroup getToolbarView() {
        return ToolbarHostDefaults.getToolbarView(this);
    }

    public final void refreshLogs() {
        viewModel.startFlow();
    }

    public final void showLogs(List<ScanEvent> scanEvents) {
        // Null becomes an empty list, so the adapter is never handed null.
        if (scanEvents != null) {
            adapter.setItems(scanEvents);
        } else {
            adapter.setItems(new ArrayList<>());
        }
    }

    private void onLogSelected(int pos, ScanEvent scanEvent) {
        openLogDetails(scanEvent);
    }

    public final void openLogDetails(ScanEvent scanEvent) {
        ScanLogDetailPage fragment = new ScanLogDetailPage();
        // The detail page gets the event's value as its item id.
        fragment.setItemId(scanEvent.getValue());
        getNavigationView().showFragment(fragment);
    }
}
