/*
 * Shows a grid of apps that the user taps to switch each one between protected and unprotected,
 * with a search box that filters the grid and a toolbar menu for settings and for turning the
 * feature off. In onCreate the fragment subscribes to AppLockViewModel's application list and
 * turns each emitted list into grid items for GroupedItemAdapter. Taps go the other way: the item
 * is flipped locally and a ProtectionItem is sent back to the view model. The icon loader lives
 * from onAttach to onDetach. Views exist only after onViewCreated, and setupList must run before
 * onResume attaches the search watcher.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.commongui.gui.common.view.EmptyRecyclerView;
import com.quanorix.ems.gui.view.ClearableEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@FirstDive("AppLock main")
public class AppLockFragment extends BaseDialogFragment implements ViewFactory3 {
    public EmptyRecyclerView appList;
    public GroupedItemAdapter appListAdapter;
    public ImageSource iconLoader;
    public AppLockViewModel appLockViewModel;
    public ClearableEditText searchField;

    /**
     * On every edit this re-filters the adapter, scrolls back to the first position and swaps the
     * empty-state wording. A non-empty filter gets the no-search-results text, and an empty one
     * gets the no-applications text.
     */
    public final TextWatcher searchWatcher = new TextChangeListener() {
        @Override
        public void onTextUpdated(){
            String filter=AppLockFragment.this.searchField.getText().toString();
            AppLockFragment.this.appListAdapter.getFilter().filter(filter);
            AppLockFragment.this.appList.scrollToPosition(0);
            AppLockFragment.this.appList.setEmptyView(AppLockFragment.this.buildEmptyState(!filter.isEmpty()));
        }
    };

    @Override
    public ActionRequest getUserRole(){
        return ActionRequest.USER;
    }

    @Override
    public void onAttach(@NonNull Context context){
        super.onAttach(context);

        // Icon size comes from the applock dimension resources. The loader is handed to the
        // adapter in setupList and its cache is released in onDetach.
        this.iconLoader = new ImageSource(context, ResourceUtils.getDimension(R.dimen.applock_list_icon_width), ResourceUtils.getDimension(R.dimen.applock_list_icon_height), getResources());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.appLockViewModel = getComponent(AppLockViewModel.class);
        // Each emitted list replaces the adapter's whole contents through updateApps, which needs
        // the adapter that setupList creates in onViewCreated.
        this.appLockViewModel.getApplications().observe(this, apps -> AppLockFragment.this.updateApps(apps));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // buildEmptyState, called inside setupList, uses getView(), which returns the view only
        // once onCreateView has returned. setupList also assigns searchField, which onResume
        // depends on.
        setupToolbar();
        setupHeader(view);
        setupFeatureDescription(view);
        setupList(view);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onDetach(){
        // Only the cache is cleared here; the field keeps the loader until the next onAttach
        // replaces it.
        this.iconLoader.clearCache();
        super.onDetach();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Paired with removal in onPause. TextView keeps duplicate listeners, so adding without
        // removing would filter more than once per keystroke.
        this.searchField.addTextChangedListener(this.searchWatcher);
    }

    @Override
    public void onPause(){
        super.onPause();
        this.searchField.removeTextChangedListener(this.searchWatcher);
    }

    @Override
    public int getLayoutId(){
        return R.layout.app_lock_main_page;
    }

    /**
     * Each getActionBarView() result is cast to ActionBarView, so the view from
     * FragmentViewAccessor must be of that type or the cast throws.
     */
    public final void setupToolbar(){
        ((ActionBarView) getActionBarView()).setTitle(R.string.app_lock_feature);
        ((ActionBarView) getActionBarView()).setHelpPage(HelpLinks.appLockHelp);
        ((ActionBarView) getActionBarView()).setMenu(new ToolbarMenuHandler() {
            @Override
            public int getThemeResId() {
                return ToolbarMenuHandlerDefaults.getThemeResId(this);
            }

            @Override
            public void populateMenu(Menu menu) {
                // Both items share group 0 and the same order value 1.
                menu.add(0, R.id.feature_settings, 1, R.string.menu_settings);
                menu.add(0, R.id.feature_disable, 1, R.string.common_disable);
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The disable branch returns true directly, the settings branch sets handled, and
                // any other id returns false.
                boolean handled = false;
                int itemId = menuItem.getItemId();
                if (R.id.feature_settings == itemId) {
                    AppLockFragment.this.b0().s0(new AppLockSettingsFragment());
                    handled = true;
                } else if (R.id.feature_disable == itemId) {
                    // Disabling updates the view model first, then shows the disabled-status toast
                    // and clears the scan status flag "AppLock active".
                    AppLockFragment.this.appLockViewModel.setEnabled(false);
                    AppLockFragment.this.b0().w0().g();
                    ToastUtils.showLongMessage(AppLockFragment.this.getContext(), ResourceUtils.getString(R.string.app_lock_status_disabled));
                    AppLockFragment.this.getComponent(ScanStatusController.class).setFlag("AppLock active", false);
                    return true;
                }
                return handled;
            }
        });
    }

    public final void setupHeader(View view){
        // The header view must implement VerticalScrollable or this cast throws.
        setScrollView((VerticalScrollable) view.findViewById(R.id.connected_home_header));
    }

    public final void setupFeatureDescription(View view){
        TextView text = (TextView) view.findViewById(R.id.tv_feature_description);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod makes the link span clickable, and highlight colour 0 is fully
        // transparent, so a tap paints no highlight box.
        text.setHighlightColor(0);
        // The formatter's callback passes its string argument on to openLearnMore.
        text.setText(RtfFormatter.buildSpannable(ResourceUtils.getString(R.string.app_lock_description_learn_more), R.color.aura_normal, false, str -> AppLockFragment.this.openLearnMore(str)));
        ((ImageView) view.findViewById(R.id.iv_feature_icon)).setImageResource(R.drawable.featureicon_applock);
    }

    /**
     * Attaches a child fragment through Navigator with argument 0 and reports
     * "App_Lock_Learn_More" to EventDispatcher, whatever str holds.
     */
    private void openLearnMore(String str){
        Navigator.getInstance().attachChildFragment(this, 0);
        getComponent(EventDispatcher.class).notifyUpdate("App_Lock_Learn_More");
    }

    public final void setupList(View view){
        this.appListAdapter = new GroupedItemAdapter();
        this.appListAdapter.setSelectionState(this.iconLoader);
        // A click and a long click both toggle protection on the touched item.
        this.appListAdapter.setListener(new GroupedItemAdapter.ItemListener() {
            @Override
            public void onItemClick(int i, GroupedListItem item) {
                AppLockFragment.this.toggleAppState(i, item);
            }

            @Override
            public void onItemLongClick(int i, GroupedListItem item) {
                AppLockFragment.this.toggleAppState(i, item);
            }
        });
        // The column count comes from the adapter, and the layout direction follows
        // LocaleUtils.isRtl() rather than the view's own direction.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), this.appListAdapter.getSpanCount()) {
            @Override
            public boolean isLayoutRTL() {
                return LocaleUtils.isRtl();
            }
        };
        // Per-position widths also come from the adapter, so some positions can occupy more
        // columns than others.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return AppLockFragment.this.appListAdapter.getSpanSize(i);
            }
        });
        this.appList = (EmptyRecyclerView) view.findViewById(R.id.app_lock_main_list);
        // The filter is still empty at this point, so the no-applications wording is used.
        this.appList.setEmptyView(buildEmptyState(false));
        this.appList.setLayoutManager(gridLayoutManager);
        this.appList.setAdapter(this.appListAdapter);
        this.searchField = (ClearableEditText) view.findViewById(R.id.app_lock_main_filter);
        this.searchField.setForceRtlEnabled(LocaleUtils.isRtl());
        this.searchField.setHint(ResourceUtils.getText(R.string.app_lock_search_apps));
    }

    /**
     * Reuses the empty_state_content view already in the layout instead of inflating a new one,
     * and rewrites its header and description on every call. getView() must be non-null, so this
     * works only after the view is created.
     */
    public final View buildEmptyState(boolean z) {
        View inflate = getView().findViewById(R.id.empty_state_content);
        TextView textView = (TextView) inflate.findViewById(R.id.empty_state_header);
        textView.setText(z ? R.string.empty_state_header_no_search_results : R.string.empty_state_header_no_applications);
        TextView textView2 = (TextView) inflate.findViewById(R.id.empty_state_description);
        textView2.setText(z ? R.string.empty_state_no_applications_matching_search : R.string.empty_state_no_applications_to_display);
        return inflate;
    }

    public final void toggleAppState(int i, GroupedListItem item) {
        // Only type 1 items are treated as apps, and any other type is ignored. Example: tapping
        // an unprotected app sets it protected, puts it back at position i, and sends a PROTECTED
        // ProtectionItem carrying its package name and label.
        if (1 == item.getType()) {
            AppLockListItem appItem = (AppLockListItem) item;
            appItem.setProtected(!appItem.isProtected());
            this.appListAdapter.insertItem(i, appItem);
            ProtectionItem.Status protectionState = appItem.isProtected() ? ProtectionItem.Status.PROTECTED : ProtectionItem.Status.UNPROTECTED;
            ProtectionItem protectionItem = new ProtectionItem(appItem.getPackageName(), appItem.getLabel(), protectionState);
            this.appLockViewModel.updateProtection(protectionItem);
        }
    }

    public final void updateApps(List<ProtectionItem> apps) {
        // Builds items from the full list through AppLockItemBuilder and swaps them all in at
        // once.
        this.appListAdapter.replaceAll(AppLockItemBuilder.buildAppLockItems(apps));
    }

    /**
     * These three methods delegate to FragmentViewFactory and FragmentViewAccessor, passing the
     * fragment itself.
     */
    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
    }
}
