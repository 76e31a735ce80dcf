/*
 * Lists apps in a searchable grid where the user toggles which ones are selected, and records each
 * choice in the view model. onCreate subscribes to the view model's app list; onViewCreated sets
 * up the header, footer and views and then starts the load. Each emitted list is rebuilt into grid
 * items together with the view model's current names. The search watcher is attached on resume and
 * detached on pause; it filters the grid and switches the empty-state text. Result delivery, back
 * handling and component lookup are delegated to helper classes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commoncore.common.entities.AppInfo;
import com.quanorix.ems.bankingprotection.ui.applicationlist.ApplicationGridListComponent;
import com.quanorix.ems.gui.view.ClearableEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@FirstDive("Payment manage apps")
public class ManageAppsFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage, ComponentHolder2 {
   public ListViewModel viewModel;
   public ApplicationGridListComponent listComponent;
   public ClearableEditText searchField;
   /**
    * Runs on each edit: filters on the full current text, scrolls to the top, and resets the empty
    * view so its text matches whether a query is active. Typing "xyz" with no match shows the
    * no-search-results text, while clearing the field brings back the no-applications text.
    */
   public final TextWatcher searchWatcher = new TextChangeWatcher() {
      @Override
      public void onTextEdited(Editable editable, String lastText) {
         String query = ManageAppsFragment.getSearchField(ManageAppsFragment.this).getText().toString();
         ManageAppsFragment.getListComponent(ManageAppsFragment.this).filter(query);
         ManageAppsFragment.getListComponent(ManageAppsFragment.this).scrollToTop();
         ManageAppsFragment.getListComponent(ManageAppsFragment.this).setEmptyView(ManageAppsFragment.getEmptyStateFor(ManageAppsFragment.this, !query.isEmpty()));
      }
   };

   /**
    * Static accessors let the anonymous watcher reach the fragment's fields.
    */
   public static ClearableEditText getSearchField(ManageAppsFragment fragment) {
      return fragment.searchField;
   }

   public static ApplicationGridListComponent getListComponent(ManageAppsFragment fragment) {
      return fragment.listComponent;
   }

   public static View getEmptyStateFor(ManageAppsFragment fragment, boolean hasQuery) {
      return fragment.getEmptyState(hasQuery);
   }

   private void onOkClicked(View view) {
      // Passes result code -1 to selectPage, which finishes the page through DeviceAdminHelper2.
      this.selectPage(-1);
   }

   @Override
   public void onPause() {
      // Pairs with the add in onResume; without this removal, every resume would register the
      // watcher again.
      this.searchField.removeTextChangedListener(this.searchWatcher);
      super.onPause();
   }

   /**
    * The same empty-state view is reused and only its two texts change. It needs getView, so it
    * works only after the view exists.
    */
   public final View getEmptyState(boolean hasQuery) {
      View emptyState = this.getView().findViewById(R.id.empty_state_content);
      ((TextView) emptyState.findViewById(R.id.empty_state_header)).setText(hasQuery
            ? R.string.empty_state_header_no_search_results
            : R.string.empty_state_header_no_applications);
      ((TextView) emptyState.findViewById(R.id.empty_state_description)).setText(hasQuery
            ? R.string.empty_state_no_applications_matching_search
            : R.string.empty_state_no_applications_to_display);
      return emptyState;
   }

   /**
    * Must run before loadContacts and before onResume, because onItemsChanged and the watcher
    * dereference listComponent and searchField.
    */
   public final void initViews(View view) {
      this.listComponent = (ApplicationGridListComponent) view.findViewById(R.id.grid_list_applications);
      this.listComponent.setEmptyView(this.getEmptyState(false));
      this.listComponent.setOnApplicationClickListener((position, item) -> this.onAppClick(position, item));
      this.searchField = (ClearableEditText) view.findViewById(R.id.bp_main_filter);
      this.searchField.setForceRtlEnabled(LocaleUtils.isRtl());
      this.searchField.setHint(ResourceUtils.getString(R.string.app_lock_search_apps));
   }

   /**
    * Only items of type 0 react. Selected and checked are flipped together, the grid row at the
    * same position is redrawn, and the view model gets the item's key with the new state.
    */
   public final void onAppClick(int position, GroupedItem2 item) {
      if (item.getType() == 0) {
         AppItem appItem = (AppItem) item;
         boolean selected = !appItem.isSelected();
         appItem.setSelected(selected);
         appItem.setChecked(selected);
         this.listComponent.updateItem(position, appItem);
         this.viewModel.setContactSelected(appItem.getKey(), selected);
      }
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((ActionBarView) this.getHeader()).setTitle(R.string.banking_protection_label);
      ((ButtonBarHost) this.getFooter()).setRightButtonText(R.string.common_ok);
      ((ButtonBarHost) this.getFooter()).setRightClickListener(clicked -> this.onOkClicked(clicked));
      this.initViews(view);
      // The load starts only after initViews, so results always find the grid in place.
      this.viewModel.loadContacts();
      LocaleUtils.applyLegacyRtl(view);
   }

   @Override
   public int getLayoutId() {
      return R.layout.bp_page_manage_apps;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = this.getViewModel(ListViewModel.class);
      this.viewModel.getContacts().observe(this, apps -> this.onItemsChanged(apps));
   }

   /**
    * Names are read once for each app-list emission rather than observed, so a change to names
    * alone does not rebuild the grid.
    */
   public final void onItemsChanged(List<AppInfo> apps) {
      this.listComponent.setItems(AppInfoFactory.createSuggestedItems((List) this.viewModel.getNames().getValue(), apps));
   }

   @Override
   public void onResume() {
      super.onResume();
      this.searchField.addTextChangedListener(this.searchWatcher);
   }

   /**
    * Dialog state, results and back handling all go through DeviceAdminHelper2 with this fragment.
    */
   @Override
   public boolean isActive() {
      return DeviceAdminHelper2.hasDialogFragment(this);
   }

   @Override
   public void selectPage(int resultCode) {
      DeviceAdminHelper2.finishWithResult(this, resultCode);
   }

   @Override
   public void navigateBack() {
      DeviceAdminHelper2.cancel(this);
   }

   @Override
   public void sendResult(int resultCode, Object data) {
      DeviceAdminHelper2.sendResult(this, resultCode, data);
   }

   @Override
   public void restoreState(Bundle extras) {
      DeviceAdminHelper2.saveState(this, extras);
   }

   @Override
   public boolean canNavigateBack() {
      return DeviceAdminHelper2.canHandleBack(this);
   }

   @Override
   public Fragment getFragment() {
      // Returns the parent fragment, not this one.
      return getParentFragment();
   }

   @Override
   public Context getApplicationContext() {
       // Context and component lookups are delegated to LegacyExtensionsKt.
       return LegacyExtensionsKt.getContext(this);
   }

   @Override
   public ComponentHolder getEnvironment() {
       return LegacyExtensionsKt.getEnvironment(this);
   }

   @Override
   public <T extends ObjectResolver> T getComponent(Class<T> type) {
       return LegacyExtensionsKt.getComponent(this, type);
   }

   @Override
   public <T extends ObjectResolver> T getSettingsComponent(Class<T> type) {
       return LegacyExtensionsKt.getSettingsComponent(this, type);
   }

   @Override
   public <T extends ObjectResolver> T getCallComponent(Class<T> type) {
       return LegacyExtensionsKt.getCallComponent(this, type);
   }

   @Override
   public <T extends ObjectResolver> T getRepository(Class<T> type) {
       return LegacyExtensionsKt.getRepository(this, type);
   }

   @Override
   public ViewGroup createView(Context context) {
      return FragmentViewFactory.createView(this, context);
   }

   @Override
   public ActionBarView createPresenter(Context context) {
      return FragmentViewFactory.createPresenter(this, context);
   }

   /**
    * onViewCreated casts this header to ActionBarView and the footer to ButtonBarHost, so these
    * must return views of those types.
    */
   public ViewGroup getHeader() {
      return FragmentViewAccessor.getView(this);
   }

   @Override
   public ViewGroup createView2(Context context) {
      return ViewFactory2.createContainer(this, context);
   }

   @Override
   public ButtonBarHost createHolder(Context context) {
      return ViewFactory2.createView(this, context);
   }

   public ViewGroup getFooter() {
      return ViewGroupUtils.getViewGroup(this);
   }
}
